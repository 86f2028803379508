package app.breakpoint;

import android.util.SparseArray;

import java.util.HashMap;

import download.DownloadRequest;

public final class UrlKeyIndex {

    public final HashMap<String, Integer> urlIndex = new HashMap<>();
    public final SparseArray<String> urlById = new SparseArray<>();

    public final String buildKey(DownloadRequest request) {
        // Null parts are appended as the text "null" by string concatenation.
        return request.url + request.uri + request.filenameHolder.filename;
    }
}
