// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// its configuration constants; the IME type the server configured (0 until set).
package com.privilin.hmcp;

public final class Constants {
    public static int CONFIG_IME_TYPE;

    private Constants() {
    }
}
