// Plain stand-in for the Nortetec play SDK's receiver of local keyboard input
// (com.nortetec.play.localinput.keyboard.ConnectionListener), written for this project: what
// InputConnectionHelper hands on.
package com.nortetec.play.localinput.keyboard;

public interface ConnectionListener {
    void commitText(String text, int newCursorPosition);

    void sendKeyEvent(int keyCode);
}
