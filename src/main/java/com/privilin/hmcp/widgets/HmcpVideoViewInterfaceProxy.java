/*
 * Wraps another IHmcpVideoView and passes most interface calls straight through to it, adding one
 * gate: when CloudPhoneUtil reports a cloud-phone session, a set of calls is kept from the wrapped
 * view. A refused call does one of three things: it does nothing, it hands a localized
 * not-supported message to the caller's listener, or it returns a fixed default such as false, 0
 * or UNSUPPORTED. The cloud-phone check runs again on every gated call rather than once at
 * construction, so the same proxy can behave differently over its lifetime. Calls outside the gate
 * pass their arguments and return values through unchanged.
 */
package com.privilin.hmcp.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.privilin.hmcp.IHmcpVideoView;
import com.privilin.hmcp.R;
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
import com.privilin.hmcp.utils.CloudPhoneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.privilin.ijk.media.player.IMediaPlayer;

public class HmcpVideoViewInterfaceProxy implements IHmcpVideoView {

    /**
     * The wrapped view that receives forwarded calls. The forwarding methods dereference it with
     * no null check, so they only work when the constructor was given a non-null instance.
     * getStringNotSupport also reads string resources from it when it is an Android View.
     */
    private IHmcpVideoView hmcpVideoViewInterface;
    /**
     * Holds the listener last passed to setHmcpPlayerListener. getHmcpPlayerListener does not read
     * this field; it asks the wrapped view instead.
     */
    private HmcpPlayerListener hmcpPlayerListener;

    /**
     * Stores the given reference as-is, with no check and no copy, so the caller and the proxy
     * share one instance.
     */
    public HmcpVideoViewInterfaceProxy(IHmcpVideoView hmcpVideoViewInterface) {
        this.hmcpVideoViewInterface = hmcpVideoViewInterface;
    }

    /**
     * Returns the same instance given to the constructor; calls made on it directly do not go
     * through the cloud-phone checks in this class.
     */
    public IHmcpVideoView getHmcpVideoViewInterface() {
        return hmcpVideoViewInterface;
    }

    // Cloud-phone sessions do not support part of the API
    private boolean isNotSupportApi()
    {
        // Nothing is cached, so a session change recorded in CloudPhoneUtil is seen at the next
        // gated call. A true result means the gated call must not reach the wrapped view.
        return CloudPhoneUtil.getInstance().isCloudPhone();
    }


    /**
     * Builds the text handed to listeners when a gated call is refused. Resources can only be
     * reached when the wrapped view is an Android View. Otherwise, including when it is null,
     * since instanceof is false for null, the result is the empty string, so listeners get a
     * non-null message either way.
     */
    private String getStringNotSupport(){
        String str = "";
        if(hmcpVideoViewInterface != null && hmcpVideoViewInterface instanceof View) {
            str = ((View)hmcpVideoViewInterface).getResources().getString(R.string.privilin_hmcp_not_support_api_error);
        }
        return str;
    }

    @Override
    public void setImageSize() {
        hmcpVideoViewInterface.setImageSize();
    }

    @Override
    public void setAttachContext(Context con) {
        hmcpVideoViewInterface.setAttachContext(con);
    }

    @Override
    public void onSwitchResolution(String tmp) {
        hmcpVideoViewInterface.onSwitchResolution(tmp);
    }

    @Override
    public boolean onSwitchResolution(int tmp, ResolutionInfo info, int codecType) {
        return hmcpVideoViewInterface.onSwitchResolution(tmp, info, codecType);
    }

    @Override
    public void changeStreamType(int oldBitId, PlayStreamPayloadData data) {
        hmcpVideoViewInterface.changeStreamType(oldBitId,data);
    }

    @Override
    public void setUIListener(HmcpUIListener hmcpUIListener) {
        hmcpVideoViewInterface.setUIListener(hmcpUIListener);
    }

    /**
     * Not gated, unlike startPlay(boolean), so a cloud-phone session can still start playback
     * through this bundle overload.
     */
    @Override
    public void play(Bundle bundle) {
        hmcpVideoViewInterface.play(bundle);
    }

    /**
     * Gated with no callback: in a cloud-phone session it returns without stopping or dismissing
     * anything, and the caller gets no sign that the call was skipped.
     */
    @Override
    public void stopAndDismiss(Activity activity,int tmp) {
        if(!isNotSupportApi())
        {
            hmcpVideoViewInterface.stopAndDismiss(activity,tmp);
        }
    }

    @Override
    public void hideKeyboard() {
        hmcpVideoViewInterface.hideKeyboard();
    }

