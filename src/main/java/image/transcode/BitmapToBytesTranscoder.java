package image.transcode;

import android.graphics.Bitmap;

import g2.i_2;

import i2.v_2;

import java.io.ByteArrayOutputStream;

/**
 * Quality is fixed at 100. JPEG does not keep the alpha channel.
 */
public final class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapToBytesTranscoder() {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        this.format = compressFormat;
        this.quality = 100;
    }

    @Override
    public final v_2<byte[]> transcode(v_2<Bitmap> resource, i_2 options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        resource.get().compress(this.format, this.quality, out);
        // Called only after compress has written every byte to out.
        resource.e();
        return new q2.b_2(out.toByteArray());
    }
}
