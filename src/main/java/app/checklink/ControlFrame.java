package app.checklink;

/**
 * A control frame (PingFrame) of a fixed opcode.
 */
public abstract class ControlFrame extends BaseHandler {
    public ControlFrame(FrameOpcode opcode) {
        super(opcode);
    }
}
