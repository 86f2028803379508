package androidx.media;

import app.ui2.ChannelUtil;

/**
 * A minified name of the original build that landed in androidx.media: it holds static members of
 * several unrelated project helpers (each member says what it is), not AndroidX code.
 */
public class a_2 {

    /**
     * Set when this app's platform is on the game/get-plat-list blacklist (ChannelGameStateCheck);
     * the game sections are then hidden.
     */
    public static boolean d;

    /** This app's platform, as the get-plat-list blacklists name it: its channel (e.g. "OFFICIAL"). */
    public static String e() {
        return ChannelUtil.INSTANCE.getChannel().name();
    }
}
