/*
 * Declares the contract of the cloud-play video view. Callers start a session with play, startPlay
 * or playForTesting, steer it through stream-type, resolution, input-method, key and message
 * calls, and end it with stopAndDismiss, release or releaseNotStop. Results come back in two ways:
 * through listeners and callbacks registered with the set...Listener and set...Callback methods,
 * and through listeners passed straight into calls such as sendMessage, requestRemoteImageList,
 * getPinCode and startLiving. Several operations have overloads (play, release, startPlay,
 * resetInputTimer, onSwitchResolution), and the implementing class decides how they differ. The
 * interface holds no state and imposes no call order, so any ordering rule belongs to the
 * implementation.
 */
package com.privilin.hmcp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.privilin.hmcp.beans.ButtonMappings;
import com.privilin.hmcp.beans.CloudFile;
import com.privilin.hmcp.beans.CloudPlayInfo;
import com.privilin.hmcp.beans.Control;
import com.privilin.hmcp.beans.IntentExtraData;
import com.privilin.hmcp.beans.IntroImageInfo;
import com.privilin.hmcp.beans.PlayStreamPayloadData;
import com.privilin.hmcp.beans.PlayTestData;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.SwitchStreamTypeData;
import com.privilin.hmcp.beans.TipsInfo;
import com.privilin.hmcp.beans.UserInfo;
import com.privilin.hmcp.beans.VideoDelayInfo;
import com.privilin.hmcp.business.TransferHelper;
import com.privilin.hmcp.enums.ELivingCapabilityStatus;
import com.privilin.hmcp.enums.KeyType;
import com.privilin.hmcp.enums.MessageType;
import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.enums.WsMessageType;
import com.privilin.hmcp.listeners.CloudOperationListener;
import com.privilin.hmcp.listeners.HmFrameCallback;
import com.privilin.hmcp.listeners.HmStreamerIPCallback;
import com.privilin.hmcp.listeners.HmcpPlayerListener;
import com.privilin.hmcp.listeners.HmcpUIListener;
import com.privilin.hmcp.listeners.ISeiListener;
import com.privilin.hmcp.listeners.OnCloudImageListListener;
import com.privilin.hmcp.listeners.OnContronListener;
import com.privilin.hmcp.listeners.OnLivingListener;
import com.privilin.hmcp.listeners.OnSendMessageListener;
import com.privilin.hmcp.listeners.OnSendWsMessageListener;
import com.privilin.hmcp.listeners.OnStreamTypeChangeListener;
import com.privilin.hmcp.listeners.OnUpdataGameUIDListener;
import com.privilin.hmcp.listeners.SwitchIMECallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.privilin.ijk.media.player.IMediaPlayer;

/**
 * HmcpVideoView 接口
 */
public interface IHmcpVideoView {

    /**
     * 获取云机播放信息
     */
    CloudPlayInfo getCloudPlayInfo();

    /**
     * 获取IMediaPlayer
     *
     * @param switchIme
     */
    IMediaPlayer getIMediaPlayer(boolean switchIme);

    /**
     * 获取推流地址
     */
    String getStreamUrl();

    /**
     * 获取当前拉流域名
     */
    String getStreamingDomain();

    /**
     * Returns the app name as a String; no null or empty rule is declared, so callers should guard
     * for both.
     */
    String getAppName();

    /**
     * 获取当前分辨率信息
     */
    ResolutionInfo getResolutionInfo();

    /**
     * 获取云机流分辨率信息
     */
    List<ResolutionInfo> getResolutionList();

    /**
     * 获取云端期待缩放的分辨率
     */
    ResolutionInfo getSetResolution();

    /**
     * 获取当前的分辨率
     */
    ResolutionInfo getCurResolution();

    /**
     * 获取input url
     */
    String getInputUrl();


    /**
     * 获取云机服务状态码
     */
    String getCloudPlayStatusCode();

    /**
     * 获取直播推流能力状态
     */
    ELivingCapabilityStatus getLivingCapabilityStatus();

