// Plain stand-in for the "smart" cloud-phone SDK's play callback (com.smart.play.PlayCallback),
// written for this project.
package com.smart.play;

public interface PlayCallback {
    void onPlayStatus(int status);
}
