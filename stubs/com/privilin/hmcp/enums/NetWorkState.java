// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// the NetWorkState values the project names.
package com.privilin.hmcp.enums;

public enum NetWorkState {
    ISWIFI, NOTWIFI, NO_NETWORK
}
