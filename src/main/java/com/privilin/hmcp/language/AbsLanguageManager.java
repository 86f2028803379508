/*
 * Gives callers a base type whose update and query calls delegate to the package's single
 * LanguageManager instance; an update is forwarded only when the supplied manager's string form
 * contains the package name of HmcpManager, otherwise false is returned.
 */
package com.privilin.hmcp.language;

import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.beans.Language;
import com.privilin.hmcp.utils.LogUtils;

public abstract class AbsLanguageManager {
    private static final String TAG = "AbsLanguageManager";
    private static final String SDK_PACKAGE = HmcpManager.class.getPackage().getName();

    public boolean updateLanguage(String languageConfig, String logPrefix, AbsLanguageManager languageManager) {
        LogUtils.d(TAG, logPrefix + "updateLanguage: languageConfig = " + languageConfig + " ,languageManager = " + languageManager);
        if (languageManager == null) {
            return false;
        }
        // Object's default toString starts with the class name, so managers from that package or
        // its subpackages match unless toString is overridden.
        if (languageManager.toString().contains(SDK_PACKAGE)) {
            return getInstance().updateLanguage(languageConfig, logPrefix, languageManager);
        }
        return false;
    }

    private AbsLanguageManager getInstance() {
        return LanguageManager.getImpl();
    }

    public Language getCurrentLanguage() {
        return getInstance().getCurrentLanguage();
    }
}
