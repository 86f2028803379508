/*
 * Frame task for the TEXT opcode whose validate throws CodedException2 with code 1007 when the
 * payload is not valid UTF-8.
 */
package app.checklink;

public final class TextFrame extends BaseTask {
    public TextFrame() {
        super( FrameOpcode.TEXT );
    }

    @Override
    public final void validate() throws CodedException2 {
        if( !Utf8Util.isValidUtf8(this.payload) ) {
            throw new CodedException2( 1007, "Received text is no valid utf8 string!" );
        }
    }
}
