// Plain stand-in for the "smart" cloud-phone SDK's input mode (com.smart.sdk.InputMode), written for
// this project: 1 uses the local (real) keyboard, 0 the cloud keyboard.
package com.smart.sdk;

public enum InputMode {
    UseCloudKeyboard(0),
    UseRealityKeyboard(1);

    private final int value;

    InputMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
