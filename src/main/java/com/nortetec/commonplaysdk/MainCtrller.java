/*
 * Adds a play/stop block over the inherited manager: while blocked, play returns -1 and stop does
 * nothing, while forcePlay and internalStop always reach the inherited calls.
 */
package com.nortetec.commonplaysdk;

import android.app.Activity;

public class MainCtrller extends PlayMCISdkManagerV2 {
    private boolean playBlocked;

    @Override
    public int play() {
        if (playBlocked) {
            return -1;
        }
        return super.play();
    }

    @Override
    public void stop() {
        if (playBlocked) {
            return;
        }
        super.stop();
    }


    public MainCtrller(Activity context) {
        super(context);
    }

    public void setRemoteKeyboardActive(boolean active) {
        remoteKeyboardActive = active;
    }

    public void setPlayBlocked(boolean blocked) {
        playBlocked = blocked;
    }

    /**
     * Bypasses the block, for code that must start playback while play is refused.
     */
    public int forcePlay() {
        return super.play();
    }

    public void internalStop() {
        super.stop();
    }
}