    @Override
    public HashMap<String, String> getMetaInfos() {
        return hmcpVideoViewInterface.getMetaInfos();
    }

    @Override
    public TransferHelper getTransferDelegate() {
        return hmcpVideoViewInterface.getTransferDelegate();
    }

    @Override
    public void loadSwitchStreamTypeData(SwitchStreamTypeData data) {
        hmcpVideoViewInterface.loadSwitchStreamTypeData(data);
    }

    @Override
    public void setChangeStreamStatus(boolean isChange) {
        hmcpVideoViewInterface.setChangeStreamStatus(isChange);
    }

    @Override
    public void handlePermissionResult(String permission, boolean hasPermission) {
        hmcpVideoViewInterface.handlePermissionResult(permission, hasPermission);
    }

    @Override
    public void getSwitchStreamTypeResult() {
        hmcpVideoViewInterface.getSwitchStreamTypeResult();
    }

    @Override
    public boolean isTurnOffVideo() {
        return hmcpVideoViewInterface.isTurnOffVideo();
    }



    @Override
    public void disconnectWSTest() {
        hmcpVideoViewInterface.disconnectWSTest();
    }


    @Override
    public boolean isSwitchAuto() {
        return hmcpVideoViewInterface.isSwitchAuto();
    }

    @Override
    public IntroImageInfo getIntroImageInfo() {
        return hmcpVideoViewInterface.getIntroImageInfo();
    }

    @Override
    public ScreenOrientation getScreenOrientation() {
        return hmcpVideoViewInterface.getScreenOrientation();
    }

    @Override
    public ResolutionInfo getResolutionInfo() {
        return hmcpVideoViewInterface.getResolutionInfo();
    }

    @Override
    public List<TipsInfo> getTipsInfo() {
        return hmcpVideoViewInterface.getTipsInfo();
    }

    /**
     * Both the local field and the wrapped view are updated, even in a cloud-phone session,
     * because this setter is not gated.
     */
    @Override
    public void setHmcpPlayerListener(HmcpPlayerListener hmcpPlayerListener) {
        this.hmcpPlayerListener = hmcpPlayerListener;
        hmcpVideoViewInterface.setHmcpPlayerListener(hmcpPlayerListener);
    }

    @Override
    public HmcpPlayerListener getHmcpPlayerListener() {
        return hmcpVideoViewInterface.getHmcpPlayerListener();
    }

    /**
     * Only this overload is gated. The no-argument startPlay below always forwards, so in a
     * cloud-phone session startPlay(true) does nothing while startPlay() still reaches the wrapped
     * view.
     */
    @Override
    public void startPlay(boolean isFirst) {
        if(!isNotSupportApi())
        {
            hmcpVideoViewInterface.startPlay(isFirst);
        }
    }

    @Override
    public boolean isLoadingShow() {
        return hmcpVideoViewInterface.isLoadingShow();
    }

    @Override
    public void setPlayerState(int state) {
        hmcpVideoViewInterface.setPlayerState(state);
    }

    @Override
    public void startPlay() {
        hmcpVideoViewInterface.startPlay();
    }

    @Override
    public void setLoadingShow(boolean show) {
        hmcpVideoViewInterface.setLoadingShow(show);
    }

    @Override
    public void play() {
        hmcpVideoViewInterface.play();
    }



    @Override
    public void setButtonMapping(ButtonMappings buttonMappingData) {
        hmcpVideoViewInterface.setButtonMapping(buttonMappingData);
    }

    @Override
    public boolean isOnSound() {
        return hmcpVideoViewInterface.isOnSound();
    }

    /**
     * Plain messages always go through; sendWsMessage further down is also ungated, but its
     * listener setter is gated.
     */
    @Override
    public boolean sendMessage(String text, MessageType messageType, OnSendMessageListener listener) {
        return hmcpVideoViewInterface.sendMessage(text, messageType,listener);
    }

    @Override
    public void playForTesting(PlayTestData playTestData) {
        hmcpVideoViewInterface.playForTesting(playTestData);
    }

    @Override
    public void setStreamTypeChangeListener(OnStreamTypeChangeListener listener) {
        hmcpVideoViewInterface.setStreamTypeChangeListener(listener);
    }

    /**
     * In a cloud-phone session the wrapped view is skipped and listener.fail runs synchronously,
     * on the caller's thread, before this method returns, with the text from getStringNotSupport.
     */
    @Override
    public void updateGameUID(Bundle bundle, OnUpdataGameUIDListener listener) {
        if(!isNotSupportApi())
        {
            hmcpVideoViewInterface.updateGameUID(bundle, listener);
        }else{
            listener.fail(getStringNotSupport());
        }
    }

