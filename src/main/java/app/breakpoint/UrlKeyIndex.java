/*
 * Builds a task key by joining its url, uri and filename-holder value with no separator, next to
 * two empty public maps that callers fill.
 */
package app.breakpoint;

import android.util.SparseArray;

import java.util.HashMap;

import com.liulishuo.okdownload.DownloadTask;

public final class UrlKeyIndex {

    public final HashMap<String, Integer> urlIndex = new HashMap<>();
    public final SparseArray<String> urlById = new SparseArray<>();

    public final String buildKey(DownloadTask request) {
        return request.getUrl() + request.getUri() + request.getFilenameHolder().get();
    }
}
