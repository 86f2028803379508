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
        // The fragment is rendered by toString(); null becomes "null".
        return prefix+fragment+ suffix;
    }
}
