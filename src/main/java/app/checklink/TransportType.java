/*
 * Enumerates the two transport choices, TCP and WEBRTC.
 */
package app.checklink;

public enum TransportType {
    TCP, WEBRTC
}
