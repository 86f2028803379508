/*
 * Wraps an input method's connection to detect when the soft keyboard is dismissed, and to turn
 * single-character deletes into backspace key events. The constructor records the window's visible
 * height as a baseline. Each finishComposingText call schedules a delayed runnable, at most once
 * while a check is pending. That runnable compares the current visible height with the screen
 * height and, if the keyboard no longer covers the view, logs an event and notifies the listener.
 * clearHmKeyBoardListener cancels any pending check and drops the listener and activity.
 */
package com.privilin.hmcp.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.privilin.hmcp.countly.CountlyUtil;

import java.lang.reflect.InvocationTargetException;

/**
 * HmcpInputConnection 键盘输入事件处理
 */
public class HmcpInputConnection extends InputConnectionWrapper {

    private static final String TAG = "HmcpInputConnection";

    /**
     * Handler bound to the constructing thread's looper; it runs the delayed hide check, and the
     * same instance must be used to cancel it.
     */
    private final Handler handler = new Handler();
    private HmIMEManager.HmKeyBoardListener mListener;
    private Activity mActivity;
    private boolean isFinish; // 多次调用finishComposingText防止重复回调
    private final float initRootViewVisibleHeight;
    private float currentRootViewVisibleHeight;

    public HmcpInputConnection(InputConnection targetInputConnection, boolean mutable, HmIMEManager.HmKeyBoardListener listener) {
        super(targetInputConnection, mutable);
        this.mListener = listener;
        try {
            mActivity = HmIMEManager.getGlobleActivity();
        } catch (Exception e) {
            LogUtils.e(TAG, "HmcpInputConnection：" + e);
        }

        // 统计输入法名称
        CountlyUtil.recordEvent("12708", "InputMethodName：" + HmIMEManager.getInstance().getInputMethodName());
        // Measured after mActivity is set, since the height is read from its decor view; if no
        // activity was obtained, the exception is caught and the baseline is 0.
        initRootViewVisibleHeight = getRootViewVisibleHeight();
        LogUtils.i(TAG, "HmcpInputConnection：" + initRootViewVisibleHeight);
    }

    /**
     * Height of the window's visible display frame, which shrinks when the soft keyboard overlaps
     * it; any failure, such as a null activity, yields 0.
     */
    private float getRootViewVisibleHeight() {
        int visibleHeight = 0;
        try {
            View rootView = mActivity.getWindow().getDecorView();
            Rect visibleBounds = new Rect();
            rootView.getWindowVisibleDisplayFrame(visibleBounds);
            visibleHeight = visibleBounds.height();
        } catch (Exception e) {
            LogUtils.e(TAG, "getRootViewVisibleHeight：" + e);
        }
        return visibleHeight;
    }

    private boolean isNotCoverRootView() throws NoSuchFieldException, ClassNotFoundException, InvocationTargetException, IllegalAccessException, NoSuchMethodException {
        boolean isNotCoverRootView = true;
        if (mActivity != null) {
            int screenHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();
            float currentVisibleHeight = getRootViewVisibleHeight();
            // 可见高度与屏幕高度相差不到20%时认为未被输入法遮挡
            float abs = Math.abs(currentVisibleHeight - screenHeight) / screenHeight;
            LogUtils.i(TAG,currentVisibleHeight + "：isCoverRootView：" + abs);
            if (abs < 0.2f) {
                return true;
            }else {
                return false;
            }
        }
        return isNotCoverRootView;
    }

    private boolean isRootViewVisibleHeightNotChange() {
        // Refreshes the field that uploadLog later reports, then compares it exactly with the
        // baseline taken at construction.
        currentRootViewVisibleHeight = getRootViewVisibleHeight();
        LogUtils.i(TAG, "initRootViewVisibleHeight：" + initRootViewVisibleHeight + "---currentRootViewVisibleHeight：" + currentRootViewVisibleHeight);
        if (initRootViewVisibleHeight == currentRootViewVisibleHeight) return true;
        return false;

    }

    /**
     * 键盘隐藏埋点
     */
    private void uploadLog() {
        CountlyUtil.recordEvent("12703", "finishComposingText：hide  log==" + "initRootViewVisibleHeight：" + initRootViewVisibleHeight
                + "  currentRootViewVisibleHeight：" + currentRootViewVisibleHeight);
    }

    public void clearHmKeyBoardListener() {
        // Removing the pending runnable stops a hide callback from firing after the listener is
        // cleared.
        handler.removeCallbacks(hideKeyboardRunnable);
        mListener = null;
        mActivity = null;
    }


    private final Runnable hideKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // 确认键盘已真正收起后才回调隐藏
                if (isNotCoverRootView()) {
                    uploadLog();
                    mListener.onKeyBoardHide();
                    mListener = null;
                } else isFinish = false;
            } catch (Exception e) {
                LogUtils.e(TAG, "isRealHide() Exception:" + e);
            }
        }
    };

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Some software keyboards' "backspace" key will not generate a key
        // event when the input buffer is empty, so the delete request is
        // detected here and a down/up key event pair is sent instead.
        if (beforeLength == 1 && afterLength == 0) {
            // Note that KEYCODE_DEL is used for the backspace key on a soft keyboard.
            sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean finishComposingText() {
        LogUtils.i(TAG, "finishComposingText");
        // The wrapped connection finishes composition first and its result is returned unchanged;
        // the 300 ms delay gives the window time to resize before the coverage check.
        boolean flag = super.finishComposingText();
        if (!isFinish && mListener != null) {
            isFinish = true;
            handler.postDelayed(hideKeyboardRunnable, 300);
        }
        return flag;

    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        return super.sendKeyEvent(event);
    }
}
