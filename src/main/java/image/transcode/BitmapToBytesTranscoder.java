/*
 * Turns a decoded Bitmap resource into a byte array by compressing it as JPEG at quality 100, then
 * wraps the bytes in a new resource.
 */
package image.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;

public final class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapToBytesTranscoder() {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        this.format = compressFormat;
        this.quality = 100;
    }

    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        resource.get().compress(this.format, this.quality, out);
        // The bitmap resource is recycled right after compression, so callers must not use it once
        // transcode returns; the options argument is ignored.
        resource.recycle();
        return new BytesResource(out.toByteArray());
    }
}
