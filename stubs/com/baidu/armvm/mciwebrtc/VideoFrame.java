// Plain stand-in for the Baidu ARMVM SDK's WebRTC frame type (com.baidu.armvm.mciwebrtc.VideoFrame),
// written for this project: only the buffer type the project releases.
package com.baidu.armvm.mciwebrtc;

public class VideoFrame {
    public interface I420Buffer {
        void release();
    }
}
