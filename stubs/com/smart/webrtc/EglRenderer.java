// Plain stand-in for the "smart" SDK's EGL renderer (com.smart.webrtc.EglRenderer), written for this
// project; b(renderer, latch) is the posted release step, which signals the latch when done.
package com.smart.webrtc;

import java.util.concurrent.CountDownLatch;

public class EglRenderer {
    public void release() {
    }

    public static void b(EglRenderer renderer, CountDownLatch latch) {
        renderer.release();
        latch.countDown();
    }
}
