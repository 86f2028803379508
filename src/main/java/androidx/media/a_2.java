package androidx.media;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import app.ui2.ChannelUtil;
import util.ToastUtils;

/**
 * A minified name of the original build that landed in androidx.media: it holds static members of
 * several unrelated project helpers (each member says what it is), not AndroidX code.
 */
public class a_2 {

    /**
     * Set when this app's platform is on the game/get-plat-list blacklist (ChannelGameStateCheck);
     * the game sections are then hidden.
     */
    public static boolean d;

    /** The image saver (WeChatNoticeActivity, SaveImageLongClickListener): g() puts a bitmap in the album. */
    public static final a_2 c = new a_2();

    /** Saves the bitmap to the system album and tells the user whether it worked. */
    public void g(ContentResolver resolver, Bitmap bitmap) {
        String saved = MediaStore.Images.Media.insertImage(resolver, bitmap, "wechat_notice", null);
        ToastUtils.show(saved != null ? "图片已保存至您的相册" : "图片保存相册失败,请截屏保存");
    }

    /** This app's platform, as the get-plat-list blacklists name it: its channel (e.g. "OFFICIAL"). */
    public static String e() {
        return ChannelUtil.INSTANCE.getChannel().name();
    }
}
