// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// the base of the SDK's server answers (ConnectResult, PhoneIdResult, ...): their code and message.
package com.privilin.hmcp.beans;

public class BaseResult {
    public int code;
    public String msg;
}
