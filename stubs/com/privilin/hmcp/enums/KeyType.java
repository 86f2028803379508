// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// the KeyType values the project names.
package com.privilin.hmcp.enums;

public enum KeyType {
    KEY_HOME, KEY_BACK, KEY_MENU
}
