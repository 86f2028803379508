// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// its string helper (SaaSAuthUrlUtil).
package com.privilin.hmcp.utils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmptyOrNull(String s) {
        return s == null || s.isEmpty();
    }
}
