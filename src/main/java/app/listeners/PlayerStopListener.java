package app.listeners;

import android.content.DialogInterface;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import java.util.Objects;

public final class PlayerStopListener implements DialogInterface.OnClickListener {
    public final JzvdStd player;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JzvdStd this_apply = this.player;
        int i = JzvdStd.LAST_GET_BATTERYLEVEL_PERCENT;
        // A null player throws here, before the dialog is dismissed or playback stops.
        Objects.requireNonNull(this_apply);
        dialog.dismiss();
        Jzvd.releaseAllVideos();
        this_apply.clearFloatScreen();
    }

    public PlayerStopListener(JzvdStd jzvdStd) {
        this.player = jzvdStd;
    }
}
