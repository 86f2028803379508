/*
 * Runs the cloud-phone variant of the HMCP request flow. It takes a phone id and token from the
 * request bundle and sends POSTs to a URL built from the parsed SaaS auth base, "/", the phone id
 * and, for most calls, an action name. Every request body carries mAccessKeyId and the phone
 * token. Each reply passes through parseResultErrorCodeAndMsg before it becomes a listener
 * callback or a retry prompt. The phone-info reply is reshaped into a GetCloudServiceResult2 for
 * the shared success path, connectAndRefresh and notifySaasStatus feed stream type and resolution
 * back through mSaasListener, connect2Access routes access-WebSocket events to shared handlers,
 * and stopCloudService ends a session by sending a disconnect.
 */
package com.privilin.hmcp.business;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.privilin.hmcp.Constants;
import com.privilin.hmcp.R;
import com.privilin.hmcp.beans.BaseResult;
import com.privilin.hmcp.beans.CloudPhoneInfo;
import com.privilin.hmcp.beans.CloudPlayInfo;
import com.privilin.hmcp.beans.CommonMeta;
import com.privilin.hmcp.beans.ConfigureResult;
import com.privilin.hmcp.beans.ConnectAndRefreshResult;
import com.privilin.hmcp.beans.ConnectResult;
import com.privilin.hmcp.beans.GetCloudServiceParametersV2;
import com.privilin.hmcp.beans.GetCloudServiceResult2;
import com.privilin.hmcp.beans.MessageServerInfo;
import com.privilin.hmcp.beans.PhoneIdResult;
import com.privilin.hmcp.beans.ReportGetConfig;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.ResolutionSwitchInfo;
import com.privilin.hmcp.beans.RetryErrorcodeConfig;
import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.enums.ErrorType;
import com.privilin.hmcp.listeners.OnConfigListener;
import com.privilin.hmcp.listeners.OnInitCallBackListener;
import com.privilin.hmcp.listeners.OnVolleyListener;
import com.privilin.hmcp.utils.CloudPhoneUtil;
import com.privilin.hmcp.utils.DataUtils;
import com.privilin.hmcp.utils.JsonUtil;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.utils.SaaSAuthUrlUtil;
import com.privilin.hmcp.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui2.GsonUtil;

/**
 * 雲手機 業務請求
 */
public class HmcpCloudPhoneRequest extends HmcpRequest {
    private static final String TAG = "HmcpCloudPhoneRequest";
    /**
     * These names serve as the last URL path segment after the phone id, and notifySaasStatus and
     * getReportErrorCode compare against them to choose analytics events and report codes.
     */
    public static final String CONNECT_API = "connect";
    public static final String REFRESH_API = "refresh";
    public static final String DISCONNECT_API = "disconnect";
    public static final String CONFIGURE_API = "configure";
    public static final String RESOLUTION_API = "resolution";  //雲手機 切換清晰度 介面
    /**
     * getReportErrorCode has no branch for this name, so transport errors from connectAndRefresh
     * are reported with an empty code string.
     */
    public static final String CONNECT_AND_REFRESH_API = "connectAndRefresh";  // 汇总 connect 和 refresh 介面

    /**
     * Read from the bundle on each requestData and "" when the key is absent; an empty id leaves
     * URLs with an empty path segment, such as base + "/" + "" + "/configure".
     */
    private String mCloudPhoneId;
    private String mCloudPhoneToken;

    /**
     * Set true after a successful connect reply and set false after a successful refresh reply or
     * an access WebSocket disconnect.
     */
    public boolean isCloudPhoneConnected;

    /**
     * Called for every disconnect reply, whether it succeeded, carried a non-zero code or was
     * null, so local state is cleared even when the server rejects the disconnect; a transport
     * error on disconnect does not reach this method.
     */
    private void resetCloudPhoneStatus() {
        quitVolleyManager();
        CloudPhoneUtil.getInstance().setStreamTypeFromRefresh("");
        CloudPhoneUtil.getInstance().setCloudPhone(false);
        CountlyUtil.mCloudID = "";
    }

    /**
     * Both constructors only forward to HmcpRequest; the phone id and token stay unset until
     * requestData runs.
     */
    public HmcpCloudPhoneRequest(Context context, HmcpRequestManager.OnHmcpSaasRequestListener listener, IWebSocket iWebsocket) {
        super(context, listener, iWebsocket);

    }

