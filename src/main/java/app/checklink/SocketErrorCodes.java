/*
 * Static table mapping socket close codes to ErrorInfo records, each pairing the code with an
 * SDK-level code and a Chinese message. The static initializer fills the table once, and it is
 * read through the public map. getSocketErr looks a code up and falls back to the 1099 entry for
 * anything unlisted.
 */
package app.checklink;

import java.io.Serializable;
import java.util.HashMap;

public final class SocketErrorCodes implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Raw map keyed by boxed Integer codes with ErrorInfo values, so readers must cast what get
     * returns.
     */
    public static final HashMap errorsByCode = new HashMap<>();

    static {
        // Negative keys are local states rather than received close frames. Their SDK codes count
        // down from 60501099, e.g. -1 maps to 60501098 and -3 to 60501096.
        errorsByCode.put(-1,
                new ErrorInfo(60501098, -1, "推流服务未连接"));
        errorsByCode.put(-2,
                new ErrorInfo(60501097, -2, "推流连接关闭时出现了错"));
        errorsByCode.put(-3,
                new ErrorInfo(60501096, -3, "推流连接被刷新并关闭"));

        // From 1000 on, the keys follow the standard WebSocket close codes and each SDK code is
        // 60501000 plus the offset, e.g. 1009 gives 60501009. 1004 has no entry, so it falls back
        // to 1099.
        errorsByCode.put(1000,
                new ErrorInfo(60501000, 1000, "推流连接正常关闭"));

        errorsByCode.put(1001,
                new ErrorInfo(60501001, 1001, "即将停止使用或断开网络连接"));

        errorsByCode.put(1002,
                new ErrorInfo(60501002, 1002, "服务器错误导致连接断开"));

        errorsByCode.put(1003,
                new ErrorInfo(60501003, 1003, "接收到了无法接受的数据类型而关闭连接"));

        errorsByCode.put(1005,
                new ErrorInfo(60501005, 1005, "没有收到状态码（由对方发送了一个空的关闭帧）"));

        errorsByCode.put(1006,
                new ErrorInfo(60501006, 1006, "连接被异常关闭，没有发送关闭帧"));

        errorsByCode.put(1007,
                new ErrorInfo(60501007, 1007, "接收到的消息数据不符合消息类型的要求导致关闭连接"));

        errorsByCode.put(1008,
                new ErrorInfo(60501008, 1008, "违反了策略而被关闭"));

        errorsByCode.put(1009,
                new ErrorInfo(60501009, 1009, "缓冲区过大而被关闭"));

        errorsByCode.put(1010,
                new ErrorInfo(60501010, 1010, "客户端终止连接"));

        errorsByCode.put(1011,
                new ErrorInfo(60501011, 1011, "务器遇到意外情况，无法完成请求"));

        errorsByCode.put(1012,
                new ErrorInfo(60501012, 1012, "服务正在重启"));

        errorsByCode.put(1013,
                new ErrorInfo(60501013, 1013, "服务过载"));

        errorsByCode.put(1014,
                new ErrorInfo(60501014, 1014, "服务端错误"));
        errorsByCode.put(1015,
                new ErrorInfo(60501015, 1015, "连接被关闭，TLS握手失败"));

        errorsByCode.put(1099,
                new ErrorInfo(60501099, 1099, "websocket未知异常"));
    }

    /**
     * Value record with no setters: SDK code, original socket code and message.
     */
    public static final class ErrorInfo implements Serializable {
        private static final long serialVersionUID = 1;
        private int sdkCode, socketCode;
        private String errMsg;
        public ErrorInfo(int sdkCode, int socketCode, String errMsg) {
            this.socketCode = socketCode;
            this.errMsg = errMsg;
            this.sdkCode = sdkCode;
        }
        public String getErrMsg() { return errMsg; }
        public int getSdkCode() { return sdkCode; }
        public int getSocketCode() { return socketCode; }
    }
    /**
     * Example: getSocketErr(1004) finds no entry, switches to 1099 and returns the unknown-error
     * record with SDK code 60501099, while getSocketErr(1006) returns its own record. The result
     * is non-null as long as the 1099 entry stays in the map.
     */
    public static ErrorInfo getSocketErr(int origCode) {
        int code = origCode;
        ErrorInfo errorInfo = (ErrorInfo)errorsByCode.get(new Integer(code));
        // not defined， use 1099 (websocket未知异常)
        if (errorsByCode.get(code) == null) {
            code = 1099;
            errorInfo = (ErrorInfo)errorsByCode.get(new Integer(code));
        }
        return errorInfo;
    }
}
