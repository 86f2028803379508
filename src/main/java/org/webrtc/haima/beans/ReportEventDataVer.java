/*
 * Base event payload that carries a data version string, set to 1.0 by default.
 */
package org.webrtc.haima.beans;

import java.io.Serializable;

public class ReportEventDataVer implements Serializable {
    private static final long serialVersionUID = 1L;
    public String eventDataVer = "1.0";

    @Override
    public String toString() {
        return "ReportEventDataVer{" +
                "eventDataVer='" + eventDataVer + '\'' +
                '}';
    }
}