    /**
     * Returns meta entries as a String-to-String HashMap, the same map shape that
     * IMEConfig.parseConfig reads keys such as ime_switch_enable from.
     */
    HashMap<String, String> getMetaInfos();

    /**
     * 设置窗口的宽
     *
     * @param width
     */
    void setScreenWidth(int width);

    /**
     * 设置窗口的高
     *
     * @param height
     */
    void setScreenHeight(int height);

    /**
     * Read side of setScreenWidth; the int has no declared unit or range.
     */
    int getScreenWidth();

    /**
     * Read side of setScreenHeight; like getScreenWidth it declares no unit or range.
     */
    int getScreenHeight();

    /**
     * 设置云机屏幕方向
     */
    void setScreenOrientation(ScreenOrientation screenOrientation);

    /**
     * 获取云机屏幕方向
     */
    ScreenOrientation getScreenOrientation();

    /**
     * 打开屏幕方向自适应开关
     */
    void enableOrientationAdapt(boolean enable);

    /**
     * 获取网络链路信息
     */
    ArrayList getNetText();

    /**
     * 转发传人的Intent的extra数据
     */
    void setExtraData(IntentExtraData data);

    /**
     * Registers the ISeiListener; the signature does not rule out null, so what a null argument
     * does depends on the implementation.
     */
    void setSeiListener(ISeiListener listener);

    /**
     * 停止并关闭
     *
     * @param activity
     * @param conid
     */
    void stopAndDismiss(Activity activity, int conid);

    /**
     * 获取云机流画质提示语
     */
    List<TipsInfo> getTipsInfo();

    /**
     * No-argument start of playback; play(Bundle) further down is the overload that carries extra
     * parameters.
     */
    void play();

    /**
     * 发送键值给云端输入
     *
     * @param keyType
     */
    void sendKeyEvent(KeyType keyType);

    /**
     * Pairs with backToGame below; both return nothing, so any outcome has to be observed outside
     * the call.
     */
    void pauseGame();

    /**
     * Counterpart of pauseGame.
     */
    void backToGame();

    /**
     * @desc 开始录制
     */
    void startRecord();

    /**
     * @param streamType
     * @param playStreamPayloadData
     * @desc 改变视频流的传输类型
     */
    void changeStreamType(int streamType, PlayStreamPayloadData playStreamPayloadData);

    /**
     * @desc 获取流切换的结果
     */
    void getSwitchStreamTypeResult();

    /**
     * 加载流切换数据
     *
     * @param data
     */
    void loadSwitchStreamTypeData(SwitchStreamTypeData data);

    /**
     * 设置流切换监听
     *
     * @param listener
     */
    void setStreamTypeChangeListener(OnStreamTypeChangeListener listener);

    /**
     * 触发重连操作
     */
    void reconnection();

    /**
     * 重软
     *
     * @param infoData
     */
    void restartGame(int infoData);

    /**
     * 重软
     *
     * @param infoData
     */
    void onRestart(int infoData);

    /**
     * @desc 分辨率切换, 目标当前分辨率
     */
    ResolutionInfo getResolution(List<ResolutionInfo> resolutionList, String resolution, String status);

    /**
     * 上报完成信息
     */
    void reportFinishInfo(int isFinish, String gameId, String gameName, String textStr1, String textStr2,
                          String textStr3, String configName, String inputUrl);

    /**
     * 获取 HmcpPlayerListener
     *
     * @return HmcpPlayerListener
     */
    HmcpPlayerListener getHmcpPlayerListener();

    /**
     * 设置 HmcpPlayerListener
     *
     * @param listener HmcpPlayerListener
     */
    void setHmcpPlayerListener(HmcpPlayerListener listener);

    /**
     * 获取时钟延时信息
     *
     * @return VideoDelayInfo
     */
    VideoDelayInfo getClockDiffVideoLatencyInfo();

    /**
     * 获取上报的延时信息
     *
     * @return VideoDelayInfo
     */
    VideoDelayInfo getReportDelayInfo();

