// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// the latest latency reading of the stream.
package com.privilin.hmcp.beans;

public class VideoDelayInfo {
    public int netDelay;
}
