package app.checklink;

/**
 * The opcode a socket frame carries (BaseHandler and its frames).
 */
public enum FrameOpcode {
    CONTINUOUS,
    TEXT,
    PING
}
