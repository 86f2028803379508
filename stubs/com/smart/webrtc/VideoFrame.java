// Plain stand-in for the "smart" SDK's WebRTC frame type (com.smart.webrtc.VideoFrame), written for
// this project: only the buffer type the project releases.
package com.smart.webrtc;

public class VideoFrame {
    public interface I420Buffer {
        void release();
    }
}
