package app.ui2;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

/**
 * Holds the callback; ImageCompressor reads it back for empty input.
 */
public final class CompressCallbackAdapter implements ja.k_2 {
    public final OnKeyValueResultCallbackListener callback;

    public CompressCallbackAdapter(OnKeyValueResultCallbackListener callback) {
        this.callback = callback;
    }
}