    /**
     * 获取云机引导图信息
     *
     * @return IntroImageInfo
     */
    IntroImageInfo getIntroImageInfo();

    /**
     * @param callback
     */
    void setHmStreamerIPCallback(HmStreamerIPCallback callback);

    /**
     * Returns QR code data as a String whose format this interface does not fix.
     */
    String getQRCodeData();

    /**
     * Reports whether video is turned off; this interface declares no setter for that flag.
     */
    boolean isTurnOffVideo();

    /**
     * 请求远程图片列表数据
     *
     * @param page
     * @param pageSize
     * @param listener
     */
    boolean requestRemoteImageList(int page, int pageSize, OnCloudImageListListener listener);

    /**
     * Accepts config info as a raw String; parsing and validation are left to the implementation.
     */
    void setConfigInfo(String configInfo);

    /**
     * 设置监听
     *
     * @param listener HmcpUIListener
     */
    void setUIListener(HmcpUIListener listener);

    /**
     * 设置显示loading
     *
     * @param b boolean
     */
    void setLoadingShow(boolean b);

    /**
     * 获取loading显示情况
     *
     * @return boolean
     */
    boolean isLoadingShow();

    /**
     * 释放方法
     */
    void release();

    /**
     * 获取云机最近一次操作的时间戳
     *
     * @return lastUserOperationTimestamp
     */
    long getLastUserOperationTimestamp();

    /**
     * 是否正在进行切群操作
     *
     * @param isChangeStream
     */
    void setChangeStreamStatus(boolean isChangeStream);

    /**
     * 更新token方法
     */
    void refreshTransferToken();

    /**
     * 获取videoView截图
     *
     * @return shortcut
     */
    Bitmap getShortcut();

    /**
     * 返回转换方法对象
     *
     * @return TransferHelper
     */
    TransferHelper getTransferDelegate();

    /**
     * 发送停止场景命令
     *
     * @param sceneTime       场景时长
     * @param stopSceneReason 原因
     */
    void sendSceneStopMessage(long sceneTime, String stopSceneReason);

    /**
     * 设置应用中传递的用户信息
     *
     * @param userInfo
     */
    void setUserInfo(UserInfo userInfo);

    /**
     * 设置云端通讯监听，包括自定义消息
     *
     * @param listener
     */
    void setCloudOperationListener(CloudOperationListener listener);

    /**
     * 释放缓存的inputurl
     */
    void release(String inputUrl);

    /**
     * 不停止进行释放
     */
    void releaseNotStop();

    /**
     * 设置视频画面拉伸
     */
    void setStretching(boolean b);

    /**
     * setMute
     */
    void setAudioMute(boolean mute);

    /**
     * 发送自定义消息到云端服务器
     */
    boolean sendMessage(String content, MessageType type,
                        OnSendMessageListener listener);

    /**
     * Counterpart of sendMessage for WsMessageType messages: it also returns a boolean and reports
     * through an OnSendWsMessageListener, the same listener type that setWsMessageListener takes.
     */
    boolean sendWsMessage(String content, WsMessageType type,
                          OnSendWsMessageListener listener);

    /**
     * Reports whether sound is on; setAudioMute is the related setter, though the contract does
     * not tie the two together.
     */
    boolean isOnSound();

    /**
     * Takes the player state as a bare int; no constants for its valid values are declared here.
     */
    void setPlayerState(int state);

    /**
     * 设置外接手柄
     */
    void setButtonMapping(ButtonMappings buttonMap);

    /**
     * Selects a button-mapping mode by int and returns a boolean, unlike setButtonMapping, which
     * returns nothing.
     */
    boolean setButtonMappingMode(int mode);

    /**
     * 设置 Ws 消息监听
     *
     * @param listener OnSendWsMessageListener
     */
    void setWsMessageListener(OnSendWsMessageListener listener);


    /**
     * @desc 发送入队消息
     */
    void entryQueue();

