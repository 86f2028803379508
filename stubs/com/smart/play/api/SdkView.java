// Plain stand-in for the "smart" cloud-phone SDK's render view (com.smart.play.api.SdkView), written
// for this project: a plain FrameLayout that would host the remote screen, with the hidden input
// field the SDK uses for the local keyboard.
package com.smart.play.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

public class SdkView extends FrameLayout {
    public interface EditTextChangeListener {
        void onTextChange(String data);
    }

    private EditTextChangeListener editTextChangeListener;
    private final EditText inputView;
    private int bottomBarVisibility = View.GONE;

    public SdkView(Context context) {
        this(context, null);
    }

    public SdkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF37474F); // a plain placeholder where the remote screen is drawn
        inputView = new EditText(context);
        inputView.setVisibility(View.GONE);
        addView(inputView, new LayoutParams(1, 1));
    }

    public EditTextChangeListener getEditTextChangeListener() {
        return editTextChangeListener;
    }

    public void setEditTextChangeListener(EditTextChangeListener listener) {
        this.editTextChangeListener = listener;
    }

    public EditText getInputView() {
        return inputView;
    }

    public int getBottomBarVisibility() {
        return bottomBarVisibility;
    }

    /** Returns the view size left for the stream, width then height. */
    public int[] setBottomBarVisibility(int visibility) {
        bottomBarVisibility = visibility;
        return new int[]{getWidth(), getHeight()};
    }
}
