package app.ui2;

import java.io.File;

import top.zibin.luban.OnCompressListener;

/**
 * Luban's older per-file listener, which ImageCompressor sets beside CompressCallbackAdapter: it does
 * nothing.
 */
public final class NoopCompressListener implements OnCompressListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(int index, File file) {
    }

    @Override
    public void onError(int index, Throwable e) {
    }
}
