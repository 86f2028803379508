/*
 * Serves two separate roles chosen by the constructor. The no-argument form stores a
 * case-insensitive header map in target, used by putHeader, hasHeader, getHeader and keys. The
 * two-argument form wraps a Glide ResourceEncoder and a BitmapPool; encode turns a BitmapDrawable
 * resource into a BitmapResource before delegating. Each role's methods cast target to that role's
 * type, so calling them on an instance built for the other role throws ClassCastException.
 */
package app.checklink;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public class HeaderedBitmapResource implements ControlMessage, ResourceEncoder {

    // 无参构造时为header表（TreeMap），否则为被包装的原encoder
    public Object target;
    public BitmapPool bitmapPool;

    /**
     * data must be a Resource whose get returns a BitmapDrawable; its bitmap is rewrapped with
     * bitmapPool so the wrapped encoder receives a bitmap resource.
     */
    @Override
    public final boolean encode(Object data, File file, Options options) {
        Resource resource = (Resource) data;
        BitmapDrawable drawable = (BitmapDrawable) resource.get();
        Bitmap bitmap = drawable.getBitmap();
        BitmapResource bitmapResource = new BitmapResource(bitmap, bitmapPool);

        // 用原encoder编码
        return ((ResourceEncoder) target).encode(bitmapResource, file, options);
    }
    public HeaderedBitmapResource() {
        // CASE_INSENSITIVE_ORDER makes "Host" and "host" the same key, so putting one replaces the
        // other.
        this.target = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    }
    public final void putHeader(String key, String value) {
        ((TreeMap) target).put(key, value);
    }
    @Override
    public final boolean hasHeader(String key) {
        return ((TreeMap) target).containsKey(key);
    }
    /**
     * Returns "" for an absent key, so only hasHeader can tell an absent header from an empty one.
     */
    @Override
    public final String getHeader(String key) {
        String value = (String) ((TreeMap) target).get(key);
        return value != null ? value : "";
    }
    /**
     * The view is read-only; calling remove on the returned iterator throws
     * UnsupportedOperationException.
     */
    @Override
    public final Iterator keys() {
        return Collections.unmodifiableSet(((TreeMap) target).keySet()).iterator();
    }
    public HeaderedBitmapResource(BitmapPool bitmapPool, ResourceEncoder encoder) {
        this.bitmapPool = bitmapPool;
        this.target = encoder;
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        return ((ResourceEncoder) target).getEncodeStrategy(options);
    }

    @Override
    public final byte[] getBytes() {
        return (byte[]) (Object) bitmapPool;
    }
}
