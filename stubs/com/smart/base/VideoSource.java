// Plain stand-in for the "smart" cloud-phone SDK's video source tag (com.smart.base.VideoSource),
// written for this project.
package com.smart.base;

public enum VideoSource {
    MAIN,
    SUB
}
