/*
 * Static helpers for camera and cloud-phone code. They cover Opus packet framing (frame counts,
 * packet duration, writing a frame length, splitting a packet into frames), channel creation,
 * Result conversion, building a Bundle from key–value pairs, media-store URI detection, and
 * launching the activity that matches a phone instance's type. The video-state ints are
 * process-wide static fields: videoState is written and read under the class monitor, while
 * outVideoState has a plain setter. parseOpusPacket calls getPacketDuration at 48 kHz to bound the
 * total packet length. mapResult and toResult convert between Result values and the nested holder
 * classes.
 */
package app.camera;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;

import androidx.appcompat.widget.j_2;

import kotlin.jvm.internal.Intrinsics;

import com.lormevio.qygf.bean.res.PhoneInstance;
import com.lormevio.qygf.ui.act.NorriNiaBdActivity;
import com.lormevio.qygf.ui.act.NorriNiaHmActivity;
import com.lormevio.qygf.ui.act.NorriNiaYsActivity;
import com.smart.sdk.CloudPhoneSdk;

import app.ui2.SharedPrefs;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;

import util.ToastUtils;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import app.helper.OaidLoadCallback;

import kotlin.jvm.functions.Function1;

public final class CloudPhoneHelper {
    public static int sdkState;
    public static int outVideoState = 0;
    /**
     * Written by setVideoState and read by getVideoState, both holding the class monitor.
     */
    public static int videoState = 0;
    public static volatile boolean enabled;

