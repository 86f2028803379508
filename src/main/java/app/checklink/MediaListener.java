/*
 * Callback for media events: errors, progress pairs, status codes, text messages and Android
 * MediaFormat changes.
 */
package app.checklink;

import android.media.MediaFormat;

public interface MediaListener {
    void onError(int code, Exception e);
    void onProgress(int what, int extra);
    void onStatus(int status);
    void onMessage(String message);
    void onFormatChanged(MediaFormat format);
}
