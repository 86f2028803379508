// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// a clipboard message sent to the cloud device.
package com.privilin.hmcp.beans;

import java.util.List;

public class ClipBoardData {
    public List<ClipBoardItemData> data;
    public int dataType;
    public String code;
}