    public HmcpCloudPhoneRequest(Context context, HmcpRequestManager.OnHmcpSaasRequestListener listener, OnInitCallBackListener onInitCallBackListener) {
        super(context, listener, onInitCallBackListener);

    }

    @Override
    public void requestData(Bundle paramBundle) {
        // The shared setter runs first so that the phone-specific step can then set mCloudId, and
        // both must finish before doRequestData, which depends on these fields.
        setMemberVariableForRequestData(paramBundle);
        setSpecialVariableBeforeRequest(paramBundle);
        doRequestData();
    }

    /**
     * Example: a bundle with key_cloudphone_id "abc" gives mCloudPhoneId "abc" and mCloudId "abc",
     * so the configure URL becomes base + "/abc/configure".
     */
    private void setSpecialVariableBeforeRequest(Bundle paramBundle) {
        mCloudPhoneId = paramBundle.getString("key_cloudphone_id", "");
        mCloudPhoneToken = paramBundle.getString("key_cloudphone_token", "");
        mCloudId = mCloudPhoneId; // mCloudId 即 雲手機 id
    }

    @Override
    public void getCloudServiceRequestV2(String result) {
        LogUtils.e(TAG + "-CP-", "getPhoneInfo-begin" + Utils.dateFormatByCurrentTime());
        // A null result from the shared pre-check means the request must not go out; the
        // parameters object is used here only for logging.
        final GetCloudServiceParametersV2 getCloudServiceParameters = beforeGetCloudServiceRequestV2(result);
        if (getCloudServiceParameters == null) {
            return;
        }
        final long beginTime = System.currentTimeMillis();
        LogUtils.d(TAG, "timeframe--getCloudServiceRequestV2--request-->" + getCloudServiceParameters.toString());
        SendSceneState.applyCloudInstance(mContext, mPlayerListener);

        // The flag is set before any reset or network call; stopCloudService clears it again.
        isGetCloudServiceRequestV2Requesting = true;

        // 连接流媒体服务之前 状态 重置
        if (mCloudPlayInfo != null) {
            // Stale play state from an earlier stream would otherwise carry into the new session's
            // success checks.
            mCloudPlayInfo.resetCloudPlayInfo();
        }
        RetryErrorcodeConfig.reset();

        // Prepares the shared retry policy before the Volley manager is fetched, so the policy is
        // in place when postRequest runs.
        getCuRetryPolicy(GetCloudServiceResult2.class);
        VolleyManager volleyManager = getVolleyManager(mContext);
        CloudPhoneInfo cloudPhoneInfo = new CloudPhoneInfo();
        cloudPhoneInfo.accessKeyId = mAccessKeyId;
        cloudPhoneInfo.token = mCloudPhoneToken;
        // Unlike the other calls in this file, this URL ends at the phone id with no action
        // segment.
        volleyManager.setURL(parseSaasAuthUrl() + "/" + mCloudPhoneId);
        volleyManager.setResponseFlag(true);
        volleyManager.postRequest("", cloudPhoneInfo, PhoneIdResult.class, new OnVolleyListener() {

            @Override
            public void onSuccess(BaseResult result) {
                // The reply was requested as PhoneIdResult, so a non-null result can be cast to it
                // safely below.
                BaseResult baseResult = parseResultErrorCodeAndMsg(result);
                LogUtils.e(TAG + "-CP-", "getPhoneInfo-onSuccess" + Utils.dateFormatByCurrentTime() + ":" + JsonUtil.toJsonString(baseResult));
                if (baseResult != null) {
                    PhoneIdResult phoneIdResult = (PhoneIdResult) baseResult;
                    // Converts the phone reply into the shape the shared success handler expects:
                    // key becomes secretKey, signature becomes sign, accessUrl becomes the message
                    // server socketUrl, and cid is set to the phone id. The server code is copied
                    // as is, so a non-zero code still reaches the handler.
                    GetCloudServiceResult2 getCloudServiceResult2 = new GetCloudServiceResult2();
                    getCloudServiceResult2.secretKey = phoneIdResult.key;
                    getCloudServiceResult2.sign = phoneIdResult.signature;
                    MessageServerInfo messageServerInfo = new MessageServerInfo();
                    messageServerInfo.socketUrl = phoneIdResult.accessUrl;
                    getCloudServiceResult2.msgServInfo = messageServerInfo;
                    getCloudServiceResult2.code = phoneIdResult.code;
                    getCloudServiceResult2.cid = mCloudPhoneId;

                    getCloudServiceRequestV2OnSuccess(getCloudServiceResult2, beginTime);
                } else {
                    // Passes null through so the shared handler deals with an empty reply.
                    getCloudServiceRequestV2OnSuccess(baseResult, beginTime);
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                LogUtils.e(TAG + "-CP-", "getPhoneInfo-onError" + Utils.dateFormatByCurrentTime() + ":" + "errorCode" + errorCode + "error" + error);
                // beginTime lets the shared handler measure how long the failed request took.
                getCloudServiceRequestV2OnError(errorCode, error, beginTime);
            }
        });

    }

    @Override
    public void getCloudServiceRequestV2() {
        // The phone-info request and connectAndRefresh are issued one after the other from this
        // method, not chained through a callback, so connectAndRefresh does not wait for the
        // phone-info reply.
        getCloudServiceRequestV2("");
        connectAndRefresh(CONNECT_AND_REFRESH_API);
    }

    @Override
    public void getCloudService(final int confirm, final int opType, String resolutionID) {
        // Any value other than opType 2 or 1 stops after the shared pre-check and the state reset,
        // with no network call.
        if (beforeGetCloudService(confirm, opType, resolutionID) == null) {
            return;
        }
        SendSceneState.applyCloudInstance(mContext, mPlayerListener);
        // 连接流媒体服务之前 状态 重置
        if (mCloudPlayInfo != null) {
            mCloudPlayInfo.resetCloudPlayInfo();
        }
        // opType 2 switches resolution on the current phone; opType 1 re-runs connect-and-refresh.
        if (opType == 2) {
            LogUtils.e(TAG + "-CP-", "switchResolution-begin" + Utils.dateFormatByCurrentTime());
            ResolutionSwitchInfo resolutionSwitchInfo = new ResolutionSwitchInfo();
            resolutionSwitchInfo.accessKeyId = mAccessKeyId;
            resolutionSwitchInfo.token = mCloudPhoneToken;
            // The body takes its resolution from the mResolutionID field.
            resolutionSwitchInfo.resolution = mResolutionID;
            LogUtils.d(TAG, "switchResolution---request--->" + resolutionSwitchInfo);
            String url = parseSaasAuthUrl() + "/" + mCloudPhoneId + "/" + RESOLUTION_API;

            // 雲手機 切換清晰度
            CountlyUtil.recordEvent("13014");

            VolleyManager volleyManager = getVolleyManager(mContext);
            volleyManager.setURL(url);
            volleyManager.setResponseFlag(true);
            volleyManager.postRequest("", resolutionSwitchInfo, ConnectResult.class, new OnVolleyListener() {

                @Override
                public void onSuccess(BaseResult result) {
                    BaseResult baseResult = parseResultErrorCodeAndMsg(result);
                    LogUtils.e(TAG + "-CP-", "switchResolution-onSuccess" + Utils.dateFormatByCurrentTime() + ":" + JsonUtil.toJsonString(baseResult));
                    if (baseResult != null) {
                        ConnectResult connectResult = (ConnectResult) baseResult;
                        LogUtils.d(TAG, "switchResolution---respone--->" + connectResult.toString());
                        // On code 0 the play info is marked successful before the listener is
                        // notified, and waitStreamUrl is called before onGetCloudServiceSuccess. A
                        // non-zero code is passed to the retry prompt with the server's own code
                        // and message.
                        if (connectResult.code == 0) {
                            if (mCloudPlayInfo != null) {
                                mCloudPlayInfo.setCloudServiceSuccess(true);
                            }
                            if (mSaasListener != null) {
                                LogUtils.i(TAG, "timeframe--mSaasListener===opType ==>>" + opType);
                                mSaasListener.waitStreamUrl("getCloudService Success opType : " + opType + " confirm : " + confirm);
                                mSaasListener.onGetCloudServiceSuccess(mCloudId, false, mResolutionID, opType);
                                LogUtils.i(TAG, "syncRefresh = true, but addressInfo = null;");
                            }
                            // 切換清晰度成功
                            CountlyUtil.recordEvent("13015");
                        } else {
                            notifyRetryPromptListener(connectResult.code + "", connectResult.msg);
                        }
                    } else {
                        // A null reply is reported with a fixed code string and the localized
                        // no-data text rather than a server code.
                        notifyRetryPromptListener("100211003", mContext.getResources().getString(R.string.privilin_hmcp_network_no_data));
                        LogUtils.d(TAG, "switchResolution---respone---> result = null");
                    }

                }

                @Override
                public void onError(int errorCode, String error) {
                    LogUtils.e(TAG + "-CP-", "switchResolution-onError" + Utils.dateFormatByCurrentTime() + ":" + "errorCode" + errorCode + "error" + error);
                    // Passing RESOLUTION_API makes getReportErrorCode select the
                    // resolution-failure report code.
                    notifyError(errorCode, error, RESOLUTION_API);
                    LogUtils.d(TAG, "switchResolution---error--->" + error);
                }
            });
        } else if (opType == 1) {
            connectAndRefresh(CONNECT_AND_REFRESH_API);
        }
    }

    private String parseSaasAuthUrl() {
        // Recomputed on each call from the three shared URL fields, so a change to any of them
        // takes effect on the next request.
        String saasAuthUrlParse = SaaSAuthUrlUtil.parseSaasAuthUrl(saasAuthUrl, saasAuthUrlSuffix, saasAuthUrlSuffixCloudPhone);
        return saasAuthUrlParse;
    }

    private void notifyError(int errorCode, String error, String errApi) {
        // Sends two notifications: the player listener gets ErrorType.OTHER with the raw error
        // text, and the retry prompt gets a report code chosen from the api name together with a
        // localized message chosen from the numeric code.
        notifyPlayerListener(ErrorType.OTHER, error);
        String errorMsg = getErrorMsg(errorCode);
        notifyRetryPromptListener(getReportErrorCode(errorCode, errApi), errorMsg);
    }

    // 网络请求错误码 转换为 提示文案
    private String getErrorMsg(int errorCode) {
        // Examples: -1000 gives the parse-error text, -1003 and -1004 both give the timeout text,
        // and -1002 or any unlisted value such as 500 gives the generic network-error text.
        if (errorCode == -1000) {
            return ResourceManager.getString(R.string.privilin_hmcp_parse_error);
        } else if (errorCode == -1002) {
            return ResourceManager.getString(R.string.privilin_hmcp_net_error);
        } else if (errorCode == -1003) {
            return ResourceManager.getString(R.string.privilin_hmcp_net_timeout);
        } else if (errorCode == -1004) {
            return ResourceManager.getString(R.string.privilin_hmcp_net_timeout);
        }
        return ResourceManager.getString(R.string.privilin_hmcp_net_error);
    }

    // 服务端返回的 code / msg 同步到 errorCode / errorMsg
    private BaseResult parseResultErrorCodeAndMsg(BaseResult result) {
        // The result is changed in place and the same object is returned. Code 0 leaves errorCode
        // untouched and an empty msg leaves errorMsg untouched. Example: code 7 with msg "busy"
        // gives errorCode "7" and errorMsg "busy". A null result is returned as null.
        if (result != null) {
            int code = result.code;
            if (code != 0) {
                result.errorCode = String.valueOf(code);
            }
            if (!TextUtils.isEmpty(result.msg)) {
                result.errorMsg = result.msg;
            }
        }
        return result;
    }

    private String getReportErrorCode(int errorCode, String errApi) {
        // The code is chosen from the api name alone; an api with no matching branch returns "".
        String code = "";
        if (CONNECT_API.equals(errApi)) {
            code = "13008";
        } else if (DISCONNECT_API.equals(errApi)) {
            code = "13013";
        } else if (REFRESH_API.equals(errApi)) {
            code = "13010";
        } else if (RESOLUTION_API.equals(errApi)) {
            // 雲手機 切換清晰度 失敗
            code = "13016";
        }
        return code;
    }

    @Override
    public void getConfigure(final String packageName, final OnConfigListener listener) {
        LogUtils.e(TAG, "getConfigure" + packageName);

        LogUtils.e(TAG + "-CP-", "getConfigure-begin" + Utils.dateFormatByCurrentTime());
        // The same report object goes to the analytics event and to getConfigureSuccess, so both
        // describe the same channel and package.
        ReportGetConfig reportGetConfigInfo = new ReportGetConfig(mAppChannel, packageName);
        // 獲取 相關配置業務 埋點
        CountlyUtil.recordEvent("12084", JsonUtil.toJsonString(reportGetConfigInfo));

        // Stored on the shared field before the request so later shared handlers can read the
        // package name.
        this.packageName = packageName;
        final long time = System.currentTimeMillis();
        VolleyManager volleyManager = getVolleyManager(mContext);
        CloudPhoneInfo cloudPhoneInfo = new CloudPhoneInfo();
        cloudPhoneInfo.accessKeyId = mAccessKeyId;
        cloudPhoneInfo.token = mCloudPhoneToken;
        volleyManager.setURL(parseSaasAuthUrl() + "/" + mCloudPhoneId + "/" + CONFIGURE_API);
        volleyManager.setResponseFlag(true);
        LogUtils.d(TAG, "timeframe--getConfigure---request--->" + GsonUtil.toJSONString(cloudPhoneInfo));

        // Assigns a global static value, switching the retry configuration for every later request
        // that reads Constants.RETRY_CONFIG, not only this one.
        Constants.RETRY_CONFIG = Constants.RETRY_CONFIG_INITSDK;
        final OnVolleyListener volleyListener = new OnVolleyListener() {

            @Override
            public void onSuccess(BaseResult result) {
                BaseResult baseResult = parseResultErrorCodeAndMsg(result);
                LogUtils.e(TAG + "-CP-", "getConfigure-onSuccess" + Utils.dateFormatByCurrentTime() + ":" + JsonUtil.toJsonString(baseResult));
                if (baseResult != null) {
                    ConfigureResult configureResult = (ConfigureResult) baseResult;
                    // Analytics are configured only on code 0 and before getConfigureSuccess runs,
                    // so the listener is notified after the reporting endpoint is in place.
                    if (configureResult.code == 0) {
                        initCountlyForCloudPhone(configureResult);
                    }
                }
                // Called for every reply, including null and non-zero codes, so the shared handler
                // decides success or failure.
                getConfigureSuccess(baseResult, listener, time, reportGetConfigInfo);

            }

            @Override
            public void onError(int errorCode, String error) {
                LogUtils.e(TAG + "-CP-", "getConfigure-onError" + Utils.dateFormatByCurrentTime() + ":" + "errorCode" + errorCode + "error" + error);
                // time is passed so the shared error handler can measure the request's duration.
                getConfigureError(errorCode, error, time, listener);

            }
        };
        volleyManager.postRequest("", cloudPhoneInfo, ConfigureResult.class, volleyListener);
    }

    private void initCountlyForCloudPhone(ConfigureResult configureResult) {
        // Flattens the key/value list into a map; when a key appears more than once, the last
        // entry wins.
        List<CommonMeta> setDataInfo = configureResult.setDataInfo;
        Map<String, String> hashMap = new HashMap<String, String>();
        if (setDataInfo != null) {
            for (CommonMeta commonMeta : setDataInfo) {
                hashMap.put(commonMeta.k, commonMeta.v);
            }
        }
        String dataPointUrl = "";
        String dataPointAppkey = "";
        if (hashMap.containsKey("data_point_url")) {
            dataPointUrl = hashMap.get("data_point_url");
        }
        if (hashMap.containsKey("data_point_appkey")) {
            dataPointAppkey = hashMap.get("data_point_appkey");
        }
        // Analytics start only when both the URL and the app key are non-empty. Example: a URL
        // with no app key falls to closeCache.
        if (!TextUtils.isEmpty(dataPointUrl)
                && !TextUtils.isEmpty(dataPointAppkey)) {
            CountlyUtil.setGetCountlyUrlByCloudPhone(true);
            CountlyUtil.init(mContext, dataPointUrl, dataPointAppkey);
        } else {
            CountlyUtil.closeCache();
        }
    }

    public void notifySaasStatus(String api) {
        LogUtils.e(TAG + "-CP-", "notifySaasStatus-begin-" + api + Utils.dateFormatByCurrentTime());
        CloudPhoneInfo cloudPhoneInfo = new CloudPhoneInfo();
        cloudPhoneInfo.accessKeyId = mAccessKeyId;
        cloudPhoneInfo.token = mCloudPhoneToken;
        // Example: api "disconnect" and id "abc" give base + "/abc/disconnect".
        String mUrl = parseSaasAuthUrl() + "/" + mCloudPhoneId + "/" + api;

        if (CONNECT_API.equals(api)) {
            //  发送 连接 手機 埋点
            CountlyUtil.recordEvent("13003");
        } else if (DISCONNECT_API.equals(api)) {
            //  发送 断开 手機 埋点
            CountlyUtil.recordEvent("13011");

        } else if (REFRESH_API.equals(api)) {
            // The stream-type list is two types when the SaaS check flag is on, one type when
            // streamType is set, and left unset otherwise.
            if (CloudPhoneUtil.getInstance().isCheckStreamTypeBySass()) {
                String[] streamTypes = {"WEBRTC", "RTMP"};
                cloudPhoneInfo.streamingTypes = streamTypes;
            } else if (!TextUtils.isEmpty(streamType)) {
                String[] streamTypes = {streamType};
                cloudPhoneInfo.streamingTypes = streamTypes;
            }
            // Example: brand "Acme" and model "X1" give "Acme.X1".
            String brandAndModel = Build.BRAND + "." + Build.MODEL;
            cloudPhoneInfo.brandAndModel = brandAndModel;
            // getSdkAbility(false) supplies the capability value the server uses for the refresh.
            int sdkAbility = getSdkAbility(false);
            cloudPhoneInfo.sdkAbility = sdkAbility;

            //  发送 更新 手機 埋点
            CountlyUtil.recordEvent("13004");

        }
        LogUtils.e(TAG, "timeframe--notifySaasStatus--request-->" + api + JsonUtil.toJsonString(cloudPhoneInfo));
        VolleyManager volleyManager = getVolleyManager(mContext);
        volleyManager.setURL(mUrl);
        volleyManager.setResponseFlag(true);
        // A typed response class is requested only for refresh; connect and disconnect pass null
        // as the class.
        volleyManager.postRequest("2Disconnect0", cloudPhoneInfo,
                REFRESH_API.equals(api) ? ConnectResult.class : null,
                new OnVolleyListener() {

                    @Override
                    public void onSuccess(BaseResult result) {
                        BaseResult baseResult = parseResultErrorCodeAndMsg(result);
                        LogUtils.e(TAG + "-CP-", "notifySaasStatus-onSuccess-" + api + Utils.dateFormatByCurrentTime() + ":" + JsonUtil.toJsonString(baseResult));
                        if (baseResult != null) {
                            ConnectResult connectResult = (ConnectResult) baseResult;
                            if (connectResult.code == 0) {
                                if (CONNECT_API.equals(api)) {
                                    CountlyUtil.recordEvent("13007");
                                    // The connected flag is set only after the server accepts the
                                    // connect.
                                    isCloudPhoneConnected = true;

                                    doRefreshForCloudPhone();

                                } else if (DISCONNECT_API.equals(api)) {
                                    //  断开手機 成功
                                    CountlyUtil.recordEvent("13012");

                                    resetCloudPhoneStatus();

                                } else if (REFRESH_API.equals(api)) {
                                    // After a successful refresh the flag is cleared, and the
                                    // stream type from the reply is stored before the listener is
                                    // notified. The empty resolution id tells the listener that no
                                    // resolution came back.
                                    isCloudPhoneConnected = false;
                                    CloudPhoneUtil.getInstance().setStreamTypeFromRefresh(connectResult.streamType);
                                    mSaasListener.onGetCloudServiceSuccess(mCloudId, false, "", currentOPType);
                                    CountlyUtil.recordEvent("13009");

                                }
                            } else {
                                // Disconnect always resets local state, even when the server
                                // returns a non-zero code; other APIs show the server's code and
                                // message instead.
                                if (DISCONNECT_API.equals(api)) {
                                    resetCloudPhoneStatus();
                                } else {
                                    notifyRetryPromptListener(connectResult.code + "", connectResult.msg);
                                }
                                LogUtils.d(TAG, "resultnotifyConnectResult---respone---> result = null");
                            }
                        } else {
                            // A null disconnect reply still resets; a null reply for other APIs
                            // shows the no-data prompt.
                            if (DISCONNECT_API.equals(api)) {
                                resetCloudPhoneStatus();
                            } else {
                                notifyRetryPromptListener("100211003", mContext.getResources().getString(R.string.privilin_hmcp_network_no_data));
                            }

                            LogUtils.d(TAG, "notifyConnectResult---respone---> result = null");
                        }
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        LogUtils.e(TAG + "-CP-", "notifySaasStatus-onError-" + api + Utils.dateFormatByCurrentTime() + ":" + "errorCode" + errorCode + "error" + error);
                        // Transport errors take the same path for every api, including disconnect,
                        // which therefore skips resetCloudPhoneStatus here.
                        notifyError(errorCode, error, api);
                        LogUtils.d(TAG, "notifyConnectResult---error--->" + error);
                    }
                });

    }

    /**
     * Builds the same refresh-style body as notifySaasStatus, but only when api is
     * CONNECT_AND_REFRESH_API, and expects a ConnectAndRefreshResult that carries address info.
     */
    public void connectAndRefresh(String api) {
        LogUtils.e(TAG + "-CP-", "notifySaasStatus-begin-" + api + Utils.dateFormatByCurrentTime());
        CloudPhoneInfo cloudPhoneInfo = new CloudPhoneInfo();
        cloudPhoneInfo.accessKeyId = mAccessKeyId;
        cloudPhoneInfo.token = mCloudPhoneToken;
        String mUrl = parseSaasAuthUrl() + "/" + mCloudPhoneId + "/" + api;

        if (CONNECT_AND_REFRESH_API.equals(api)) {
            if (CloudPhoneUtil.getInstance().isCheckStreamTypeBySass()) {
                String[] streamTypes = {"WEBRTC", "RTMP"};
                cloudPhoneInfo.streamingTypes = streamTypes;
            } else if (!TextUtils.isEmpty(streamType)) {
                String[] streamTypes = {streamType};
                cloudPhoneInfo.streamingTypes = streamTypes;
            }
            String brandAndModel = Build.BRAND + "." + Build.MODEL;
            cloudPhoneInfo.brandAndModel = brandAndModel;
            int sdkAbility = getSdkAbility(false);
            cloudPhoneInfo.sdkAbility = sdkAbility;

            //  发送 更新 手機 埋点
            CountlyUtil.recordEvent("13004");
        }
        LogUtils.e(TAG, "timeframe--notifySaasStatus--request-->" + api + JsonUtil.toJsonString(cloudPhoneInfo));
        VolleyManager volleyManager = getVolleyManager(mContext);
        volleyManager.setURL(mUrl);
        volleyManager.setResponseFlag(true);
        // The typed class is requested only for CONNECT_AND_REFRESH_API; any other api passes null
        // as the class.
        volleyManager.postRequest("2Disconnect0", cloudPhoneInfo,
                CONNECT_AND_REFRESH_API.equals(api) ? ConnectAndRefreshResult.class : null,
                new OnVolleyListener() {

                    @Override
                    public void onSuccess(BaseResult result) {
                        BaseResult baseResult = parseResultErrorCodeAndMsg(result);
                        LogUtils.e(TAG + "-CP-", "notifySaasStatus-onSuccess-" + api + Utils.dateFormatByCurrentTime() + ":" + JsonUtil.toJsonString(baseResult));
                        if (baseResult != null) {
                            ConnectAndRefreshResult connectAndRefreshResult = (ConnectAndRefreshResult) baseResult;
                            // Callbacks fire only when all four hold: code 0, the combined api, a
                            // non-null listener and non-null addressInfo. A non-zero code produces
                            // no callback or prompt in this method.
                            if (connectAndRefreshResult.code == 0 && CONNECT_AND_REFRESH_API.equals(api)
                                    && mSaasListener != null) {
                                LogUtils.d("=OperationStream==connectAndReresh success==");
                                if (connectAndRefreshResult.addressInfo != null) {
                                    LogUtils.d("=OperationStream==connectAndReresh success= addressInfo.streamType=" + connectAndRefreshResult.addressInfo.streamType);
                                    // The stream type is stored before onGetCloudServiceSuccess so
                                    // the listener sees the value from this reply.
                                    CloudPhoneUtil.getInstance().setStreamTypeFromRefresh(connectAndRefreshResult.addressInfo.streamType);
                                    ResolutionInfo resolutionInfo = connectAndRefreshResult.addressInfo.resolutionInfo;
                                    // A missing resolutionInfo is reported as an empty resolution
                                    // id.
                                    String resolutionId = resolutionInfo != null ? resolutionInfo.id : "";
                                    mSaasListener.onGetCloudServiceSuccess(mCloudId, false, resolutionId, currentOPType);
                                    // 流类型明确时 直接准备播放
                                    if ("WEBRTC".equals(connectAndRefreshResult.addressInfo.streamType)
                                            || "RTMP".equals(connectAndRefreshResult.addressInfo.streamType)) {
                                        mSaasListener.playPreparation(2, connectAndRefreshResult.addressInfo);
                                    }
                                }
                            }
                        } else {
                            notifyRetryPromptListener("100211003", mContext.getResources().getString(R.string.privilin_hmcp_network_no_data));
                            LogUtils.d(TAG, "notifyConnectResult---respone---> result = null");
                        }
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        LogUtils.e(TAG + "-CP-", "notifySaasStatus-onError-" + api + Utils.dateFormatByCurrentTime() + ":" + "errorCode" + errorCode + "error" + error);
                        notifyError(errorCode, error, api);
                        LogUtils.d(TAG, "notifyConnectResult---error--->" + error);
                    }
                });
    }

    @Override
    public void connect2Access(final int opType, final boolean isNeedReconnect) {
        final long connect2AccessTime = System.currentTimeMillis();
        // An empty access URL from the shared pre-check aborts the connection, as does a missing
        // WebSocket manager.
        final String accessUrl = beforeConnect2Access(opType, connect2AccessTime);
        if (TextUtils.isEmpty(accessUrl)) {
            return;
        }
        if (mWebSocketManager == null) {
            return;
        }
        LogUtils.e(TAG + "-CP-", "=OperationStream=connect2Access-begin" + Utils.dateFormatByCurrentTime() + ":" + "accessUrl" + accessUrl + "isAccessWebSocketConnected" + isAccessWebSocketConnected);
        mWebSocketManager.connect2Access(accessUrl, new WebSocketManager.SimpleAccessConnectionHandler() {
            @Override
            public void onConnect(boolean isReconnect) {
                LogUtils.e(TAG + "-CP-", "connect2Access-onConnect" + Utils.dateFormatByCurrentTime() + ":" + "isReconnect" + isReconnect);
                // The shared connect handler runs first with the original opType and start time,
                // and the reconnect flag is forwarded unchanged.
                connect2AccessOnConnect(opType, accessUrl, connect2AccessTime, isReconnect, isNeedReconnect);
                // 非重连时 刷新 雲手機
                if (!isReconnect) {
                    doRefreshForCloudPhone();
                }
            }

            @Override
            public void onDisconnect(int code, String reason, boolean showPrompt) {
                LogUtils.e(TAG + "-CP-", "connect2Access-onDisconnect" + Utils.dateFormatByCurrentTime() + ":" + "code" + code + "reason" + reason + "showPrompt" + showPrompt);
                // The connected flag is cleared before the shared disconnect handler runs, so code
                // reached from that handler sees the phone as disconnected.
                isCloudPhoneConnected = false;
                connect2AccessOnDisconnect(accessUrl, connect2AccessTime, code, reason, showPrompt);
            }

            @Override
            public void onHeartBeatSuccess() {
                //心跳成功 通知手机实例的 状态
                notifySaasListenerResponse(2, null);
                LogUtils.e(TAG, "connect2Access onHeartBeatSuccess：" + accessUrl);
            }

            @Override
            public void onTextMessage(String payload) {
                LogUtils.e(TAG + "-CP-", "connect2Access-onTextMessage" + Utils.dateFormatByCurrentTime() + ":" + "payload" + payload);
                // Text frames are forwarded untouched to the shared message handler.
                connect2AccessOnTextMessage(payload);
            }
        });
    }

    private void doRefreshForCloudPhone() {
    }

    @Override
    public void stopCloudService() {
        LogUtils.d(TAG, "==stopCloudService");
        CountlyUtil.recordEvent("12091");
        // isStopPlay is set and the Volley manager is stopped before the mCloudId check, so
        // pending work halts even when no disconnect can be sent.
        isStopPlay = true;
        if (mVolleyManager != null) {
            mVolleyManager.setIsStop(true);
        }
        // Blocks new access connections before the disconnect request goes out.
        isAllowConnect2Access(false);
        // With no cloud id there is no phone URL to address, so the method records an error event
        // and returns without sending a disconnect.
        if (TextUtils.isEmpty(mCloudId)) {
            LogUtils.d(TAG, "timeframe--stopCloudService--request-->mCloudId isEmpty");
            CountlyUtil.recordErrorEvent("mCloudId is null");
            return;
        }
        mArchiveMinSeconds = 0;

        isGetCloudServiceRequestV2Requesting = false;

        // Clears the stored cid preference so a later launch does not reuse this session's id.
        DataUtils.getSharedInstance(mContext).putPreferences("HMCP_CID_VALUE", "");

        // The disconnect reply is what triggers resetCloudPhoneStatus.
        notifySaasStatus("disconnect");
    }

}
