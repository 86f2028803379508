// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// JSON text of the SDK's beans.
package com.privilin.hmcp.utils;

import com.google.gson.Gson;

public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toJsonString(Object value) {
        return GSON.toJson(value);
    }
}
