/*
 * Buffers text from an input method and forwards it to a ConnectionListener instead of keeping it
 * in the view. setComposingText only stores the in-progress word, while commitText appends to the
 * committed buffer and flushes at once. sendText delivers committed plus composing text as a
 * single listener commitText call. finishComposingText and every key-down also flush first, so
 * buffered text reaches the listener before the key code that follows it. The buffers are cleared
 * only when a listener is present, so text keeps piling up while none is set.
 */
package com.nortetec.play.localinput.keyboard;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;

import com.nortetec.play.localinput.DeviceInputEditText;

import util.ToastUtils;

public class InputConnectionHelper extends BaseInputConnection {

    private static final String TAG = "InputConnection";

    private ConnectionListener mConnectionListener;
    private String composingText = null;
    private String committedText = "";

    public InputConnectionHelper(DeviceInputEditText targetView, boolean fullEditor) {
        super(targetView, fullEditor);
    }

    /**
     * Joins both buffers, e.g. committed "ab" and composing "c" give "abc". If the result is empty
     * or there is no listener, nothing is sent and both buffers are kept for the next flush.
     */
    private void sendText() {
        String text = committedText + (composingText == null ? "" : composingText);
        if (!TextUtils.isEmpty(text)) {
            if (mConnectionListener != null) {
                mConnectionListener.commitText(text, 1);
                committedText = "";
                composingText = null;
            }
        }
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        super.commitText(text, newCursorPosition);
        // Appends rather than replaces, so any text held back earlier is sent together with this
        // text.
        committedText += text.toString();
        composingText = null;
        ToastUtils.e(TAG, "newCursorPosition: text:" + text + " newCursorPosition" + newCursorPosition);
        sendText();
        return true;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        ToastUtils.e(TAG, "deleteSurroundingText beforeLength=" + beforeLength + " afterLength=" + afterLength);
        // Only a single-character backspace becomes KEYCODE_DEL for the listener; every other
        // deletion is dropped but still reported as handled.
        if (beforeLength == 1 && afterLength == 0) {
            if (mConnectionListener != null) {
                mConnectionListener.sendKeyEvent(KeyEvent.KEYCODE_DEL);
            }
        }
        return true;
    }


    @Override
    public boolean finishComposingText() {
        super.finishComposingText();
        ToastUtils.e(TAG, "finishComposingText:" + composingText);
        sendText();
        return false;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        super.sendKeyEvent(event);
        ToastUtils.e(TAG, "sendKeyEvent:action " + event.getAction() + " event code " + event.getKeyCode());
        // Key-up events are not forwarded, so the listener gets one key code per press. Flushing
        // first keeps typed text ahead of keys such as Enter.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            sendText();
            if (mConnectionListener != null) {
                mConnectionListener.sendKeyEvent(event.getKeyCode());
            }
        }
        return true;
    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        super.setComposingText(text, newCursorPosition);
        ToastUtils.e(TAG, "setComposingText:" + text.toString() + "  newCursorPosition:" + newCursorPosition);
        // Replaces the previous composing text; it stays local until a commit, a finish or a
        // key-down flushes it.
        this.composingText = text.toString();
        return true;
    }

    public ConnectionListener getConnectionListener() {
        return mConnectionListener;
    }

    public void removeConnectionListener() {
        this.mConnectionListener = null;
    }

    public void setConnectionListener(ConnectionListener connectionListener) {
        this.mConnectionListener = connectionListener;
    }


}
