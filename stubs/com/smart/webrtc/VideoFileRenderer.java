// Plain stand-in for the "smart" SDK's frame-to-file renderer (com.smart.webrtc.VideoFileRenderer),
// written for this project; c(renderer, frame) is the posted per-frame step, which writes nothing
// here since no stream ever plays in this build.
package com.smart.webrtc;

public class VideoFileRenderer {
    public void renderFrame(VideoFrame frame) {
    }

    public static void c(VideoFileRenderer renderer, VideoFrame frame) {
        renderer.renderFrame(frame);
    }
}
