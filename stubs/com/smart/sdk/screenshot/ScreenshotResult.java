// Plain stand-in for the "smart" cloud-phone SDK's screenshot result (com.smart.sdk.screenshot.ScreenshotResult),
// written for this project.
package com.smart.sdk.screenshot;

public class ScreenshotResult {
    private final String instanceNo;
    private final String picUrl;

    public ScreenshotResult(String instanceNo, String picUrl) {
        this.instanceNo = instanceNo;
        this.picUrl = picUrl;
    }

    public String getInstanceNo() { return instanceNo; }
    public String getPicUrl() { return picUrl; }
}
