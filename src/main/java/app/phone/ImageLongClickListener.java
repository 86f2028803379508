/*
 * Handles long presses on the web view. Image hits that carry a URL open a two-item dialog, and
 * ImageDialogClickListener acts on the choice using that URL. Image hits return true, consuming
 * the press; other hits return false so default handling continues.
 */
package app.phone;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.lormevio.qygf.databinding.ActivityBasicWebBinding;
import com.lormevio.qygf.ui.act.OnlineServiceWebActivity;

public final class ImageLongClickListener implements View.OnLongClickListener {

    public final OnlineServiceWebActivity activity;

    public ImageLongClickListener(OnlineServiceWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View it) {
        OnlineServiceWebActivity activity = this.activity;
        WebView.HitTestResult hitTestResult = ((ActivityBasicWebBinding) activity.getMViewBind()).webView.getHitTestResult();
        int type = hitTestResult.getType();
        boolean handled = false;
        if (type == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            String extra = hitTestResult.getExtra();
            // A null or empty URL leaves nothing to preview or save, so no dialog is shown.
            if (extra == null || extra.length() == 0) {
                handled = true;
            }
            if (!handled) {
                // Offer "view image" and "save image"
                String[] items = {"\u67e5\u770b\u56fe\u7247", "\u4fdd\u5b58\u56fe\u7247"};
                // Item order matters: index 0 and index 1 are the which values that
                // ImageDialogClickListener maps to preview and save.
                new AlertDialog.Builder(activity).setItems((CharSequence[]) items, new ImageDialogClickListener(activity, extra)).show();
            }
            // Image hits are consumed even when they carry no URL
            handled = true;
        }
        return handled;
    }
}