    @Override
    public void release(String uid) {
        hmcpVideoViewInterface.release(uid);
    }

    @Override
    public void release() {
        hmcpVideoViewInterface.release();
    }

    /**
     * When supported, returns whatever the wrapped view returns. In a cloud-phone session
     * callBack.onError runs first with the not-supported text, and then the method returns false,
     * so the caller sees both the callback and a false result.
     */
    @Override
    public boolean requestRemoteImageList(int row, int column,
            OnCloudImageListListener callBack) {
        if(!isNotSupportApi())
        {
            return hmcpVideoViewInterface.requestRemoteImageList(row, column,callBack);
        }else{
            callBack.onError(getStringNotSupport());
        }
        return false;
    }

    /**
     * Dropped silently in a cloud-phone session; no listener or return value reports the refusal.
     */
    @Override
    public void setConfigInfo(String info) {
        if(!isNotSupportApi())
        {
            hmcpVideoViewInterface.setConfigInfo(info);
        }
    }

    /**
     * Same silent drop as setConfigInfo: the extra data never reaches the wrapped view in a
     * cloud-phone session.
     */
    @Override
    public void setExtraData(IntentExtraData data) {
        if(!isNotSupportApi())
        {
            hmcpVideoViewInterface.setExtraData(data);
        }
    }

    @Override
    public boolean setButtonMappingMode(int mode) {
        return hmcpVideoViewInterface.setButtonMappingMode(mode);
    }

    /**
     * A SEI listener set during a cloud-phone session is never registered, so it gets no callbacks
     * even if the session state later changes.
     */
    @Override
    public void setSeiListener(ISeiListener seiListener) {
        if(!isNotSupportApi())
        {
            hmcpVideoViewInterface.setSeiListener(seiListener);
        }
    }

    /**
     * The refusal is reported through contronResult with false and the not-supported text, instead
     * of reaching the wrapped view.
     */
    @Override
    public void contronPlay(Control data, OnContronListener listener) {
        if(!isNotSupportApi())
        {
            hmcpVideoViewInterface.contronPlay(data, listener);
        }else{
            listener.contronResult(false,getStringNotSupport());
        }
    }

    /**
     * Upload and download are both dropped without any callback in a cloud-phone session, as are
     * their cancel calls further down.
     */
    @Override
    public void upload(CloudFile file) {
        if(!isNotSupportApi())
        {
            hmcpVideoViewInterface.upload(file);
        }
    }
    @Override
    public void download(CloudFile file) {
        if(!isNotSupportApi())
        {
            hmcpVideoViewInterface.download(file);
        }
    }

    @Override
    public void sendKeyEvent(KeyType type) {
        // The key is dropped only when it is KEY_MENU or KEY_HOME and the session is not a cloud
        // phone. Example: KEY_HOME outside a cloud phone makes isNotSupportApi false, so the whole
        // condition is true and the method returns. The same key in a cloud-phone session fails
        // the last check and is forwarded. Any other key, and a null type, always falls through to
        // the forward.
        if(type != null && (type.equals(KeyType.KEY_MENU) || type.equals(KeyType.KEY_HOME)) && !isNotSupportApi())
        {
            return;
        }
        hmcpVideoViewInterface.sendKeyEvent(type);
    }

    @Override
    public void pauseGame() {
        hmcpVideoViewInterface.pauseGame();
    }

    /**
     * pauseGame above forwards in every case, while this call is dropped in a cloud-phone session.
     */
    @Override
    public void backToGame() {
        if(!isNotSupportApi())
        {
            hmcpVideoViewInterface.backToGame();
        }
    }

    @Override
    public void onExitGame() {
        hmcpVideoViewInterface.onExitGame();
    }

    @Override
    public void releaseNotStop() {
        hmcpVideoViewInterface.releaseNotStop();
    }

    @Override
    public void onDestroy() {
        hmcpVideoViewInterface.onDestroy();
    }

    @Override
    public void setAudioMute(boolean isMute) {
        hmcpVideoViewInterface.setAudioMute(isMute);
    }

    /**
     * Joining and leaving the queue are both dropped in a cloud-phone session, so neither reaches
     * the wrapped view.
     */
    @Override
    public void entryQueue() {
        if(!isNotSupportApi())
        {
            hmcpVideoViewInterface.entryQueue();
        }
    }

    @Override
    public void exitQueue() {
        if(!isNotSupportApi())
        {
            hmcpVideoViewInterface.exitQueue();
        }
    }

    @Override
    public void onStart() {
        hmcpVideoViewInterface.onStart();
    }

    @Override
    public void onRestart(int scanNumber) {
        hmcpVideoViewInterface.onRestart(scanNumber);
    }

