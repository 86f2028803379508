/*
 * Immutable holder for a kind code, a length and a byte array, stored exactly as passed in.
 */
package app.decoder;

public final class Payload {
    public final int kind;
    public final int length;
    public final byte[] data;

    public Payload(int kind, int length, byte[] data) {
        this.kind = kind;
        this.length = length;
        this.data = data;
    }
}
