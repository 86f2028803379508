/*
 * Validates the videoLevels entry of a parameter map and returns an untyped result the caller must
 * inspect: a VideoLevel array on success, an error String when a check fails, or null when the map
 * is null. A LinkStats array is converted field by field, with getSent as width, getReceived as
 * height, getDelayAvg as bitrate, getLost as fps and maxFps, and getDelayMax as videoQuality. Each
 * of these must be at least 1.
 */
package com.smart.sdk;

import android.text.TextUtils;

import java.util.HashMap;

public class VideoParamParser {

    static public Object parse(HashMap param) {
        String errorTip = null;
        com.smart.base.PlayInfo.VideoLevel[] tmpVideoLevel = null;

        // A null map skips every check, leaving both the array and errorTip null.
        if (param != null) {
            if (!param.containsKey("videoLevels")) {
                errorTip = "autoControlQuality = true, must set videoLevels";
            } else {
                Object videoLevel = param.get("videoLevels");
                if (videoLevel instanceof com.smart.sdk.LinkStats[]) {
                    com.smart.sdk.LinkStats[] tmp = (com.smart.sdk.LinkStats[]) videoLevel;
                    // An empty array is rejected; one element is enough.
                    if (tmp != null && tmp.length >= 1) {
                        tmpVideoLevel = new com.smart.base.PlayInfo.VideoLevel[tmp.length];
                        for (int i = 0; i < tmp.length; i++) {
                            com.smart.sdk.LinkStats linkStatus = tmp[i];
                            // The first value below 1 stops the loop, and the partly filled array
                            // is then discarded in favour of the message.
                            if (linkStatus.getSent() < 1) {
                                errorTip = "width must be greater than 0";
                                break;
                            }
                            if (linkStatus.getReceived() < 1) {
                                errorTip = "height must be greater than 0";
                                break;
                            }
                            if (linkStatus.getDelayAvg() < 1) {
                                errorTip = "bitrate must be greater than 0";
                                break;
                            }
                            if (linkStatus.getLost() < 1) {
                                errorTip = "fps must be greater than 0";
                                break;
                            }
                            if (linkStatus.getDelayMax() < 1) {
                                errorTip = "videoQuality must be greater than 0";
                                break;
                            }

                            com.smart.base.PlayInfo.VideoLevel tmpParam = new com.smart.base.PlayInfo.VideoLevel();
                            tmpParam.width = linkStatus.getSent();
                            tmpParam.height = linkStatus.getReceived();
                            tmpParam.fps = linkStatus.getLost();
                            tmpParam.maxFps = linkStatus.getLost();
                            tmpParam.bitrate = linkStatus.getDelayAvg();
                            tmpParam.videoQuality = linkStatus.getDelayMax();

                            tmpVideoLevel[i] = tmpParam;
                        }
                    } else {
                        errorTip = "videoLevels.length must be greater than 1";
                    }
                } else if (videoLevel instanceof com.smart.base.PlayInfo.VideoLevel[]) {
                    // A ready VideoLevel array is returned unchanged, without the checks.
                    return videoLevel;
                } else {
                    errorTip = "videoLevels type must VideoParam[]";
                }
            }
        }

        Object ret = tmpVideoLevel;
        // Any error message wins over the converted array.
        if (!TextUtils.isEmpty(errorTip)) {
            ret = errorTip;
        }
        return ret;
    }
}
