/*
 * Holds a shared Gson and helpers that convert between objects and JSON strings through it.
 */
package app.ui2

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object GsonUtil {
    /**
     * This is a plain static field for Java callers; the public inline fromJson also needs it to
     * be public.
     */
    @JvmField val gson: Gson = GsonBuilder()
            .create()

    /**
     * Unlike gson, this instance also writes fields whose value is null.
     */
    private val gson1: Gson = GsonBuilder()
            .serializeNulls()
            .setPrettyPrinting() //序列化美化
            .setLenient() // json宽松
            .create()

    fun <T> fromJson(json: String, clazz: Class<T>): T {
        return gson.fromJson(json, clazz)
    }

    fun <T> toJson(src: T): String {
        return gson.toJson(src)
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type, so List<Foo> keeps Foo; T must
     * be reified for this to work.
     */
    inline fun <reified T> fromJson(json: String): T = gson.fromJson(json, object : TypeToken<T>() {}.type)

    @JvmStatic
    fun toJSONString(src: Any?): String = gson.toJson(src)

}
