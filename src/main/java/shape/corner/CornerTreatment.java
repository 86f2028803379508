/*
 * Combines several roles. First, it is the base corner treatment for Material ShapePath drawing,
 * where edges are straight lines and corners draw nothing unless a subclass overrides them.
 * Second, it is a Glide ResourceEncoder that writes a GIF drawable's raw buffer to a file. Third,
 * it holds static helpers: one returns a shared flow as is or wraps it with a context and buffer,
 * and another compares two lists as JSON regardless of item or key order by normalizing each item
 * recursively and sorting.
 */
package shape.corner;

import android.content.res.Configuration;
import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.gson.Gson;
import com.google.android.material.shape.ShapePath;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.ui2.JsonElementComparator;
import app.ui2.JsonElementSortComparator;
import app.ui2.MapKeyComparator;
import auth.AuthListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;

public class CornerTreatment implements ResourceEncoder, AuthListener {

  public CornerTreatment() {}

  public CornerTreatment(boolean flag, Configuration configuration) {}

  /**
   * The line ends at (length, 0) and ignores center and interpolation; CutCornerTreatment replaces
   * it with a pointed path around center.
   */
  public void drawEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
    shapePath.lineTo(length, 0.0F);
  }

  /**
   * The default corner draws nothing; RoundedCornerTreatment draws an arc.
   */
  public void drawCornerPath(ShapePath shapePath, float interpolation, float size) {
  }

  /**
   * Returns true only for CutCornerTreatment, which is final, so no subclass of it can give a
   * different answer.
   */
  public boolean isCutCorner() {
    return this instanceof CutCornerTreatment;
  }

    @Override
    public boolean encode(Object o, File file, Options options) {
        Resource drawable = (Resource) o;
        GifDrawable gifDrawable = (GifDrawable) drawable.get();
        boolean success = true;
        try {
            ByteBufferUtil.toFile(gifDrawable.getBuffer(), file);
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            success = false;
        }
        return success;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE marks the written data as the original source bytes rather than a transformed
        // result.
        return EncodeStrategy.SOURCE;
    }

    public static boolean debugEnabled;
    // kotlinx.coroutines' NO_VALUE marker is an internal Symbol; a plain identity object stands in.
    public static final Object noValueMarker = new Object() { public String toString() { return "NO_VALUE"; } };
    public static BitmapPool bitmapPool;

    // Returns the flow itself when it needs no channel of its own, otherwise wraps it with the given context and buffering.
    public static final Flow fuse(SharedFlow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // The flow is returned unchanged only when capacity is 0 or -3 and overflow is SUSPEND.
        // For example, capacity 64 with SUSPEND, or capacity 0 with DROP_OLDEST, goes through
        // flowOn and then buffer.
        if (capacity != 0 && capacity != -3 || onBufferOverflow != BufferOverflow.SUSPEND) {
            // The wrapper (ChannelFlowOperatorImpl) is internal; flowOn + buffer build it publicly.
            return FlowKt.buffer(FlowKt.flowOn(flow, context), capacity, onBufferOverflow);
        }
        return flow;
    }

    // Compares both lists as JSON, ignoring the order of items.
    public static final boolean sameContent(List list1, List list2) {
        // A size mismatch returns before any serialization, and two empty lists compare equal.
        if (list1.size() != list2.size()) {
            return false;
        }
        // Each item becomes a Gson tree and is normalized, so nested arrays and object keys no
        // longer depend on order; the outer list is then sorted.
        Gson gson = new Gson();
        ArrayList normalized1 = new ArrayList<>(list1.size());
        Iterator iterator = list1.iterator();
        while (iterator.hasNext()) {
            JsonElement element = gson.toJsonTree(iterator.next());
            normalized1.add(normalize(element));
        }
        List sorted1 = new ArrayList<>(normalized1);
        sorted1.sort(new JsonElementComparator<>());
        ArrayList normalized2 = new ArrayList<>(list2.size());
        Iterator iterator2 = list2.iterator();
        while (iterator2.hasNext()) {
            JsonElement element = gson.toJsonTree(iterator2.next());
            normalized2.add(normalize(element));
        }
        List sorted2 = new ArrayList<>(normalized2);
        sorted2.sort(new JsonElementComparator<>());
        // Equality is element by element on JsonElement, so the result depends on both comparators
        // placing equal elements at the same positions.
        return Objects.equals(sorted1, sorted2);
    }

    // Rebuilds arrays and objects recursively with their items sorted, so that order does not affect comparison.
    public static final JsonElement normalize(JsonElement element) {
        // Primitives and JSON null fall through and are returned unchanged; only arrays and
        // objects are rebuilt.
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            ArrayList items = new ArrayList<>(array.size());
            for (JsonElement item : array) {
                items.add(normalize(item));
            }
            List sortedItems = new ArrayList<>(items);
            sortedItems.sort(new JsonElementSortComparator<>());
            // The sorted list of elements is turned back into a JsonArray through Gson, giving a
            // new array and leaving the input untouched.
            element = new Gson().toJsonTree(sortedItems).getAsJsonArray();
        } else if (element.isJsonObject()) {
            JsonObject source = element.getAsJsonObject();
            JsonObject object = new JsonObject();
            Set entrySet = source.entrySet();
            List entries = new ArrayList<>(entrySet);
            // The sorted entries are added to a fresh JsonObject, which keeps insertion order, so
            // keys come out in MapKeyComparator order and each value is normalized in turn.
            entries.sort(new MapKeyComparator<>());
            for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                object.add(key, normalize((JsonElement) value));
            }
            element = object;
        }
        return element;
    }

}
