// Plain stand-in for the "smart" cloud-phone SDK's screenshot request (com.smart.sdk.screenshot.ScreenshotRequest),
// written for this project: a plain settings holder.
package com.smart.sdk.screenshot;

import java.util.LinkedHashSet;
import java.util.Set;

public class ScreenshotRequest {
    public enum ImgType {
        JPG,
        PNG
    }

    private Set<String> instanceNos = new LinkedHashSet<>();
    private int pictureQuality = 80;
    private int pictureScale = 1;
    private int pictureRotate = 0;
    private int intervalTime = 1000;
    private long expireTime = 60000L;
    private ImgType imgType = ImgType.JPG;
    private boolean autoDirection = true;

    public Set<String> getInstanceNos() { return instanceNos; }
    public void setInstanceNos(Set<String> instanceNos) { this.instanceNos = instanceNos; }
    public int getPictureQuality() { return pictureQuality; }
    public void setPictureQuality(int pictureQuality) { this.pictureQuality = pictureQuality; }
    public int getPictureScale() { return pictureScale; }
    public void setPictureScale(int pictureScale) { this.pictureScale = pictureScale; }
    public int getPictureRotate() { return pictureRotate; }
    public void setPictureRotate(int pictureRotate) { this.pictureRotate = pictureRotate; }
    public int getIntervalTime() { return intervalTime; }
    public void setIntervalTime(int intervalTime) { this.intervalTime = intervalTime; }
    public long getExpireTime() { return expireTime; }
    public void setExpireTime(long expireTime) { this.expireTime = expireTime; }
    public ImgType getImgType() { return imgType; }
    public void setImgType(ImgType imgType) { this.imgType = imgType; }
    public boolean isAutoDirection() { return autoDirection; }
    public void setAutoDirection(boolean autoDirection) { this.autoDirection = autoDirection; }
}
