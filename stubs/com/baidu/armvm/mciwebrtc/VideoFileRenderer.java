// Plain stand-in for the Baidu ARMVM SDK's frame-to-file renderer (com.baidu.armvm.mciwebrtc.VideoFileRenderer),
// written for this project; a(renderer) is the posted release step the project runs.
package com.baidu.armvm.mciwebrtc;

public class VideoFileRenderer {
    private boolean released;

    public void release() {
        released = true;
    }

    public static void a(VideoFileRenderer renderer) {
        renderer.release();
    }
}
