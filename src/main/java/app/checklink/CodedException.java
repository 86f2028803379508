/*
 * FlatTable2 subtype carrying an integer code fixed at construction.
 */
package app.checklink;

public final class CodedException extends FlatTable2 {
    public final int code;

    public CodedException(int code) {
        this.code = code;
    }
}
