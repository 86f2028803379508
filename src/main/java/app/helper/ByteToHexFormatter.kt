/*
 * Formats a byte as two lowercase hex digits; -1 gives "ff".
 */
package app.helper

internal object ByteToHexFormatter : Function1<Byte, CharSequence> {

    override fun invoke(byte: Byte): CharSequence {
        return "%02x".format(byte)
    }
}