    @Override
    public void onResume() {
        hmcpVideoViewInterface.onResume();
    }

    @Override
    public void onStop() {
        hmcpVideoViewInterface.onStop();
    }

    @Override
    public void setStretching(boolean isStretching) {
        hmcpVideoViewInterface.setStretching(isStretching);
    }

    @Override
    public boolean isNetworkOk() {
        return hmcpVideoViewInterface.isNetworkOk();
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        hmcpVideoViewInterface.setUserInfo(userInfo);
    }

    @Override
    public void refreshTransferToken() {
        hmcpVideoViewInterface.refreshTransferToken();
    }

    @Override
    public void setScreenOrientation(ScreenOrientation screenOrientation) {
        hmcpVideoViewInterface.setScreenOrientation(screenOrientation);
    }

    @Override
    public int getScreenWidth() {
        return hmcpVideoViewInterface.getScreenWidth();
    }

    @Override
    public void setScreenWidth(int width) {
        hmcpVideoViewInterface.setScreenWidth(width);
    }

    @Override
    public int getScreenHeight() {
        return hmcpVideoViewInterface.getScreenHeight();
    }

    @Override
    public void setScreenHeight(int height) {
        hmcpVideoViewInterface.setScreenHeight(height);
    }

    @Override
    public void getPinCode(OnContronListener listener) {
        if(!isNotSupportApi())
        {
            hmcpVideoViewInterface.getPinCode(listener);
        }else{
            // The refusal puts false and two empty strings ahead of the message, in place of the
            // values the wrapped view would supply.
            listener.pinCodeResult(false,"", "", getStringNotSupport());
        }
    }

    @Override
    public void onPause() {
        hmcpVideoViewInterface.onPause();
    }

    /**
     * A listener set here during a cloud-phone session is never registered with the wrapped view,
     * so it will get no cloud operation events later, even if the session stops being a cloud
     * phone.
     */
    @Override
    public void setCloudOperationListener(CloudOperationListener listener) {
        if(!isNotSupportApi())
        {
            hmcpVideoViewInterface.setCloudOperationListener(listener);
        }
    }

    /**
     * Silently dropped in a cloud-phone session, like download itself.
     */
    @Override
    public void cancelDownload() {
        if(!isNotSupportApi())
        {
            hmcpVideoViewInterface.cancelDownload();
        }
    }

    @Override
    public ResolutionInfo getCurResolution() {
        return hmcpVideoViewInterface.getCurResolution();
    }

    /**
     * Refused through listener.start(false, text); stopLiving below answers through listener.stop
     * in the same way, so both halves of the live flow report failure on the listener.
     */
    @Override
    public void startLiving(String key, String url, OnLivingListener listener) {
        if(!isNotSupportApi())
        {
            hmcpVideoViewInterface.startLiving(key, url, listener);
        }else{
            listener.start(false,getStringNotSupport());
        }
    }

    @Override
    public void stopLiving(String key, OnLivingListener listener) {
        if(!isNotSupportApi())
        {
            hmcpVideoViewInterface.stopLiving(key, listener);
        }else{
            listener.stop(false,getStringNotSupport());
        }
    }

    /**
     * Silently dropped in a cloud-phone session, like upload itself.
     */
    @Override
    public void cancelUpload() {
        if(!isNotSupportApi())
        {
            hmcpVideoViewInterface.cancelUpload();
        }
    }

    @Override
    public void startRecord() {
        hmcpVideoViewInterface.startRecord();
    }

    @Override
    public int checkBitmap(Bitmap bmp, float percent) {
        return hmcpVideoViewInterface.checkBitmap(bmp, percent);
    }

    @Override
    public String getQRCodeData() {
        return hmcpVideoViewInterface.getQRCodeData();
    }

    @Override
    public Bitmap getShortcut() {
        return hmcpVideoViewInterface.getShortcut();
    }

    @Override
    public boolean sendWsMessage(String msg, WsMessageType messageType, OnSendWsMessageListener callBack) {
        return hmcpVideoViewInterface.sendWsMessage(msg, messageType,callBack);
    }

    /**
     * As with setCloudOperationListener, a listener passed during a cloud-phone session is never
     * handed on, while sendWsMessage above still forwards.
     */
    @Override
    public void setWsMessageListener(OnSendWsMessageListener wsMessageListener) {
        if(!isNotSupportApi())
        {
            hmcpVideoViewInterface.setWsMessageListener(wsMessageListener);
        }
    }

    @Override
    public void sendSceneStopMessage(long time, String s) {
        hmcpVideoViewInterface.sendSceneStopMessage(time,s);
    }

