// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// the WsMessageType values the project names.
package com.privilin.hmcp.enums;

public enum WsMessageType {
    CLIPBOARD_TYPE, TEXT_TYPE
}
