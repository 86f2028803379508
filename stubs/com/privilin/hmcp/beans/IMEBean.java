// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// one input method of the cloud device (IMEConfig's list).
package com.privilin.hmcp.beans;

public class IMEBean {
    public int isDefault;
    public String name;
}
