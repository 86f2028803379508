/*
 * Handles a dialog button for a JzvdStd player: dismisses the dialog, sets Jzvd's static
 * WIFI_TIP_DIALOG_SHOWED flag shared by all players, then resumes playback through the start
 * button when state is 6, otherwise through startVideo.
 */
package app.listeners;

import android.content.DialogInterface;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import java.util.Objects;

public final class PlayerRetryListener implements DialogInterface.OnClickListener {
    public final JzvdStd player;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = JzvdStd.LAST_GET_BATTERYLEVEL_PERCENT;
        Objects.requireNonNull(player);
        dialog.dismiss();
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        if (player.state == 6) {
            player.startButton.performClick();
        } else {
            player.startVideo();
        }
    }

    public PlayerRetryListener(JzvdStd player) {
        this.player = player;
    }
}