    /**
     * @desc 发送出队消息
     */
    void exitQueue();

    /**
     * @desc 播放指定testStreamingUrl
     */
    void playForTesting(PlayTestData testData);

    /**
     * @desc 断开WebSocket
     */
    void disconnectWSTest();

    /**
     * Overload of play() that takes an Android Bundle of parameters.
     */
    void play(Bundle bundle);

    /**
     * Delivers the pin code through the OnContronListener rather than a return value.
     */
    void getPinCode(OnContronListener onContronListener);

    /**
     * Uses the same OnContronListener type as getPinCode, together with a Control bean.
     */
    void contronPlay(Control control, OnContronListener listener);

    /**
     * 获取云机延时信息
     */
    int getVideoLatency();

    /**
     * 获取云机码率
     */
    int getBitRate();

    /**
     * 退出云机游戏场景
     */
    void onExitGame();

    /**
     * Returns void, so the outcome of the update arrives only through the OnUpdataGameUIDListener
     * argument.
     */
    void updateGameUID(Bundle extras, OnUpdataGameUIDListener onUpdataGameUIDListener);

    /**
     * onStop, onResume, onPause, onDestroy and onStart share the names of the Android Activity
     * lifecycle callbacks but are listed out of lifecycle order; the interface fixes no order for
     * calling them.
     */
    void onStop();

    void onResume();

    void onPause();

    void onDestroy();

    void onStart();

    /**
     * Starts a download described by a CloudFile; cancelDownload below takes no CloudFile
     * argument.
     */
    void download(CloudFile cloudFile);

    void cancelDownload();

    /**
     * Upload counterpart of download; cancelUpload likewise takes no argument.
     */
    void upload(CloudFile cloudFile);

    /**
     * Returns its answer as a boolean at the moment of the call, with no listener involved.
     */
    boolean isNetworkOk();

    /**
     * Takes no arguments, so the size it applies must come from state the implementation already
     * holds.
     */
    void setImageSize();

    /**
     * Hands the implementation an Android Context; nothing here says whether it is kept beyond the
     * call.
     */
    void setAttachContext(Context context);

    void setHmFrameCallback(HmFrameCallback frameCallback);

    /**
     * Overload taking an int, a ResolutionInfo and a screen type and returning a boolean, while
     * the String overload below returns nothing; the parameter named orientationMode is a
     * ResolutionInfo, so go by its type.
     */
    boolean onSwitchResolution(int i, ResolutionInfo orientationMode, int screenType);

    /**
     * Takes a permission name String and an overlay flag; how they are applied is left to the
     * implementation.
     */
    void handlePermissionResult(String recordPermission, boolean isOverlay);

    /**
     * Overload that selects a resolution by its name alone.
     */
    void onSwitchResolution(String resolutionName);

    void cancelUpload();

    /**
     * Sends text input and returns a boolean result.
     */
    boolean inputText(String text);

    /**
     * Overload of startPlay() that takes a boolean flag.
     */
    void startPlay(boolean isPlay);

    /**
     * Reports the switch outcome through SwitchIMECallback rather than a return value.
     */
    void switchIME(SwitchIMECallback callback);

    /**
     * Returns a boolean; no setter for this flag is declared here.
     */
    boolean isSwitchAuto();

    void hideKeyboard();

    /**
     * Checks a Bitmap against a float proportion and returns an int code whose values this
     * interface does not define.
     */
    int checkBitmap(Bitmap map, float proportion);

    /**
     * Both resetInputTimer overloads return an int; the second adds an isStopRecord flag.
     */
    int resetInputTimer();

    int resetInputTimer(boolean isStopRecord);

    /**
     * No-argument overload of startPlay(boolean).
     */
    void startPlay();

    /**
     * startLiving and stopLiving both report through OnLivingListener; stopLiving takes only the
     * appId, not the userId.
     */
    void startLiving(String appId, String userId, OnLivingListener livingListener);

    void stopLiving(String appId, OnLivingListener livingListener);
}
