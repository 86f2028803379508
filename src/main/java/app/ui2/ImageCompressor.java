package app.ui2;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class ImageCompressor implements CompressFileEngine {

    /**
     * The declared element type is not relied on: each element is checked as String, File or Uri,
     * and anything else throws IllegalArgumentException.
     */
    @Override
    public final void onStartCompress(@NonNull Context context, @NonNull ArrayList<Uri> views, OnKeyValueResultCallbackListener callback) {
        ja.i_2.a_2 builder = new ja.i_2.a_2(context);

        int index = -1;
        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            // index counts every element, so each source carries its position in the input list.
            ++index;
            if (item instanceof String) {
                String path = (String) item;
                ja.g_2 stringSource = new ja.g_2(path, index);
                builder.f.add(stringSource);
            } else if (item instanceof File) {
                File file = (File) item;
                ja.f_2 fileSource = new ja.f_2(file, index);
                builder.f.add(fileSource);
            } else {
                if (!(item instanceof Uri)) {
                    throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap");
                }

                Uri uri = (Uri) item;
                ja.h_2 uriSource = new ja.h_2(builder, uri, index);
                builder.f.add(uriSource);
            }
        }


        builder.b = 100;
        builder.c = new NoopCompressListener();
        builder.e = t6.h_2.c;
        builder.d = new CompressCallbackAdapter(callback);

        ja.i_2 engine = new ja.i_2(builder);
        Context builderContext = builder.a;

        // With nothing to compress, the result callback is called at once with "" and null.
        if (engine.f == null || engine.f.size() == 0) {
            ja.k_2 listener = engine.d;
            if (listener != null) {
                OnKeyValueResultCallbackListener resultCallback = ((CompressCallbackAdapter) listener).callback;
                if (resultCallback != null) {
                    resultCallback.onCallback("", null);
                }
            }

        } else {
            Iterator itemIterator = engine.f.iterator();
            while (itemIterator.hasNext()) {
                ja.d_2 compressItem = (ja.d_2) itemIterator.next();
                // SERIAL_EXECUTOR runs these one at a time in submission order; each item is
                // removed after queuing, leaving engine.f empty.
                AsyncTask.SERIAL_EXECUTOR.execute(new ja.e_2(engine, builderContext, compressItem));
                itemIterator.remove();
            }

        }
    }
}
