/*
 * On a long press of the official-account image it takes the image's bitmap, asks for storage
 * write permission where the platform needs it, and otherwise passes the content resolver and the
 * bitmap to the g method of a_2.c.
 */
package app.phone;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.lormevio.qygf.databinding.ActivityWechatNoticeBinding;
import com.lormevio.qygf.ui.act.WeChatNoticeActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class SaveImageLongClickListener implements View.OnLongClickListener {
    public final WeChatNoticeActivity activity;
    public final ActivityWechatNoticeBinding binding;

    public SaveImageLongClickListener(ActivityWechatNoticeBinding binding, WeChatNoticeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Drawable drawable = binding.ivWechatOfficial.getDrawable();
        // Only a BitmapDrawable can be handed on; any other drawable, or none, shows a toast and
        // stops.
        BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
        if (bitmapDrawable == null) {
            Toast.makeText(activity, "图片为空，无法保存", 0).show();
            return true;
        }
        // Stored on the activity before the permission check, so the bitmap stays held there while
        // a request is pending.
        activity.setPendingBitmap(bitmapDrawable.getBitmap());
        // storage permission is only needed below Android 10
        if (!(Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0)) {
            // The request uses the activity's own request code, and this press ends here.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, activity.getPermissionRequestCode());
            return true;
        }
        androidx.media.a_2 imageSaver = androidx.media.a_2.c;
        ContentResolver contentResolver = activity.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "contentResolver");
        Bitmap bitmap = activity.getPendingBitmap();
        // Throws if the pending bitmap is null when read back here.
        Intrinsics.checkNotNull(bitmap);
        imageSaver.g(contentResolver, bitmap);
        // Every path returns true, so the long press is always consumed.
        return true;
    }
}