    @Override
    public CloudPlayInfo getCloudPlayInfo() {
        return hmcpVideoViewInterface.getCloudPlayInfo();
    }

    @Override
    public List<ResolutionInfo> getResolutionList() {
        return hmcpVideoViewInterface.getResolutionList();
    }

    @Override
    public ArrayList getNetText() {
        return hmcpVideoViewInterface.getNetText();
    }

    @Override
    public ResolutionInfo getResolution(List<ResolutionInfo> list, String config,String resolution) {
        return hmcpVideoViewInterface.getResolution(list, config,resolution);
    }

    /**
     * In a cloud-phone session returns 0 instead of the wrapped view's value; the no-argument
     * overload below follows the same rule.
     */
    @Override
    public int resetInputTimer(boolean isOnly) {
        if(!isNotSupportApi())
        {
            return hmcpVideoViewInterface.resetInputTimer(isOnly);
        }
        return 0;
    }

    @Override
    public int resetInputTimer() {
        if(!isNotSupportApi())
        {
            return hmcpVideoViewInterface.resetInputTimer();
        }
        return 0;
    }

    /**
     * Returns false in a cloud-phone session without touching the wrapped view, so the caller sees
     * the same result as any other failed input.
     */
    @Override
    public boolean inputText(String text) {
        if(!isNotSupportApi())
        {
            return hmcpVideoViewInterface.inputText(text);
        }
        return false;
    }

    @Override
    public ResolutionInfo getSetResolution() {
        return hmcpVideoViewInterface.getSetResolution();
    }

    @Override
    public VideoDelayInfo getReportDelayInfo() {
        return hmcpVideoViewInterface.getReportDelayInfo();
    }

    @Override
    public long getLastUserOperationTimestamp() {
        return hmcpVideoViewInterface.getLastUserOperationTimestamp();
    }

    @Override
    public void switchIME(SwitchIMECallback switchIMECallback) {

    }

    @Override
    public IMediaPlayer getIMediaPlayer(boolean flag) {
        return hmcpVideoViewInterface.getIMediaPlayer(flag);
    }

    @Override
    public void restartGame(int scanNumber) {
        hmcpVideoViewInterface.restartGame(scanNumber);
    }

    @Override
    public String getCloudPlayStatusCode() {
        return hmcpVideoViewInterface.getCloudPlayStatusCode();
    }

    @Override
    public void reconnection() {
        hmcpVideoViewInterface.reconnection();
    }

    @Override
    public void setHmStreamerIPCallback(HmStreamerIPCallback hmStreamerIPCallback) {
        hmcpVideoViewInterface.setHmStreamerIPCallback(hmStreamerIPCallback);
    }

    @Override
    public void setHmFrameCallback(HmFrameCallback hmFrameCallback) {
        hmcpVideoViewInterface.setHmFrameCallback(hmFrameCallback);
    }

    @Override
    public String getStreamUrl() {
        return hmcpVideoViewInterface.getStreamUrl();
    }

    @Override
    public void enableOrientationAdapt(boolean enable) {
        hmcpVideoViewInterface.enableOrientationAdapt(enable);
    }

    @Override
    public String getInputUrl() {
        return hmcpVideoViewInterface.getInputUrl();
    }

    @Override
    public String getStreamingDomain() {
        return hmcpVideoViewInterface.getStreamingDomain();
    }

    @Override
    public int getVideoLatency() {
        return hmcpVideoViewInterface.getVideoLatency();
    }

    @Override
    public VideoDelayInfo getClockDiffVideoLatencyInfo() {
        return hmcpVideoViewInterface.getClockDiffVideoLatencyInfo();
    }

    @Override
    public int getBitRate() {
        return hmcpVideoViewInterface.getBitRate();
    }

    @Override
    public String getAppName() {
        return hmcpVideoViewInterface.getAppName();
    }

    /**
     * Answers UNSUPPORTED in a cloud-phone session without asking the wrapped view; in the same
     * case startLiving and stopLiving refuse through their listeners.
     */
    @Override
    public ELivingCapabilityStatus getLivingCapabilityStatus(){
        if(!isNotSupportApi())
        {
            return hmcpVideoViewInterface.getLivingCapabilityStatus();
        }
        return ELivingCapabilityStatus.UNSUPPORTED;
    }

    /**
     * Passes all eight arguments through in their original order, with no gate and no change.
     */
    @Override
    public void reportFinishInfo(int i, String s, String s1, String s2, String s3, String s4, String s5, String s6) {
        hmcpVideoViewInterface.reportFinishInfo( i,  s,  s1,  s2,  s3,  s4,  s5,  s6);
    }
}
