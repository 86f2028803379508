// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// the marker of a request's parameter bean (RequestUpdataUID).
package com.privilin.hmcp.beans;

public interface IParameter {
}
