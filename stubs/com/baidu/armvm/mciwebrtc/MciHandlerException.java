// Plain stand-in for the Baidu ARMVM SDK's WebRTC exception hook (com.baidu.armvm.mciwebrtc.MciHandlerException),
// written for this project: only the listener type the project implements.
package com.baidu.armvm.mciwebrtc;

public class MciHandlerException {
    public interface WebrtcException {
        void jniCallJavaException(Exception exception, String message);
    }
}
