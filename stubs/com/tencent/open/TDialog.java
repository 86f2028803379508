// Stand-in for the QQ open SDK's TDialog, written for this project (the SDK is not served and no QQ app
// is here). The QQ share stand-in (com.tencent.tauth.Tencent) shows it when the QQ app is missing, as the
// SDK does: a plain framework Dialog saying so, closed by a touch outside or back. The token (the SDK's
// own type; here the app id) is taken as an Object and kept.
package com.tencent.open;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class TDialog extends Dialog {
    private final String url;
    private final Object token;

    public TDialog(Context context, String url, Object token) {
        super(context);
        this.url = url;
        this.token = token;
        TextView text = new TextView(context);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics()));
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        text.setText("未安装QQ或QQ版本过低，无法分享");
        setContentView(text);
        setCanceledOnTouchOutside(true);
    }
}
