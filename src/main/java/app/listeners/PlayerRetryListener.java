package app.listeners;

import android.content.DialogInterface;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import java.util.Objects;

public final class PlayerRetryListener implements DialogInterface.OnClickListener {
    public final JzvdStd player;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JzvdStd this_apply = this.player;
        int i = JzvdStd.LAST_GET_BATTERYLEVEL_PERCENT;
        // A null player throws here, before the dialog is dismissed.
        Objects.requireNonNull(this_apply);
        // The dialog is closed on both branches below.
        dialog.dismiss();
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        int i2 = this_apply.state;
        if (i2 == 6) {
            this_apply.startButton.performClick();
        } else {
            this_apply.startVideo();
        }
    }

    public PlayerRetryListener(JzvdStd jzvdStd) {
        this.player = jzvdStd;
    }
}
