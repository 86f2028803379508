package app.phone;

import android.app.Activity;
import android.content.DialogInterface;

import com.luck.picture.lib.entity.LocalMedia;
import com.lormevio.qygf.ui.act.OnlineServiceWebActivity;

import java.util.ArrayList;

import app.task.ImageUrlRunnable;
import app.ui2.GlideImageLoader;

/**
 * Handles the image dialog: item 0 previews the URL, item 1 posts an ImageUrlRunnable of kind 1 to
 * the UI thread, and any other index does nothing but dismiss.
 */
public final class ImageDialogClickListener implements DialogInterface.OnClickListener {

    public final OnlineServiceWebActivity activity;

    public final String imageUrl;

    public ImageDialogClickListener(OnlineServiceWebActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        String imageUrl = this.imageUrl;
        if (which != 0) {
            if (which == 1) {
                activity.runOnUiThread(new ImageUrlRunnable(activity, imageUrl, 1));
            }
        } else {
            // Item 0: open the image in the picture selector's preview
            LocalMedia[] medias = new LocalMedia[1];
            LocalMedia media = new LocalMedia();
            media.c = imageUrl;
            medias[0] = media;
            ArrayList list = q8.l_2.a(medias);
            f6.e_2 option = new f6.e_2();
            option.a = true;
            f6.b_2 optionHolder = new f6.b_2();
            optionHolder.a = option;
            s5.l_2 selector = new s5.l_2(activity);
            s5.j_2 previewModel = new s5.j_2(selector);
            GlideImageLoader imageEngine = GlideImageLoader.Holder.INSTANCE;
            t5.a_2 config = previewModel.a;
            config.Z = imageEngine;
            config.Y = optionHolder;
            // The preview starts at position 0, the only entry in the one-element list.
            previewModel.a(0, list);
        }
        // The dialog is dismissed after every choice, including indexes other than 0 and 1.
        dialog.dismiss();
    }
}
