// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// a message from the cloud device.
package com.privilin.hmcp.beans;

public class Message {
    public String mid;
    public String payload;
    public int type;

    @Override
    public String toString() {
        return "Message{mid='" + mid + "', payload='" + payload + "', type=" + type + '}';
    }
}
