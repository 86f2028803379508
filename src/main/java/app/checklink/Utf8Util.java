package app.checklink;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * Checks a text frame's payload (TextFrame.validate).
 */
public final class Utf8Util {
    private Utf8Util() {
    }

    public static boolean isValidUtf8(ByteBuffer data) {
        try {
            StandardCharsets.UTF_8.newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT)
                    .decode(data.duplicate());
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }
}
