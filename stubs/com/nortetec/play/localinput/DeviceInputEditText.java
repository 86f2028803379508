// Plain stand-in for the Nortetec play SDK's input field for the cloud device's keyboard
// (com.nortetec.play.localinput.DeviceInputEditText), written for this project: a plain EditText.
package com.nortetec.play.localinput;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class DeviceInputEditText extends EditText {
    public DeviceInputEditText(Context context) {
        super(context);
    }

    public DeviceInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