    /**
     * Picks a channel from capacity and overflow policy. Flag bit 1 forces capacity 0 and flag bit
     * 2 forces SUSPEND, overriding the arguments. The rest is kotlinx.coroutines' Channel() factory.
     */
    public static Channel createChannel(int capacity, BufferOverflow onBufferOverflow, int flags) {
        if ((flags & 1) != 0) {
            capacity = 0;
        }
        if ((flags & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        return ChannelKt.Channel(capacity, onBufferOverflow, null);
    }

    /**
     * Reads the frame count from the low two bits of an Opus TOC byte: code 0 gives 1 frame, codes
     * 1 and 2 give 2, and code 3 takes the low six bits of the next byte. It returns -1 for an
     * empty packet and -4 when a code 3 packet lacks its count byte. Example: TOC 0x03 followed by
     * 0x45 gives 5.
     */
    public static int getFrameCount(byte[] data, int offset, int length) {
        if (length < 1) {
            return -1;
        }
        int code = data[offset] & 3;
        if (code == 0) {
            return 1;
        }
        if (code != 3) {
            return 2;
        }
        if (length < 2) {
            return -4;
        }
        return data[offset + 1] & 63;
    }

    /**
     * Returns one frame's sample count at sampleRate from the TOC configuration bits. With the top
     * bit set, frame-size bits 3–4 (s) pick 2.5, 5, 10 or 20 ms through (rate << s) / 400. When
     * bits 5–6 are both set, bit 3 picks 20 or 10 ms. Otherwise s of 0–2 gives 10, 20 or 40 ms and
     * s of 3 gives 60 ms. Example: rate 48000 and TOC 0x08 reach the last branch with s = 1,
     * giving 96000 / 100 = 960.
     */
    public static int getPacketDuration(byte[] data, int offset, int sampleRate) {
        byte toc = data[offset];
        return (toc & Byte.MIN_VALUE) != 0 ? (sampleRate << ((toc >> 3) & 3)) / 400 : (toc & 96) == 96 ? (toc & 8) != 0 ? sampleRate / 50 : sampleRate / 100 : ((toc >> 3) & 3) == 3 ? (sampleRate * 60) / 1000 : (sampleRate << ((toc >> 3) & 3)) / 100;
    }

    /**
     * True only for content-scheme URIs whose authority is exactly media; a null uri gives false.
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * A failed Result becomes CompletedExceptionally holding its exception. A success comes back
     * unchanged, or paired with function in CompletedWithCancellation when one is given.
     */
    public static final Object mapResult(Object result, Function1 function) {
        // Result's own accessors are inline-class members that Java cannot name; a failed Result
        // is a Result.Failure.
        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        return exception == null ? function != null ? new CompletedWithCancellation(result, function) : result : new CompletedExceptionally(exception);
    }

    /**
     * Starts the activity for the instance's type, passes the instance code as a string extra
     * named code, and returns true only when an activity was started. The isBdOrRf branch needs
     * ToastUtils initialized and the isGy branch needs j_2.j set. When that is missing, it shows
     * an initializing toast, starts that initialization and returns false, so the caller has to
     * try again later. A null context or instance gives false.
     */
    public static final boolean startNorriNia(Context context, PhoneInstance phoneInstance) {
        if (phoneInstance == null || context == null) {
            return false;
        }
        if (phoneInstance.isBdOrRf()) {
            if (!ToastUtils.initialized) {
                ToastUtils.show("正在初始化，请稍后再试");
                Context applicationContext = context.getApplicationContext();
                // init receives the application context only when it is an Application; otherwise
                // it receives null.
                ToastUtils.init(applicationContext instanceof Application ? (Application) applicationContext : null);
                return false;
            }
            String code = String.valueOf(phoneInstance.getInstanceCode());
            Intent intent = new Intent(context, NorriNiaBdActivity.class);
            intent.putExtra("code", code);
            context.startActivity(intent);
            return true;
        }
        if (phoneInstance.isGy()) {
            // When j_2.k equals 500001, nothing is loaded or launched: a not-supported toast is
            // shown and the method falls through to return false.
            if (!(j_2.k == 500001)) {
                if (!j_2.j) {
                    ToastUtils.show("正在初始化，请稍后再试");
                    Context applicationContext = context.getApplicationContext();
                    Application application = applicationContext instanceof Application ? (Application) applicationContext : null;
                    if (application != null) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("loadCallback", new OaidLoadCallback());
                        // protocolMode is 1 when the stored switch is on and 2 otherwise, which
                        // includes the case where the key was never stored.
                        hashMap.put("protocolMode", Integer.valueOf(SharedPrefs.getInstance().getBooleanWithDefault("params_phone_config_switch_protocol_model", false) ? 1 : 2));
                        try {
                            // A load failure is printed and swallowed; this branch returns false
                            // whether or not the load succeeds.
                            CloudPhoneSdk.load(application, hashMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Intrinsics.stringPlus("YsSdkHelper load fail msg = ", e.getMessage());
                        }
                    }
                    return false;
                }
                String code = String.valueOf(phoneInstance.getInstanceCode());
                Intent intent = new Intent(context, NorriNiaYsActivity.class);
                intent.putExtra("code", code);
                context.startActivity(intent);
                return true;
            }
            ToastUtils.show("云手机不支持在当前设备运行");
        } else if (phoneInstance.isHm()) {
            Intent intent = new Intent(context, NorriNiaHmActivity.class);
            intent.putExtra("code", String.valueOf(phoneInstance.getInstanceCode()));
            context.startActivity(intent);
            return true;
        } else {
            if (phoneInstance.isHw()) {
                return false;
            }
        }
        return false;
    }

    /**
     * Inverse of mapResult for failures: a CompletedExceptionally turns back into a failed Result
     * carrying its a, and anything else becomes a success.
     */
    public static final Object toResult(Object state) {
        return !(state instanceof CompletedExceptionally) ? state : ResultKt.createFailure(((CompletedExceptionally) state).a);
    }

    /**
     * Unlike setVideoState, this setter takes no lock. Each change is logged under the
     * CameraController tag.
     */
    public static void setOutVideoState(int state) {
        outVideoState = state;
        android.util.Log.d("CameraController", "setOutVideoState state: " + state);
    }

    /**
     * Holds the same class monitor as getVideoState, so a read never interleaves with this write.
     */
    public static synchronized void setVideoState(int state) {
        videoState = state;
        android.util.Log.d("CameraController", "setsVideoState state: " + state);
    }

    /**
     * Writes an Opus frame length in one or two bytes and returns how many bytes it wrote, so data
     * needs room for two bytes at offset. Below 252 the length is the single byte. Otherwise the
     * first byte is 252 plus size mod 4 and the second is the rest divided by 4, which
     * parseOpusPacket reads back as second * 4 + first. Example: 1000 gives 252 and 187, and 187 *
     * 4 + 252 = 1000.
     */
    public static int encodeFrameSize(byte[] data, int size, int offset) {
        if (size < 252) {
            data[offset] = (byte) (size & 255);
            return 1;
        }
        int first = (size & 3) + 252;
        data[offset] = (byte) (first & 255);
        data[offset + 1] = (byte) ((size - first) >> 2);
        return 2;
    }

    /**
     * Splits one Opus packet into frames and returns the frame count, -1 for null sizes or a
     * negative length, or -4 for a malformed packet. sizes receives one length per frame, so it
     * needs as many slots from sizesOffset as the returned count. payloadOffset gets the header
     * bytes before the first frame, packetOffset the bytes the packet occupies including trailing
     * padding, and outToc the TOC byte.
     */
    public static int parseOpusPacket(byte[] data, int offset, int length, BoxedByte outToc, byte[][] frames, int framesOffset, short[] sizes, int sizesOffset, BoxedInt payloadOffset, BoxedInt packetOffset) {
        // These three outputs are zeroed first, so every error return leaves them at 0; sizes may
        // already be partly written when -4 comes back.
        outToc.a = (byte) 0;
        payloadOffset.a = 0;
        packetOffset.a = 0;
        if (sizes == null || length < 0) {
            return -1;
        }
        if (length == 0) {
            return -4;
        }
        // Samples per frame at 48 kHz. The limit of 5760 below is 120 ms at that rate, the longest
        // packet this accepts.
        int frameDuration = getPacketDuration(data, offset, 48000);
        int position = offset + 1;
        byte toc = data[offset];
        // remaining counts the bytes after the TOC that are not yet assigned; once parsing
        // finishes, it is the size of the last frame.
        int remaining = length - 1;
        int code = toc & 3;
        int padding;
        int count;
        if (code != 0) {
            if (code != 1) {
                if (code != 2) {
                    // Code 3: a frame count byte, optional padding, then CBR or VBR frame sizes
                    if (remaining < 1) {
                        return -4;
                    }
                    int cursor = offset + 2;
                    byte countByte = data[position];
                    count = countByte & 0x3f;
                    // Example: 20 ms frames (960 samples) allow at most 6 frames, since 7 gives
                    // 6720 and is rejected; a count of 0 is rejected too.
                    if (count <= 0 || frameDuration * count > 5760) {
                        return -4;
                    }
                    int left = length - 2;
                    if ((countByte & 0x40) != 0) {
                        // Padding length: each 255 byte adds 254, the first smaller byte ends the run
                        padding = 0;
                        while (true) {
                            if (left <= 0) {
                                return -4;
                            }
                            int next = cursor + 1;
                            int paddingByte = data[cursor] & 0xff;
                            left--;
                            int paddingStep;
                            if (paddingByte == 255) {
                                paddingStep = 254;
                            } else {
                                paddingStep = paddingByte;
                            }
                            left -= paddingStep;
                            padding += paddingStep;
                            if (paddingByte != 255) {
                                cursor = next;
                                break;
                            }
                            cursor = next;
                        }
                    } else {
                        padding = 0;
                    }
                    // left now excludes the padding-length bytes and the padding itself. Example:
                    // padding bytes 255 then 10 mean 264 bytes of padding plus 2 length bytes. A
                    // negative left means the padding claims more than the packet holds.
                    if (left < 0) {
                        return -4;
                    }
                    // Bit 0x80 selects VBR: each frame but the last carries its own one- or
                    // two-byte length, read the way encodeFrameSize writes it. remaining then ends
                    // as the bytes left for the last frame and must not be negative.
                    if ((countByte & 0x80) != 0) {
                        position = cursor;
                        remaining = left;
                        for (int frame = 0; frame < count - 1; frame++) {
                            short size;
                            int bytes;
                            if (left >= 1) {
                                int first = data[position] & 0xff;
                                if (first < 252) {
                                    size = (short) first;
                                    bytes = 1;
                                } else if (left >= 2) {
                                    size = (short) ((data[position + 1] & 0xff) * 4 + first);
                                    bytes = 2;
                                } else {
                                    bytes = -1;
                                    size = -1;
                                }
                            } else {
                                bytes = -1;
                                size = -1;
                            }
                            sizes[sizesOffset + frame] = size;
                            left -= bytes;
                            // A size of -1 marks a length byte cut off by the end of the packet.
                            if (size < 0 || size > left) {
                                return -4;
                            }
                            position += bytes;
                            remaining -= bytes + size;
                        }
                        if (remaining < 0) {
                            return -4;
                        }
                    } else {
                        // CBR splits the bytes left after padding evenly over count frames.
                        // Example: 600 bytes over 3 frames gives 200 each, while 601 is rejected
                        // because it does not divide evenly.
                        remaining = left / count;
                        if (remaining * count != left) {
                            return -4;
                        }
                        for (int frame = 0; frame < count - 1; frame++) {
                            sizes[sizesOffset + frame] = (short) remaining;
                        }
                        position = cursor;
                    }
                } else {
                    // Code 2 has two frames: the first has an explicit length and the second takes
                    // whatever follows it.
                    short size;
                    int bytes;
                    if (remaining >= 1) {
                        int first = data[position] & 0xff;
                        if (first < 252) {
                            size = (short) first;
                            bytes = 1;
                        } else if (remaining >= 2) {
                            // Here position is offset + 1, so data[offset + 2] is the byte right
                            // after the first length byte.
                            size = (short) ((data[offset + 2] & 0xff) * 4 + first);
                            bytes = 2;
                        } else {
                            size = -1;
                            bytes = -1;
                        }
                    } else {
                        size = -1;
                        bytes = -1;
                    }
                    sizes[sizesOffset] = size;
                    int left = remaining - bytes;
                    if (size < 0 || size > left) {
                        return -4;
                    }
                    position += bytes;
                    remaining = left - size;
                    count = 2;
                    padding = 0;
                }
            } else {
                // Code 1 has two frames of equal size, so the byte count after the TOC must be
                // even; 10 bytes give two frames of 5.
                if ((remaining & 1) != 0) {
                    return -4;
                }
                remaining /= 2;
                sizes[sizesOffset] = (short) remaining;
                count = 2;
                padding = 0;
            }
        } else {
            // Code 0 is a single frame that fills everything after the TOC.
            padding = 0;
            count = 1;
        }
        // 1275 bytes is the largest single Opus frame; this bounds the last (or only) frame.
        if (remaining > 1275) {
            return -4;
        }
        sizes[sizesOffset + count - 1] = (short) remaining;
        payloadOffset.a = position - offset;
        // Walks the frames by their sizes to find where the payload ends. When frames is non-null,
        // each entry gets a new array holding data from that frame's start to the end of data, so
        // sizes tells how many leading bytes belong to the frame.
        for (int frame = 0; frame < count; frame++) {
            if (frames != null) {
                byte[] frameData = new byte[data.length - position];
                frames[framesOffset + frame] = frameData;
                System.arraycopy(data, position, frameData, 0, data.length - position);
            }
            position += sizes[sizesOffset + frame];
        }
        // Example: an 11-byte code 1 packet returns 2, with sizes 5 and 5, payloadOffset 1 and
        // packetOffset 11.
        packetOffset.a = position - offset + padding;
        outToc.a = toc;
        return count;
    }

    /**
     * The method is already synchronized on the class, so the inner block takes the same monitor
     * again; Java monitors are reentrant, so this does not block.
     */
    public static synchronized int getVideoState() {
        int state;
        synchronized (CloudPhoneHelper.class) {
            state = videoState;
        }
        return state;
    }

    /**
     * Builds a Bundle from key–value pairs, choosing the typed put method from each value's
     * runtime class; a key that is not a String makes the cast throw ClassCastException. The order
     * of checks matters: boxed primitives, Strings and arrays are all Serializable, so each is
     * matched before the Serializable branch. Within object arrays, String is tested before
     * CharSequence. A null value is stored through putString, and a value no branch accepts throws
     * IllegalArgumentException naming its type and key.
     */
    public static final Bundle toBundle(Pair... pairArr) {
        // The capacity is only a sizing hint; a repeated key overwrites the earlier entry.
        Bundle bundle = new Bundle(pairArr.length);
        for (Pair pair : pairArr) {
            String component1 = (String) pair.component1();
            Object component2 = pair.component2();
            if (component2 == null) {
                bundle.putString(component1, null);
            } else if (component2 instanceof Boolean) {
                bundle.putBoolean(component1, ((Boolean) component2).booleanValue());
            } else if (component2 instanceof Byte) {
                bundle.putByte(component1, ((Number) component2).byteValue());
            } else if (component2 instanceof Character) {
                bundle.putChar(component1, ((Character) component2).charValue());
            } else if (component2 instanceof Double) {
                bundle.putDouble(component1, ((Number) component2).doubleValue());
            } else if (component2 instanceof Float) {
                bundle.putFloat(component1, ((Number) component2).floatValue());
            } else if (component2 instanceof Integer) {
                bundle.putInt(component1, ((Number) component2).intValue());
            } else if (component2 instanceof Long) {
                bundle.putLong(component1, ((Number) component2).longValue());
            } else if (component2 instanceof Short) {
                bundle.putShort(component1, ((Number) component2).shortValue());
            } else if (component2 instanceof Bundle) {
                bundle.putBundle(component1, (Bundle) component2);
            } else if (component2 instanceof CharSequence) {
                bundle.putCharSequence(component1, (CharSequence) component2);
            } else if (component2 instanceof Parcelable) {
                bundle.putParcelable(component1, (Parcelable) component2);
            } else if (component2 instanceof boolean[]) {
                bundle.putBooleanArray(component1, (boolean[]) component2);
            } else if (component2 instanceof byte[]) {
                bundle.putByteArray(component1, (byte[]) component2);
            } else if (component2 instanceof char[]) {
                bundle.putCharArray(component1, (char[]) component2);
            } else if (component2 instanceof double[]) {
                bundle.putDoubleArray(component1, (double[]) component2);
            } else if (component2 instanceof float[]) {
                bundle.putFloatArray(component1, (float[]) component2);
            } else if (component2 instanceof int[]) {
                bundle.putIntArray(component1, (int[]) component2);
            } else if (component2 instanceof long[]) {
                bundle.putLongArray(component1, (long[]) component2);
            } else if (component2 instanceof short[]) {
                bundle.putShortArray(component1, (short[]) component2);
            } else if (component2 instanceof Object[]) {
                Class<?> componentType = component2.getClass().getComponentType();
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(component1, (Parcelable[]) component2);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(component1, (String[]) component2);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(component1, (CharSequence[]) component2);
                } else {
                    // An object array with any other Serializable element type is stored whole as
                    // one Serializable; anything else is rejected.
                    if (!Serializable.class.isAssignableFrom(componentType)) {
                        throw new IllegalArgumentException("Illegal value array type " + componentType.getCanonicalName() + " for key \"" + component1 + '\"');
                    }
                    bundle.putSerializable(component1, (Serializable) component2);
                }
            } else if (component2 instanceof Serializable) {
                bundle.putSerializable(component1, (Serializable) component2);
            } else if (component2 instanceof IBinder) {
                bundle.putBinder(component1, (IBinder) component2);
            } else if (component2 instanceof Size) {
                bundle.putSize(component1, (Size) component2);
            } else {
                if (!(component2 instanceof SizeF)) {
                    throw new IllegalArgumentException("Illegal value type " + component2.getClass().getCanonicalName() + " for key \"" + component1 + '\"');
                }
                bundle.putSizeF(component1, (SizeF) component2);
            }
        }
        return bundle;
    }

    // The copies above need holders that the libraries keep out of reach: Concentus'
    // BoxedValueByte/BoxedValueInt are package-private, kotlinx.coroutines' CompletedExceptionally
    // and CompletedWithCancellation are internal. These are the smallest working equivalents.
    public static final class BoxedByte { public byte a; }
    public static final class BoxedInt { public int a; }
    public static final class CompletedExceptionally { public final Throwable a; CompletedExceptionally(Throwable a) { this.a = a; } }
    /**
     * onCancellation is the function mapResult pairs with a successful result.
     */
    public static final class CompletedWithCancellation { public final Object result; public final Function1 onCancellation; CompletedWithCancellation(Object result, Function1 onCancellation) { this.result = result; this.onCancellation = onCancellation; } }
}
