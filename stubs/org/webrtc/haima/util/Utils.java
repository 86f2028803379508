// Plain stand-in for the Haima RTC adapter's helper (org.webrtc.haima.util.Utils), written for this
// project: StreamerIPInfo asks whether an "ip:port" address is IPv4.
package org.webrtc.haima.util;

public final class Utils {
    private Utils() {
    }

    public static boolean isIpv4AddressWithPort(String address) {
        return address != null && address.matches("\\d{1,3}(\\.\\d{1,3}){3}(:\\d+)?");
    }
}
