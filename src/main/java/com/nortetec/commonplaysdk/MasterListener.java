/*
 * Receives player events for the master connection of a MultiSdk and relays each one to the
 * owner's play callback and source listener; either may be null and is then skipped. Each
 * overridden callback either posts a private handle method to MultiSdk.getHandler(owner) or
 * forwards to an overload that does, so listener code runs later on the handler's thread, in
 * posting order, rather than inside the reporting call. The connect handler also updates owner
 * state: it marks the master connected, replays pending state, slaves and requests, and queues the
 * replaced master as a slave. The remote keyboard and edit-mode handlers read and write flags on
 * the owner's MainCtrller.
 */
package com.nortetec.commonplaysdk;

import com.baidu.armvm.log.SWLog;
import com.nortetec.base.SWDataSourceListener;
import com.nortetec.base.SWPlayer;

import java.util.List;

/**
 * One instance is bound to a single master switch. The three codes captured at construction are
 * reused on every onConnected, so if this listener connects again, the old-master queuing step
 * runs again.
 */
class MasterListener extends SWDataSourceListener {
  public final String newInstanceCode;
  /**
   * Instance code of the master being replaced. When it is null, handleMasterConnected queues
   * nothing.
   */
  public final String oldInstanceCode;
  /**
   * Token paired with oldInstanceCode and handed to queueSlave together with it.
   */
  public final String oldToken;
  /**
   * Every read of the callback, listener, controller and handler goes through static MultiSdk
   * accessors keyed on this owner. Each handler therefore sees the owner's values at the time it
   * runs, not values captured at construction.
   */
  public final MultiSdk owner;

  public MasterListener(MultiSdk owner, String newInstanceCode, String oldInstanceCode, String oldToken) {
    this.owner = owner;
    this.newInstanceCode = newInstanceCode;
    this.oldInstanceCode = oldInstanceCode;
    this.oldToken = oldToken;
  }

  /**
   * Runs on the handler after onConnected. The connected flag is set and the pending state, slaves
   * and requests are replayed before any listener hears onConnectSuccess or onConnected, so the
   * owner is updated before anyone is told.
   */
  private void handleMasterConnected(String newInstanceCode, String oldInstanceCode, String oldToken) {
    SWLog.info("MultiSdk", "Master onConnected current=" + MultiSdk.getCurrentMaster(owner) + " switchNew=" + newInstanceCode + " switchOld=" + oldInstanceCode);
    MultiSdk.setMasterConnected(owner, true);
    MultiSdk.applyPendingState(owner);
    MultiSdk.startPendingSlaves(owner);
    MultiSdk.flushPendingRequests(owner);
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onConnectSuccess();
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onConnected();
    }

    // Line info is fetched from the main controller separately for each recipient. An exception
    // from a fetch or from either listener is logged and ends only the backup-server
    // notifications; the old-master queuing below still runs.
    if (MultiSdk.getMainCtrller(owner) != null) {
      try {
        if (MultiSdk.getPlayCallback(owner) != null) {
          MultiSdk.getPlayCallback(owner).onBackupServer(MultiSdk.getMainCtrller(owner).getSupportLineInfo());
        }

        if (MultiSdk.getSourceListener(owner) != null) {
          MultiSdk.getSourceListener(owner).onBackupServer(MultiSdk.getMainCtrller(owner).getSupportLineInfo());
        }
      } catch (Exception e) {
        SWLog.logException("MultiSdk", e);
      }
    }

