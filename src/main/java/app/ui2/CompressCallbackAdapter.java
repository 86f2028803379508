package app.ui2;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;

import top.zibin.luban.OnNewCompressListener;

/**
 * Hands Luban's result to PictureSelector's callback: the source with the compressed file's path,
 * or with null when compressing failed (also for empty input, whose source is "").
 */
public final class CompressCallbackAdapter implements OnNewCompressListener {
    public final OnKeyValueResultCallbackListener callback;

    public CompressCallbackAdapter(OnKeyValueResultCallbackListener callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String source, File compressFile) {
        if (callback != null) {
            callback.onCallback(source, compressFile.getAbsolutePath());
        }
    }

    @Override
    public void onError(String source, Throwable e) {
        if (callback != null) {
            callback.onCallback(source, null);
        }
    }
}
