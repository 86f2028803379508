package app.checklink;

import java.nio.ByteBuffer;

/**
 * A socket frame: its opcode and payload. execute and validate do nothing here; the frames
 * (BaseTask, TextFrame) override them.
 */
public abstract class BaseHandler {
    public final FrameOpcode opcode;
    public ByteBuffer payload = ByteBuffer.allocate(0);

    public BaseHandler(FrameOpcode opcode) {
        this.opcode = opcode;
    }

    public void execute() throws CodedException2 {
    }

    public void validate() throws CodedException2 {
    }
}
