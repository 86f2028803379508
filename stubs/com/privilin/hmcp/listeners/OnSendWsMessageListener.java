// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// result of sending a message to the cloud device.
package com.privilin.hmcp.listeners;

public interface OnSendWsMessageListener {
    void sendWsMessageSuccess();

    void sendWsMessageFail(String errorMessage);
}
