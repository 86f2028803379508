// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// the stream address data a ConnectAndRefreshResult carries; the project reads nothing of it.
package com.privilin.hmcp.beans;

public class PlayStreamPayloadData {
}
