/*
 * Static helpers that build strings from prefixes, separators and integer values through
 * StringBuilder or string concatenation.
 */
package app.decoder;

import androidx.fragment.app.Fragment;

/**
 * 字符串拼接工具类
 */
public final class StringUtils {
    /**
     * 获取StringBuilder
     */
    public static StringBuilder  newBuilder(String value) {
     // A null value is appended as the text "null".
     return  new StringBuilder().append(value);
    }

    /**
     * 拼接字符串
     */
    public static String concatWithFragment (String prefix, Fragment fragment, String suffix){
        // The fragment is included through its toString(); a null fragment gives "null".
        return prefix+fragment+ suffix;
    }

    /**
     * 依次追加 a、s1、b、s2
     */
    public static StringBuilder appendInts(StringBuilder builder, int a, String s1, int b, String s2) {
        // Appends to the given builder and returns it for chaining.
        return builder.append(a).append(s1).append(b).append(s2);
    }

    /**
     * 拼接 prefix、a、sep、b
     */
    public static String concat(String prefix, int a, String sep, int b) {
        // Example: ("p", 1, ":", 2) gives "p1:2".
        return prefix + a + sep + b;
    }
}
