/*
 * Serializable display settings kept as strings, for example resolution "720x1280" and dpi "130",
 * so callers must parse them before doing any arithmetic.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class CloudPhoneDisplayInfoItem implements Serializable {
    /**
     * resolution : 720x1280
     * dpi : 130
     */

    public String resolution;
    public String dpi;

    @Override
    public String toString() {
        return "CloudPhoneDisplayInfoItem{" +
                "resolution='" + resolution + '\'' +
                ", dpi='" + dpi + '\'' +
                '}';
    }
}
