// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// the key of the status code in a status report.
package com.privilin.hmcp.utils;

public final class StatusCallbackUtil {
    public static final String STATUS = "status";
    public static final String DATA = "data";

    private StatusCallbackUtil() {
    }
}
