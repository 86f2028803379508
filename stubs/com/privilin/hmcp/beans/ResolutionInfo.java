// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// one stream resolution the SDK offers.
package com.privilin.hmcp.beans;

public class ResolutionInfo {
    public String id;
    public String name;
    public String bitRate;

    public ResolutionInfo() {
    }

    public ResolutionInfo(String id, String name, String bitRate) {
        this.id = id;
        this.name = name;
        this.bitRate = bitRate;
    }

    @Override
    public String toString() {
        return "ResolutionInfo{id='" + id + "', name='" + name + "', bitRate='" + bitRate + "'}";
    }
}
