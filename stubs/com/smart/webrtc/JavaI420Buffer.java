// Plain stand-in for the "smart" SDK's WebRTC I420 buffer (com.smart.webrtc.JavaI420Buffer), written
// for this project; b(buffer) is the posted free step of a direct buffer, which the JVM frees itself.
package com.smart.webrtc;

import java.nio.ByteBuffer;

public class JavaI420Buffer {
    public static void b(ByteBuffer buffer) {
        buffer.clear();
    }
}
