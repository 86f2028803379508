// Plain stand-in for the "smart" cloud-phone SDK's screenshot callback (com.smart.sdk.screenshot.ScreenshotCallback),
// written for this project.
package com.smart.sdk.screenshot;

import java.util.List;

public interface ScreenshotCallback {
    void onSuccess(List<ScreenshotResult> results);

    void onFailure(int errorCode, String errorMessage);
}
