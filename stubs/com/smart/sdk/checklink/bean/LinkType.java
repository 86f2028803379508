// Plain stand-in for the "smart" cloud-phone SDK's link-check type (com.smart.sdk.checklink.bean.LinkType),
// written for this project.
package com.smart.sdk.checklink.bean;

public enum LinkType {
    UDP,
    WEBSOCKET
}
