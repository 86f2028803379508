// Stand-in for the QQ open SDK's TDialog, written for this project (the SDK is not served and no QQ app
// is here). The project shows it when the QQ app is missing or too old for a Qzone share: a plain
// framework Dialog saying so, closed by a touch outside or back. The token's type is the SDK's (R8-named
// in the project's code), so it is taken as an Object and kept.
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
        text.setText("未安装QQ或QQ版本过低，无法分享到QQ空间");
        setContentView(text);
        setCanceledOnTouchOutside(true);
    }
}
