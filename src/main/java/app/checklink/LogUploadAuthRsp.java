/*
 * Models the authorization response for log upload: an ApiResponse whose data holds a report
 * config id and an upload target. UploadConfig carries the URL, method and header pairs that
 * LogUploadTask passes on to the uploader. Each nested type is a mutable Serializable bean with
 * its own toString.
 */
package app.checklink;

import app.decoder.StringUtils;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 日志上报鉴权返回数据
 */
public final class LogUploadAuthRsp extends ApiResponse<LogUploadAuthRsp.RspData> implements Serializable {

    /**
     * Backing field for the overridden getData and setData.
     */
    private RspData data;

    @Override
    public RspData getData() {
        return data;
    }

    @Override
    public void setData(RspData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The label printed is LogFileUploadAuthRsp, not the class name, so log searches must use
        // that string.
        return StringUtils.newBuilder("LogFileUploadAuthRsp{").append("data=").append(data).append('}').toString();
    }

    /**
     * Response payload: a config id paired with the settings that say where and how to upload.
     */
    public static final class RspData implements Serializable {

        private String logReportConfigId;

        private UploadConfig uploadConfig;

        public String getLogReportConfigId() {
            return logReportConfigId;
        }

        public UploadConfig getUploadConfig() {
            return uploadConfig;
        }

        public void setLogReportConfigId(String logReportConfigId) {
            this.logReportConfigId = logReportConfigId;
        }

        public void setUploadConfig(UploadConfig uploadConfig) {
            this.uploadConfig = uploadConfig;
        }

        @Override
        public String toString() {
            return StringUtils.newBuilder("RspData{").append("logReportConfigId='").append(logReportConfigId).append('\'').append(", uploadConfig=").append(uploadConfig).append('}').toString();
        }

    }

    /**
     * Target of one upload; LogUploadTask hands this object unchanged to
     * LogUploadHelper2.uploadLogFile.
     */
    public static final class UploadConfig implements Serializable {

        private String url;

        private String method;

        /**
         * May be null when never set; toString then prints null through Arrays.toString.
         */
        private Header[] headers;

        public Header[] getHeaders() {
            return headers;
        }

        public String getMethod() {
            return method;
        }

        public String getUrl() {
            return url;
        }

        public void setHeaders(final Header[] headers) {
            this.headers = headers;
        }

        public void setMethod(final String method) {
            this.method = method;
        }

        public void setUrl(final String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return StringUtils.newBuilder("UploadConfig{").append("url='").append(url).append('\'').append(", method='").append(method).append('\'').append(", headers=").append(Arrays.toString(headers)).append('}').toString();
        }

    }

    /**
     * One key and value pair from the upload header array.
     */
    public static final class Header implements Serializable {

        private String key;

        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return StringUtils.newBuilder("Header{").append("key='").append(key).append('\'').append(", value='").append(value).append('\'').append('}').toString();
        }

    }


}
