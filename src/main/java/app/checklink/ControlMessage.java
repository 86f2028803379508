package app.checklink;

import java.util.Iterator;

/**
 * A socket handshake message: its headers and content (HeaderedBitmapResource).
 */
public interface ControlMessage {
    Iterator keys();

    String getHeader(String key);

    byte[] getBytes();

    boolean hasHeader(String key);
}
