// Plain stand-in for the "smart" cloud-phone SDK's line-switch errors (com.smart.api.NetLineErr),
// written for this project.
package com.smart.api;

public enum NetLineErr {
    IS_STOP(60505001, "推流已停止"),
    CONF_NOT_CHANGE(60505002, "线路未变化"),
    NOT_EXIST_ERR(60505003, "线路不存在"),
    CONF_ERR(60505004, "线路配置错误");

    private final int code;
    private final String msg;

    NetLineErr(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
