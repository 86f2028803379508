// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// the user a RequestUpdataUID carries; the project reads nothing of it.
package com.privilin.hmcp.beans;

public class UserInfo2 {
}
