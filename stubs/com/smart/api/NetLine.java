// Plain stand-in for the "smart" cloud-phone SDK's network line (com.smart.api.NetLine), written for
// this project: the four lines the project names, looked up by their code.
package com.smart.api;

public enum NetLine {
    DEFAULT("DEFAULT", "默认"),
    CHINA_MOBILE("CHINA_MOBILE", "移动"),
    CHINA_UNICOM("CHINA_UNICOM", "联通"),
    CHINA_TELECOM("CHINA_TELECOM", "电信");

    public final String code;
    public final String label;

    NetLine(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    /** An unknown or null code gives DEFAULT. */
    public static NetLine getNetLine(String code) {
        for (NetLine line : values()) {
            if (line.code.equals(code)) {
                return line;
            }
        }
        return DEFAULT;
    }
}
