/*
 * Keeps named URLs in insertion order, along with a title, a map of extra string params and an
 * index that selects one entry by its position. The single-URL constructor stores the URL under
 * URL_KEY_DEFAULT. copy produces a new instance with the same URLs and title, index 0 and an empty
 * params map.
 */
package app.listeners;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class UrlList {
    public LinkedHashMap<String, String> urls = new LinkedHashMap();
    public String title = "";
    public int index;
    public HashMap<String, String> params = new HashMap();

    public UrlList(String url) {
        this.urls.put("URL_KEY_DEFAULT", url);
        this.index = 0;
    }

    public final UrlList copy() {
        LinkedHashMap map = new LinkedHashMap();
        // The URL map is copied, and the constructor then copies those entries into the new
        // object's own map. params is not carried over.
        map.putAll((LinkedHashMap)this.urls);
        return new UrlList(map, this.title);
    }

    public final Object getSelectedKey() {
        return this.keyAt(this.index);
    }

    /**
     * Walks keys in insertion order and returns the value at position index, so index 1 over keys
     * a then b returns b's value. A negative or too-large index gives null, and lookup time grows
     * with position.
     */
    public final Object getSelectedValue() {
        int index = this.index;

        int count = 0;
        for (Object key : this.urls.keySet()) {
            if (count == index) {
                return this.urls.get(key);
            }
            ++count;
        }
        return null;
    }

    /**
     * Uses the same positional walk as getSelectedValue but returns the key's toString, or null
     * when the index is out of range.
     */
    public final String keyAt(int index) {
        int count = 0;
        for (Object key : this.urls.keySet()) {
            if (count == index) {
                return key.toString();
            }
            ++count;
        }
        return null;
    }

    public UrlList(LinkedHashMap<String, String>  map, String value) {
        this.urls.clear();
        // Later changes to the passed map do not show here, because its entries are copied in.
        this.urls.putAll((LinkedHashMap)map);
        this.title = value;
        this.index = 0;
    }
}
