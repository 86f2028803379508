// Stand-in for the Aliyun one-key login gateway SDK's auth page look, written for this project (the
// closed SDK is not served). The Builder takes the setters the project calls and keeps each value,
// keyed by the setter's name less "set", in the config's values; the stand-in never shows the page.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AuthUIConfig {
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    Map<String, Object> getValues() {
        return values;
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setPrivacyBefore(String text) {
            return put("PrivacyBefore", text);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("AppPrivacyOne", Arrays.<Object>asList(name, url));
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("AppPrivacyTwo", Arrays.<Object>asList(name, url));
        }

        public Builder setAppPrivacyThree(String name, String url) {
            return put("AppPrivacyThree", Arrays.<Object>asList(name, url));
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return put("AppPrivacyColor", Arrays.<Object>asList(baseColor, linkColor));
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            return put("PrivacyOffsetY", offsetY);
        }

        public Builder setPrivacyConectTexts(String[] texts) {
            return put("PrivacyConectTexts", texts == null ? null : Arrays.asList(texts));
        }

        public Builder setProtocolAction(String action) {
            return put("ProtocolAction", action);
        }

        public Builder setNavReturnImgPath(String path) {
            return put("NavReturnImgPath", path);
        }

        public Builder setPrivacyState(boolean checked) {
            return put("PrivacyState", checked);
        }

        public Builder setNavHidden(boolean hidden) {
            return put("NavHidden", hidden);
        }

        public Builder setSloganText(String text) {
            return put("SloganText", text);
        }

        public Builder setSloganTextSizeDp(int size) {
            return put("SloganTextSizeDp", size);
        }

        public Builder setSloganOffsetY(int offsetY) {
            return put("SloganOffsetY", offsetY);
        }

        public Builder setDialogBottom(boolean bottom) {
            return put("DialogBottom", bottom);
        }

        public Builder setPackageName(String packageName) {
            return put("PackageName", packageName);
        }

        public Builder setWebNavColor(int color) {
            return put("WebNavColor", color);
        }

        public Builder setLogoOffsetY(int offsetY) {
            return put("LogoOffsetY", offsetY);
        }

        public Builder setLogoWidth(int width) {
            return put("LogoWidth", width);
        }

        public Builder setLogoHeight(int height) {
            return put("LogoHeight", height);
        }

        public Builder setLogoImgPath(String path) {
            return put("LogoImgPath", path);
        }

        public Builder setNumberSizeDp(int size) {
            return put("NumberSizeDp", size);
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return put("NumFieldOffsetY", offsetY);
        }

        public Builder setNumberColor(int color) {
            return put("NumberColor", color);
        }

        public Builder setNumberTypeface(Typeface typeface) {
            return put("NumberTypeface", typeface);
        }

        public Builder setLogBtnTextSizeDp(int size) {
            return put("LogBtnTextSizeDp", size);
        }

        public Builder setLogBtnHeight(int height) {
            return put("LogBtnHeight", height);
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return put("LogBtnOffsetY", offsetY);
        }

        public Builder setLogBtnTextColor(int color) {
            return put("LogBtnTextColor", color);
        }

        public Builder setLogBtnText(String text) {
            return put("LogBtnText", text);
        }

        public Builder setLogBtnBackgroundPath(String path) {
            return put("LogBtnBackgroundPath", path);
        }

        public Builder setUncheckedImgPath(String path) {
            return put("UncheckedImgPath", path);
        }

        public Builder setCheckedImgPath(String path) {
            return put("CheckedImgPath", path);
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return put("SwitchAccHidden", hidden);
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(values);
        }
    }
}
