package com.lormevio.qygf.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sjyaz.qygf.R;

import app.widget.listener.CodeKeyListener;
import app.widget.listener.CodeTextWatcher;

/**
 * A row of boxCount one-character boxes (vericationCodeInput attributes). Typing moves the focus to the next
 * empty box (CodeTextWatcher) and reports onComplete once all are filled; delete clears the last filled box.
 */
public class PVerificationCodeInput extends LinearLayout {

    public interface OnCompleteListener {
        void onComplete();
    }

    public int boxCount;
    public int currentPosition;
    public OnCompleteListener onCompleteListener;

    public PVerificationCodeInput(Context context) {
        this(context, null);
    }

    public PVerificationCodeInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PVerificationCodeInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeInput);
        boxCount = a.getInt(R.styleable.vericationCodeInput_box, 4);
        int width = a.getDimensionPixelSize(R.styleable.vericationCodeInput_child_width, (int) (40 * density));
        int height = a.getDimensionPixelSize(R.styleable.vericationCodeInput_child_height, (int) (40 * density));
        int hPadding = a.getDimensionPixelSize(R.styleable.vericationCodeInput_child_h_padding, (int) (5 * density));
        int vPadding = a.getDimensionPixelSize(R.styleable.vericationCodeInput_child_v_padding, 0);
        Drawable focus = a.getDrawable(R.styleable.vericationCodeInput_box_bg_focus);
        Drawable normal = a.getDrawable(R.styleable.vericationCodeInput_box_bg_normal);
        int type = a.getInt(R.styleable.vericationCodeInput_inputType, 0);
        a.recycle();
        setGravity(Gravity.CENTER);
        for (int i = 0; i < boxCount; i++) {
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setInputType(type == 0 ? InputType.TYPE_CLASS_NUMBER : type == 2
                    ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                    : type == 3 ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT);
            if (focus != null && normal != null) {
                StateListDrawable background = new StateListDrawable();
                background.addState(new int[]{android.R.attr.state_focused}, focus.getConstantState().newDrawable());
                background.addState(new int[0], normal.getConstantState().newDrawable());
                box.setBackground(background);
            }
            box.addTextChangedListener(new CodeTextWatcher(this));
            box.setOnKeyListener(new CodeKeyListener(this));
            LayoutParams params = new LayoutParams(width, height);
            params.setMargins(hPadding, vPadding, hPadding, vPadding);
            addView(box, params);
        }
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        onCompleteListener = listener;
    }

    /** The characters typed so far, left to right. */
    public String getCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < boxCount; i++) code.append(((EditText) getChildAt(i)).getText());
        return code.toString();
    }

    /** On key down, clears the last filled box and moves the focus there. */
    public static void onDeleteKey(PVerificationCodeInput input, int action) {
        if (action != KeyEvent.ACTION_DOWN) return;
        for (int i = input.boxCount - 1; i >= 0; i--) {
            EditText box = (EditText) input.getChildAt(i);
            if (box.getText().length() > 0) {
                box.setText("");
                box.requestFocus();
                input.currentPosition = i;
                return;
            }
        }
    }
}
