// Plain stand-in for the Baidu ARMVM cloud-phone SDK's render view (com.baidu.armvm.api.SdkView),
// written for this project: a plain FrameLayout where the real SDK draws the remote screen.
package com.baidu.armvm.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SdkView extends FrameLayout {
    public SdkView(Context context) {
        this(context, null);
    }

    public SdkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF37474F); // a plain placeholder where the remote screen is drawn
    }
}
