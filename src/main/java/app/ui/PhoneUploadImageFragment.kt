/*
 * Embeds an image-only picker fragment and lets the user pick up to three pictures. Tapping the
 * upload bar turns them into ImageInfo upload tasks and then opens the upload activity. The
 * picker's shared selector config is the shared state: selectedMedia points at its result list,
 * and its filter listener stamps each pick and enables the bar. phoneCode and phoneName come from
 * the fragment arguments and are attached to every ImageInfo.
 */
package app.ui

import android.content.Context
import ui.base.fragment.BindingFragment
import com.luck.picture.lib.entity.LocalMedia
import com.lormevio.qygf.bean.ImageInfo
import com.lormevio.qygf.databinding.FragmentPhoneUploadImageBinding
import com.lormevio.qygf.ui.act.CLoudSpacePhoneFileUploadActivity
import com.sjyaz.qygf.R
import common.StringUtils
import app.phone2.setOnClickAction
import app.helper.FileUploadOssHelper
import app.ui2.GlideImageLoader
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.interfaces.OnSelectFilterListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle

/**
 * 选图上传页：内嵌图片选择器（`PictureSelectorFragment`），选中的图转换为 [ImageInfo] 列表交给
 * `FileUploadOssHelper`，再跳转 `CLoudSpacePhoneFileUploadActivity`。
 */
class PhoneUploadImageFragment : BindingFragment<FragmentPhoneUploadImageBinding>() {

    var selectedMedia = ArrayList<LocalMedia>()
    var phoneCode = ""
    var phoneName = ""
    var pendingId = 0L

    override fun initViews() {
        phoneCode = StringUtils.nullToEmpty(arguments?.getString("params_key_phone_code"))
        phoneName = StringUtils.nullToEmpty(arguments?.getString("params_key_phone_name"))
        // Styles the picker: the title bar is hidden, the bottom bar height is set to 1, and
        // selected items use a custom checkbox drawable.
        val imagePickerConfig = PictureSelectorStyle()
        val flagStyle = TitleBarStyle()
        flagStyle.isHideTitleBar = true
        val countStyle = BottomNavBarStyle()
        countStyle.bottomNarBarHeight = 1
        val checkStyle = SelectMainStyle()
        checkStyle.mainListBackgroundColor = R.color.white
        checkStyle.selectBackground = R.drawable.selector_image_checkbox_selector
        imagePickerConfig.selectMainStyle = checkStyle
        imagePickerConfig.titleBarStyle = flagStyle
        imagePickerConfig.bottomBarStyle = countStyle

        // The bar stays disabled until the first pick fires the filter listener.
        mViewBind.llUpload.isEnabled = false

        // build() checks that the host activity implements IBridgePictureBehavior and throws
        // NullPointerException before any selector fragment is added otherwise.
        val pictureSelectorFragment = PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)
            .isDisplayTimeAxis(false)
            .isPreviewImage(false)
            .setRequestedOrientation(1)
            .setSelectorUIStyle(imagePickerConfig)
            .setImageEngine(GlideImageLoader.InstanceHolder.instance)
            .build()
        val tag = PictureSelectorFragment.TAG
        // The picker goes into fragment_container on the child manager and onto the back stack
        // under its TAG; commitAllowingStateLoss avoids the exception a plain commit throws after
        // state is saved.
        childFragmentManager.beginTransaction()
            .add(R.id.fragment_container, pictureSelectorFragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
        // These fields are set on the shared config after the transaction calls above. The
        // selection is the picker's own live list; a pick enables the upload button and stamps the
        // picture with its pick time (the upload's start time, read back from customData).
        val selectorConfig = SelectorProviders.getInstance().selectorConfig
        selectorConfig.maxSelectNum = 3
        selectedMedia = selectorConfig.selectedResult
        selectorConfig.onSelectFilterListener = OnSelectFilterListener { media ->
            media.customData = System.currentTimeMillis().toString()
            mViewBind.llUpload.isEnabled = true
            // Returning false means the pick is not filtered out.
            false
        }

        // Without a context no upload listener is attached, so the bar does nothing.
        context?.let { ctx ->
            mViewBind.llUpload.setOnClickAction(
                UploadClickListener(this, ctx)
            )
        }
    }

    /**
     * 把选中的图转换为 ImageInfo 列表交给 FileUploadOssHelper，
     * 再启动 CLoudSpacePhoneFileUploadActivity。
     */
    fun uploadSelectedImages(context: Context) {
        // Builds one ImageInfo per selected media, in list order, each tagged with phoneCode and
        // phoneName; an empty selection still queues an empty list and opens the upload screen.
        val imageList = selectedMedia.map { media ->
            ImageInfo.newFromMedia(media, phoneCode, phoneName)
        }

        FileUploadOssHelper.addUploadTasks(imageList.toList())

        // 启动上传页面
        CLoudSpacePhoneFileUploadActivity.launch(context)
    }

    companion object {
    }
}
