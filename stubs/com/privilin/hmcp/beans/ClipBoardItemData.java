// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// one clipboard entry sent to the cloud device.
package com.privilin.hmcp.beans;

public class ClipBoardItemData {
    public String itemType;
    public String itemData;
}
