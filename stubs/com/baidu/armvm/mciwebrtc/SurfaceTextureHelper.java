// Plain stand-in for the Baidu ARMVM SDK's surface texture helper (com.baidu.armvm.mciwebrtc.SurfaceTextureHelper),
// written for this project; a(helper) is the posted dispose step the project runs.
package com.baidu.armvm.mciwebrtc;

public class SurfaceTextureHelper {
    private boolean disposed;

    public void dispose() {
        disposed = true;
    }

    public static void a(SurfaceTextureHelper helper) {
        helper.dispose();
    }
}
