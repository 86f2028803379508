package app.phone;

import android.app.Activity;
import android.content.DialogInterface;

import com.luck.picture.lib.basic.PictureSelectionPreviewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.lormevio.qygf.ui.act.OnlineServiceWebActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import app.ui2.GlideImageLoader;

/**
 * Handles the image dialog: item 0 previews the URL, item 1 saves it to the album, and any other
 * index does nothing but dismiss.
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
                // Item 1: save the image to the album, the same path the page's JS bridge takes
                this.activity.new WebJsBridge().savePictureWebToNative(imageUrl);
            }
        } else {
            // Item 0: open the image in the picture selector's preview
            LocalMedia[] medias = new LocalMedia[1];
            LocalMedia media = new LocalMedia();
            media.setPath(imageUrl);
            medias[0] = media;
            ArrayList list = CollectionsKt.arrayListOf(medias);
            TitleBarStyle option = new TitleBarStyle();
            option.setHideTitleBar(true);
            PictureSelectorStyle optionHolder = new PictureSelectorStyle();
            optionHolder.setTitleBarStyle(option);
            PictureSelector selector = PictureSelector.create(activity);
            PictureSelectionPreviewModel previewModel = selector.openPreview();
            GlideImageLoader imageEngine = GlideImageLoader.InstanceHolder.instance;
            previewModel.setImageEngine(imageEngine);
            previewModel.setSelectorUIStyle(optionHolder);
            // The preview starts at position 0, the only entry in the one-element list.
            previewModel.startActivityPreview(0, false, list);
        }
        // The dialog is dismissed after every choice, including indexes other than 0 and 1.
        dialog.dismiss();
    }
}
