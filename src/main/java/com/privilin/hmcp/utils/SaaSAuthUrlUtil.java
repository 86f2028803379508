/*
 * Supplies the SaaS authentication URL root and its two path suffixes, preferring values
 * configured on HmcpManager and falling back to built-in defaults, and trims an API path at the
 * last occurrence of a separator.
 */
package com.privilin.hmcp.utils;

import android.text.TextUtils;

import androidx.fragment.app.m_2;

import com.privilin.hmcp.HmcpManager;

import java.util.HashMap;
import java.util.Map;

public class SaaSAuthUrlUtil {
    public static final String KEY_SAAS_AUTH_URL = "KEY_SAAS_AUTH_URL";
    public static final String KEY_SAAS_AUTH_URL_SUFFIX = "KEY_SAAS_AUTH_URL_SUFFIX";
    public static final String KEY_SAAS_AUTH_URL_SUFFIX_CLOUDPHONE = "KEY_SAAS_AUTH_URL_SUFFIX_CLOUDPHONE";

    public static Map<String, String> getSaasAuthUrl() {
        Map<String, String> saasAuthUrl = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the default; the
        // suffix defaults are "/s/rest/api" and "/phone".
        String cachedAuthRoot = TextUtils.isEmpty(HmcpManager.getInstance().getHmcpSaasAuthUrl()) ? "https://saas.sdk-host.example/s/rest/api" : HmcpManager.getInstance().getHmcpSaasAuthUrl();
        String cachedAuthRootSuffix = TextUtils.isEmpty(HmcpManager.getInstance().getHmcpSaasAuthUrlSuffix()) ? "/s/rest/api" : HmcpManager.getInstance().getHmcpSaasAuthUrlSuffix();
        String cachedCloudPhoneRootSuffix = TextUtils.isEmpty(HmcpManager.getInstance().getHmcpSaasAuthUrlSuffixCloudphone()) ? "/phone" : HmcpManager.getInstance().getHmcpSaasAuthUrlSuffixCloudphone();
        saasAuthUrl.put(KEY_SAAS_AUTH_URL, cachedAuthRoot);
        saasAuthUrl.put(KEY_SAAS_AUTH_URL_SUFFIX, cachedAuthRootSuffix);
        saasAuthUrl.put(KEY_SAAS_AUTH_URL_SUFFIX_CLOUDPHONE, cachedCloudPhoneRootSuffix);
        return saasAuthUrl;
    }

    /**
     * 获取saas认证授权url
     *
     * @param saasApiPath
     * @param splitCondition
     * @param ifNotContains
     */
    public static String parseSaasAuthUrl(String saasApiPath, String splitCondition, String ifNotContains) {
        if (!StringUtils.isEmptyOrNull(saasApiPath)) {
            // For path "a/b/c" and separator "/", index is 3 and "a/b" is passed with
            // ifNotContains to m_2.c, whose result is returned; a null or empty path, or one
            // without the separator, comes back unchanged.
            int index = saasApiPath.lastIndexOf(splitCondition);
            if (index != -1) {
                saasApiPath = saasApiPath.substring(0, index);
                return m_2.c(saasApiPath, ifNotContains);
            }
        }
        return saasApiPath;

    }

}
