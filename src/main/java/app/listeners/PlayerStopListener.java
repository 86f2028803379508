/*
 * Handles a dialog button that stops playback: dismisses the dialog, releases all players through
 * Jzvd's static releaseAllVideos, then clears the given player's float screen.
 */
package app.listeners;

import android.content.DialogInterface;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import java.util.Objects;

public final class PlayerStopListener implements DialogInterface.OnClickListener {
    public final JzvdStd player;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = JzvdStd.LAST_GET_BATTERYLEVEL_PERCENT;
        Objects.requireNonNull(player);
        dialog.dismiss();
        Jzvd.releaseAllVideos();
        player.clearFloatScreen();
    }

    public PlayerStopListener(JzvdStd player) {
        this.player = player;
    }
}
