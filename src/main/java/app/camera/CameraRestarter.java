/*
 * Restarts the camera on the worker thread that CameraController.handleError starts. After a 30 ms
 * pause it gives up once restartCount exceeds 3: it reports onErr, sets internal state 3 and
 * releases. Otherwise it bumps restartCount, releases the camera, waits 50 ms and reopens from the
 * settings CameraController stored in startCamera. If a stop was requested from outside during
 * that wait, the camera stays closed.
 */
package app.camera;

import static app.camera.CameraController.callback;
import static app.camera.CameraController.cameraConfig;
import static app.camera.CameraController.context;
import static app.camera.CameraController.logMessage;
import static app.camera.CameraController.openCamera;
import static app.camera.CameraController.previewView;
import static app.camera.CameraController.releaseCamera;
import static app.camera.CameraController.restartCount;
import static app.camera.CameraState.outVideoState;
import static app.camera.CameraState.setVideoState;

import android.content.Context;
import android.view.TextureView;

import video.encode.CameraParamsBean;

public final class CameraRestarter implements Runnable {
    public final String reason;

    public CameraRestarter(String reason) {
        this.reason = reason;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // restartCount starts at 0 and is cleared by each split SPS/PPS, so four attempts run
        // before the fifth call gives up.
        if (restartCount > 3) {
            if (callback != null) {
                callback.onErr("restartCamera 3 times failed");
            }
            setVideoState(3);
            releaseCamera();
        } else {
            logMessage("restart Camera start sRestartNum: " + restartCount);
            restartCount++;
            Context ctx = context;
            if (ctx != null) {
                CameraParamsBean cfg = cameraConfig;
                if (cfg != null && callback != null) {
                    // Taken before releaseCamera nulls previewView.
                    TextureView preview = previewView;
                    releaseCamera();
                    try {
                        Thread.sleep(50);  // 等待关闭流程结束
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // 判断状态
                    int oVS = outVideoState;
                    if (4 == oVS || 5 == oVS) {  // 外部调用了stopCamera，则直接将视频流关闭
                        setVideoState(3);
                    } else {  // 没有外部禁止的重启，直接走进来
                        boolean changeEncodeType = false;
                        // A reason containing this phrase, passed in from handleError, makes
                        // openCamera run with changeEncodeType true.
                        if (reason != null && reason.contains("need change encode type")) {
                            changeEncodeType = true;
                        }
                        openCamera(ctx, cfg, changeEncodeType, preview);
                    }
                }
            }
            logMessage("restart Camera end");
        }
    }
}
