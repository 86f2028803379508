/*
 * Read view of one frame: four boolean flags, its payload buffer and its opcode.
 */
package app.checklink;

import java.nio.ByteBuffer;

public interface PacketReader
{
    boolean isSecondFlagSet();

    boolean isThirdFlagSet();

    boolean isFourthFlagSet();

    boolean isFirstFlagSet();

    ByteBuffer getPayload();

    FrameOpcode getOpcode();
}
