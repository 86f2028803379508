// Stand-in for TinyPinyin's Pinyin, written for this project (the library is not served). The pinyin
// comes from the platform's ICU transliterator (android.icu "Han-Latin"), in capitals without tones;
// a character that is not a Chinese character is returned as itself.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

public final class Pinyin {
    private static Transliterator transliterator;

    private Pinyin() {
    }

    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        synchronized (Pinyin.class) {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");
            }
            return transliterator.transliterate(String.valueOf(c));
        }
    }

    static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }
}
