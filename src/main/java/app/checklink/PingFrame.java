/*
 * Control frame whose opcode is always FrameOpcode.PING.
 */
package app.checklink;

public final class PingFrame extends ControlFrame {
    public PingFrame() {
        super(FrameOpcode.PING);
    }
}