    // Queues the replaced master as a slave only when it differs from the new one. For example,
    // old "A" and new "B" queues A with oldToken, while old "A" with new "A", or old null, queues
    // nothing.
    if (oldInstanceCode != null && !oldInstanceCode.equals(newInstanceCode)) {
      SWLog.info("MultiSdk", "Master connected, queue old master as slave old=" + oldInstanceCode + " new=" + newInstanceCode);
      MultiSdk.queueSlave(owner, oldInstanceCode, oldToken);
    }

  }

  /**
   * Reached from the three-argument onDisconnected. The play callback gets only the reason, while
   * the source listener gets both the reason and the message through its two-argument
   * onDisconnected.
   */
  private void handleMasterDisconnected(int reason, String message) {
    SWLog.warn("MultiSdk", "Master disconnected current=" + MultiSdk.getCurrentMaster(owner) + " err=" + reason + " msg=" + message);
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onDisconnected(reason);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onDisconnected(reason, message);
    }

  }

  /**
   * Sets the owner's first-frame flag before notifying, so listeners already observe it as set.
   */
  private void handleFirstFrame(int width, int height) {
    SWLog.info("MultiSdk", "Master first frame current=" + MultiSdk.getCurrentMaster(owner) + " size=" + width + "x" + height);
    MultiSdk.setFirstFrameRendered(owner, true);
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onRenderedFirstFrame(width, height);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onRenderedFirstFrame(width, height);
    }

  }

  private void handleTelephoneCall(String state) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onTelphoneCall(state);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onTelphoneCall(state);
    }

  }

  /**
   * Target of the two-int onSensorInput. It reuses the three-argument listener methods with a null
   * third argument, so receivers must accept null there.
   */
  private void notifySensorInput(int type, int value) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onSensorInput(type, value, null);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onSensorInput(type, value, null);
    }

  }

  /**
   * Reached from both onVideoSizeChanged overloads; the player-taking overload simply forwards its
   * width and height.
   */
  private void handleVideoSizeChanged(int width, int height) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onVideoSizeChanged(width, height);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onVideoSizeChanged(width, height);
    }

  }

  /**
   * Shared target of the one-int onDisconnected, and through it of onPlayError and the
   * two-argument onDisconnected. Unlike handleMasterDisconnected, it logs without a message and
   * calls the one-argument onDisconnected on the source listener.
   */
  private void handleDisconnected(int reason) {
    SWLog.warn("MultiSdk", "Master disconnected current=" + MultiSdk.getCurrentMaster(owner) + " err=" + reason);
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onDisconnected(reason);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onDisconnected(reason);
    }

  }

  private void handleKeyboardType(int type) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onKeyboardType(type);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onKeyboardType(type);
    }

  }

  private void handleNavBarState(int state) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onNavBarState(state);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onNavBarState(state);
    }

  }

  private void handleReconnecting(int retryCount) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onReconnecting(retryCount);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onReconnecting(retryCount);
    }

  }

  /**
   * With no main controller, the edit-mode flag is written as false rather than left unchanged.
   */
  private void handleRemoteEditMode(int active) {
    SWLog.debug("MultiSdk", "onRemoteEditModeActive state=" + active);
    // Edit mode counts only when state is 32767 and the remote keyboard is not already active
    boolean remoteEditMode = MultiSdk.getMainCtrller(owner) != null && !MultiSdk.getMainCtrller(owner).isRemoteKeyboardActive() && 32767 == active;
    MultiSdk.setRemoteEditMode(owner, remoteEditMode);
  }

  /**
   * Only states 0 and 1 change the controller's keyboard flag; any other value leaves it as it is.
   * The value reported to listeners is read back from the controller. For example, state 5 after
   * an earlier 1 still reports true, and with no controller the report is false.
   */
  private void handleRemoteKeyboardActive(int keyboardState) {
    MainCtrller mainCtrller = MultiSdk.getMainCtrller(owner);
    boolean remoteKeyboardActive = false;
    if (mainCtrller != null) {
      if (keyboardState == 0) {
        MultiSdk.getMainCtrller(owner).setRemoteKeyboardActive(false);
      } else if (keyboardState == 1) {
        MultiSdk.getMainCtrller(owner).setRemoteKeyboardActive(true);
      }
    }

    // Read again after the update, so the reported value is whatever the controller holds now.
    mainCtrller = MultiSdk.getMainCtrller(owner);
    if (mainCtrller != null && mainCtrller.isRemoteKeyboardActive()) {
      remoteKeyboardActive = true;
    }

    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onRemoteKeyboardActive(remoteKeyboardActive);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onRemoteKeyboardActive(remoteKeyboardActive);
    }

  }

  private void handleScreenRotation(int rotation) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onScreenRotation(rotation);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onScreenRotation(rotation);
    }

  }

  private void handleStreamingProtocol(int protocol) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onStreamingProtocol(protocol);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onStreamingProtocol(protocol);
    }

  }

  /**
   * Both codes reach each recipient through the one-argument onDisconnected, the same call a
   * regular disconnect uses, but without the warn log.
   */
  private void handleDisconnectCode(int disconnectCode) {
    // Timeout type 1 is reported as 20005, any other as 20004
    int code = disconnectCode == 1 ? 20005 : 20004;
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onDisconnected(code);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onDisconnected(code);
    }

  }

  /**
   * Funnel for onPlayError and the two-argument disconnect. The work is posted, so listeners run
   * later on the handler's thread instead of inside this call.
   */
  @Override
  public void onDisconnected(int reason) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleDisconnected(reason));
  }

  @Override
  public void onPlayError(SWPlayer player, int errno, String errinfo) {
    SWLog.warn("MultiSdk", "Master play error current=" + MultiSdk.getCurrentMaster(owner) + " err=" + errno + " msg=" + errinfo);
    this.onDisconnected(errno);
  }

  @Override
  public void onReconnecting(int retryCount) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleReconnecting(retryCount));
  }

  @Override
  public void onScreenRotation(int rotation) {
    MultiSdk.getHandler(owner).post(() -> handleScreenRotation(rotation));
  }

  @Override
  public void onSensorInput(int sensorType, int dataLen) {
    MultiSdk.getHandler(owner).post(() -> notifySensorInput(sensorType, dataLen));
  }

  @Override
  public void onVideoSizeChanged(int width, int height) {
    MultiSdk.getHandler(owner).post(() -> handleVideoSizeChanged(width, height));
  }

  @Override
  public void onDisconnected(boolean isClient, int errorCode) {
    this.onDisconnected(errorCode);
  }

  @Override
  public void onReconnecting(int current, int total) {
    this.onReconnecting(current);
  }

  @Override
  public void onScreenRotation(SWPlayer player, int rotation) {
    this.onScreenRotation(rotation);
  }

  @Override
  public void onSensorInput(int type, int event, String jsonObj) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.dispatchSensorInput(type, event, jsonObj));
  }

  @Override
  public void onVideoSizeChanged(SWPlayer player, int width, int height) {
    this.onVideoSizeChanged(width, height);
  }

  @Override
  public void onDisconnected(boolean isClient, int errorCode, String errorMessage) {
    MultiSdk.getHandler(owner).post(() -> handleMasterDisconnected(errorCode, errorMessage));
  }

  /**
   * This event, like the other source-listener-only events here, has no play-callback counterpart
   * and is simply dropped when no source listener is set.
   */
  private void handleControlUserCount(int value) {
    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onControlUserCount(value);
    }

  }

  private void handleCopyToRemoteRes(int value) {
    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onCopyToRemoteRes(value);
    }

  }

  private void handleDecodeVideoType(int type) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onDecodeVideoType(type);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onDecodeVideoType(type);
    }

  }

  private void handleSensorControlResult(int type, int value) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onSensorControlResult(type, value);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onSensorControlResult(type, value);
    }

  }

  private void handleTransparentMsgFail(int dstOffset, String dstCode, String transInfo) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onTransparentMsgFail(dstOffset, dstCode, transInfo);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onTransparentMsgFail(dstOffset, dstCode, transInfo);
    }

  }

  private void handleControlTime(int controlTime) {
    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onControlTime(controlTime);
    }

  }

  private void handleRequestPermission(String permission) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onRequestPermission(permission);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onRequestPermission(permission);
    }

  }

  private void handleControlVideo(int value, int len) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onControlVideo(value, len);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onControlVideo(value, len);
    }

  }

  private void handleScriptRunNotify(int dstOffset, String dstCode) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onScriptRunNotify(dstOffset, dstCode);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onScriptRunNotify(dstOffset, dstCode);
    }

  }

  private void handleControlQueryAuthReq(int value) {
    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onControlQueryAuthReq(value);
    }

  }

  private void handlePlayInfo(String playInfo) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onPlayInfo(playInfo);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onPlayInfo(playInfo);
    }

  }

  private void handleTransparentMsg(int dstOffset, String dstCode, String transInfo) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onTransparentMsg(dstOffset, dstCode, transInfo);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onTransparentMsg(dstOffset, dstCode, transInfo);
    }

  }

  private void dispatchSensorInput(int type, int event, String extra) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onSensorInput(type, event, extra);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onSensorInput(type, event, extra);
    }

  }

  private void handleOutputBright(float value) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onOutputBright(value);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onOutputBright(value);
    }

  }

  /**
   * The same byte array reference is handed to both recipients, so a change made by the first is
   * visible to the second.
   */
  private void handleGameScreenshots(String pkg, byte[] path) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onGameScreenshots(pkg, path);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onGameScreenshots(pkg, path);
    }

  }

  private void handleGameVideo(String pkg, String cmdMsg, int isSuccess) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onGameVideo(pkg, cmdMsg, isSuccess);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onGameVideo(pkg, cmdMsg, isSuccess);
    }

  }

  private void handleCloudAppEvent(int value, int len) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onCloudAppEvent(value, len);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onCloudAppEvent(value, len);
    }

  }

  private void handleCloudNotify(int value, String msg) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onCloudNotify(value, msg);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onCloudNotify(value, msg);
    }

  }

  private void handleOutputClipper(String msg) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onOutputClipper(msg);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onOutputClipper(msg);
    }

  }

  private void handleScreenSharing(boolean start, boolean transTcp) {
    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onScreenSharing(start, transTcp);
    }

  }

  private void handleControlAuthChange(int value) {
    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onControlAuthChangeNotify(value);
    }

  }

  /**
   * The raw-typed list is shared by reference between both recipients, just as the byte array is
   * in handleGameScreenshots.
   */
  private void handleSupportMsgEncryptTypes(List encryptTypes) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onSupportMsgEncryptTypes(encryptTypes);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onSupportMsgEncryptTypes(encryptTypes);
    }

  }

  private void handleSensorControlPermission(int permission, boolean status) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onSensorControlPermissionChanged(permission, status);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onSensorControlPermissionChanged(permission, status);
    }

  }

  private void handleCameraOpen(boolean isOpen) {
    if (MultiSdk.getPlayCallback(owner) != null) {
      MultiSdk.getPlayCallback(owner).onCameraOpen(isOpen);
    }

    if (MultiSdk.getSourceListener(owner) != null) {
      MultiSdk.getSourceListener(owner).onCameraOpen(isOpen);
    }

  }

  @Override
  public void onCameraOpen(boolean isOpen) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleCameraOpen(isOpen));
  }

  @Override
  public void onCloudAppEvent(int value, int len) {
    MultiSdk.getHandler(owner).post(() -> handleCloudAppEvent(value, len));
  }

  @Override
  public void onCloudNotify(int value, String msg) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleCloudNotify(value, msg));
  }

  @Override
  public void onConnected() {
    // Passes the fields captured at construction, so every connect of this listener reports the
    // same new/old pair and token.
    MultiSdk.getHandler(owner).post(() -> handleMasterConnected(newInstanceCode, oldInstanceCode, oldToken));
  }

  @Override
  public void onControlAuthChangeNotify(int value) {
    MultiSdk.getHandler(owner).post(() -> handleControlAuthChange(value));
  }

  @Override
  public void onControlQueryAuthReq(int value) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleControlQueryAuthReq(value));
  }

  @Override
  public void onControlTime(int controlTime) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleControlTime(controlTime));
  }

  @Override
  public void onControlUserCount(int value) {
    MultiSdk.getHandler(owner).post(() -> handleControlUserCount(value));
  }

  @Override
  public void onControlVideo(int value, int len) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleControlVideo(value, len));
  }

  @Override
  public void onCopyFromRemote(String message) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleOutputClipper(message));
  }

  @Override
  public void onCopyToRemoteRes(int value) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleCopyToRemoteRes(value));
  }

  @Override
  public void onDecodeVideoType(int type) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleDecodeVideoType(type));
  }

  @Override
  public void onGameScreenshots(String pkg, byte[] path) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleGameScreenshots(pkg, path));
  }

  @Override
  public void onGameVideo(String pkg, String cmdMsg, int isSuccess) {
    MultiSdk.getHandler(owner).post(() -> handleGameVideo(pkg, cmdMsg, isSuccess));
  }

  @Override
  public void onKeyboardType(int type) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleKeyboardType(type));
  }

  @Override
  public void onNavBarState(int state) {
    MultiSdk.getHandler(owner).post(() -> handleNavBarState(state));
  }

  @Override
  public void onOutputBright(float value) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleOutputBright(value));
  }

  @Override
  public void onPlayInfo(String playInfo) {
    MultiSdk.getHandler(owner).post(() -> handlePlayInfo(playInfo));
  }

  @Override
  public void onRemoteEditModeActive(int active) {
    MultiSdk.getHandler(owner).post(() -> handleRemoteEditMode(active));
  }

  @Override
  public void onRemoteKeyboardActive(int keyboardState) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleRemoteKeyboardActive(keyboardState));
  }

  @Override
  public void onRenderedFirstFrame(SWPlayer player, int width, int height) {
    // The player argument is dropped; only the frame size reaches handleFirstFrame.
    MultiSdk.getHandler(owner).post(() -> handleFirstFrame(width, height));
  }

  @Override
  public void onRequestPermission(String permission) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleRequestPermission(permission));
  }

  @Override
  public void onScreenSharing(boolean start, boolean transTcp) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleScreenSharing(start, transTcp));
  }

  @Override
  public void onScriptRunNotify(int dstOffset, String dstCode) {
    MultiSdk.getHandler(owner).post(() -> handleScriptRunNotify(dstOffset, dstCode));
  }

  @Override
  public void onSensorControlPermissionChanged(int permission, boolean status) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleSensorControlPermission(permission, status));
  }

  @Override
  public void onSensorControlResult(int type, int value) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleSensorControlResult(type, value));
  }

  @Override
  public void onStreamingProtocol(int protocol) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleStreamingProtocol(protocol));
  }

  @Override
  public void onSupportMsgEncryptTypes(List encryptTypes) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleSupportMsgEncryptTypes(encryptTypes));
  }

  @Override
  public void onTelphoneCall(String state) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleTelephoneCall(state));
  }

  @Override
  public void onTimeOut(int dstOffset, long dstCode) {
    MultiSdk.getHandler(owner).post(() -> handleDisconnectCode(dstOffset));
  }

  @Override
  public void onTransparentMsg(int dstOffset, String dstCode, String transInfo) {
    MultiSdk.getHandler(owner).post(() -> handleTransparentMsg(dstOffset, dstCode, transInfo));
  }

  @Override
  public void onTransparentMsgFail(int dstOffset, String dstCode, String transInfo) {
    MasterListener listener = this;
    MultiSdk.getHandler(owner).post(() -> listener.handleTransparentMsgFail(dstOffset, dstCode, transInfo));
  }
}
