/*
 * Defines a fixed set of two supported languages, simplified Chinese (zh_CN) and US English
 * (en_US), built once in a static block. Lookups go by config string: isSupportConfig checks
 * membership, getLanguageByConfig returns the matching instance or null, and getDefaultLanguage
 * returns the zh_CN entry. getCurrentLanguage delegates to an anonymous AbsLanguageManager held in
 * a static field.
 */
package com.privilin.hmcp.beans;

import android.text.TextUtils;

import com.privilin.hmcp.language.AbsLanguageManager;
import com.privilin.hmcp.utils.LogUtils;

import java.util.ArrayList;
import java.util.Locale;

public class Language {

    private static final String TAG = "Language";

    /*
    语言配置名字
     */
    public static final String LANGUAGE_CONFIG = "language_config";

    /*
    简体中文配置，中国
     */
    public static String getSimplifiedChineseConfig() {
        return "zh_CN";
    }

    /*
    美国英文配置，美国
     */
    public static String getAmericanEnglishConfig() {
        return "en_US";
    }


    /*
    支持的语言列表
     */
    private final static ArrayList<Language> SUPPORTED_LANGUAGES = new ArrayList<>(2);

    /**
     * An empty anonymous subclass, so getCurrentLanguage uses whatever AbsLanguageManager provides
     * by default.
     */
    private final static AbsLanguageManager LANGUAGE_MANAGER = new AbsLanguageManager() {
    };

    static {
        // Each display name is rendered in its own locale, so the zh_CN entry is named in Chinese
        // and the en_US entry in English.
        SUPPORTED_LANGUAGES.add(new Language(Locale.CHINA.getDisplayName(Locale.CHINA), getSimplifiedChineseConfig(), Locale.CHINA));
        SUPPORTED_LANGUAGES.add(new Language(Locale.US.getDisplayName(Locale.US), getAmericanEnglishConfig(), Locale.US));

        for (Language language : SUPPORTED_LANGUAGES) {
            LogUtils.d(TAG, "static init SupportedLanguages " + language);
        }
    }

    /**
     * 名字
     */
    private final String mName;

    /**
     * 配置
     */
    private final String mConfig;

    /**
     * Locale 包含了语言，国家等信息
     */
    private final Locale mLocale;


    /**
     * The constructor is private, so the two entries built in the static block are the only
     * instances.
     */
    private Language(String name, String config, Locale locale) {
        mName = name;
        mConfig = config;
        mLocale = locale;
    }

    public String getName() {
        return mName;
    }

    public String getConfig() {
        return mConfig;
    }

    public Locale getLocale() {
        return mLocale;
    }

    /**
     * Returns the shared static list rather than a copy, so adding to it changes what every lookup
     * sees.
     */
    public static ArrayList<Language> getSupportedLanguages() {
        return SUPPORTED_LANGUAGES;
    }

    public static Language getCurrentLanguage() {
        return LANGUAGE_MANAGER.getCurrentLanguage();
    }

    public static Language getDefaultLanguage() {
        return getLanguageByConfig(getSimplifiedChineseConfig());
    }

    /**
     * The isSupportConfig pre-check also rejects null and empty input, which then returns null;
     * for example, "en_US" returns the US entry and "en_GB" returns null.
     */
    public static Language getLanguageByConfig(String config) {
        if (isSupportConfig(config)) {
            for (Language language : getSupportedLanguages()) {
                if (TextUtils.equals(language.mConfig, config)) {
                    return language;
                }
            }
        }
        return null;
    }

    public static boolean isSupportConfig(final String config) {
        // Null and empty configs are rejected before the scan; the match is exact and
        // case-sensitive through TextUtils.equals.
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        boolean isSupport = false;
        for (Language language : getSupportedLanguages()) {
            if (TextUtils.equals(language.mConfig, config)) {
                isSupport = true;
                break;
            }
        }
        return isSupport;
    }

    @Override
    public String toString() {
        return "Language{" +
                "name='" + mName + '\'' +
                ", config='" + mConfig + '\'' +
                ", Locale=" + mLocale +
                '}';
    }
}
