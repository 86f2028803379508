/*
 * Holds the process-wide current language in a volatile static that starts as the default
 * language, and exposes one privately constructed instance through getImpl. An update maps a
 * config code to a Language, returns false for an unsupported code, then stores it and passes it
 * to ResourceManager.
 */
package com.privilin.hmcp.language;

import com.privilin.hmcp.beans.Language;
import com.privilin.hmcp.business.ResourceManager;
import com.privilin.hmcp.utils.LogUtils;

class LanguageManager extends AbsLanguageManager {
    private static final String TAG = "LanguageManager";
    private static final LanguageManager INSTANCE = new LanguageManager();
    private static volatile Language sCurrentLanguage = Language.getDefaultLanguage();

    private LanguageManager() {
    }

    public static AbsLanguageManager getImpl() {
        return INSTANCE;
    }

    /**
     * 依据传入的语言配置来更新当前语言的国际化配置
     *
     * @param languageConfigCode 语言配置
     * @param logPrefix          用于log打印，定位
     * @return 是否设置成功
     */
    @Override
    public boolean updateLanguage(String languageConfigCode, String logPrefix, AbsLanguageManager languageManager) {

        final Language languageByConfig = Language.getLanguageByConfig(languageConfigCode);
        if (languageByConfig == null) {
            LogUtils.d(TAG, logPrefix + " updateLanguage fail,languageConfig is : " + languageConfigCode + " not Support!");
            return false;
        }

        LogUtils.d(TAG, logPrefix + " updateLanguage success,origin " + sCurrentLanguage + " update to "
                + languageByConfig + ", languageManager = " + languageManager);
        // The field is set before ResourceManager is told, so getCurrentLanguage already reports
        // the new language while resources are being updated.
        sCurrentLanguage = languageByConfig;
        ResourceManager.getInstance().updateLanguage(languageByConfig);
        return true;
    }

    @Override
    public Language getCurrentLanguage() {
        // The volatile read lets other threads see the latest stored language without locking.
        return sCurrentLanguage;
    }

}
