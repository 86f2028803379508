package app.ui2;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

import top.zibin.luban.Luban;

/**
 * PictureSelector's compress engine on Luban: images under 100 KB are kept as they are, and each
 * result reaches the callback through CompressCallbackAdapter.
 */
public final class ImageCompressor implements CompressFileEngine {

    /**
     * Luban checks each element as String, File or Uri, and anything else throws
     * IllegalArgumentException. With nothing to compress the callback gets "" and null.
     */
    @Override
    public final void onStartCompress(@NonNull Context context, @NonNull ArrayList<Uri> views, OnKeyValueResultCallbackListener callback) {
        Luban.with(context)
                .load(views)
                .ignoreBy(100)
                .setCompressListener(new NoopCompressListener())
                .setCompressListener(new CompressCallbackAdapter(callback))
                .launch();
    }
}
