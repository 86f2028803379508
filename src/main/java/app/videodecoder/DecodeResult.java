package app.videodecoder;

/**
 * What AbstractVideoDecoder.decode2 and release report.
 */
public enum DecodeResult {
    OK,
    ERROR,
    PAUSE,
    TIMEOUT
}
