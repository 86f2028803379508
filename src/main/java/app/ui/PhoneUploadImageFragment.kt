package app.ui

import android.content.Context
import ui.base.fragment.BindingFragment
import com.luck.picture.lib.entity.LocalMedia
import com.lormevio.qygf.bean.ImageInfo
import com.lormevio.qygf.databinding.FragmentPhoneUploadImageBinding
import com.lormevio.qygf.ui.act.CLoudSpacePhoneFileUploadActivity
import com.sjyaz.qygf.R
import common.StringUtils
import ext.click
import app.helper.FileUploadOssHelper
import util.ImageEngine
import java.lang.ref.SoftReference
import java.util.Objects

/**
 * 选图上传页：内嵌图片选择器（`n5.c_2`），选中的图转换为 [ImageInfo] 列表交给
 * `FileUploadOssHelper`，再跳转 `CLoudSpacePhoneFileUploadActivity`。
 */
class PhoneUploadImageFragment : BindingFragment<FragmentPhoneUploadImageBinding>() {

    var selectedMedia = ArrayList<LocalMedia>()
    var phoneCode = ""
    var phoneName = ""
    var pendingId = 0L

    override fun initViews() {
        // Missing arguments become empty strings, so phoneCode and phoneName are never null.
        phoneCode = StringUtils.nullToEmpty(arguments?.getString("params_key_phone_code"))
        phoneName = StringUtils.nullToEmpty(arguments?.getString("params_key_phone_name"))
        val imagePickerConfig = f6.b_2()
        val flagStyle = f6.e_2()
        flagStyle.a = true
        val countStyle = f6.a_2()
        countStyle.a = 1
        val checkStyle = f6.d_2()
        checkStyle.b = R.color.white
        checkStyle.a = R.drawable.selector_image_checkbox_selector
        imagePickerConfig.b = checkStyle
        imagePickerConfig.a = flagStyle
        imagePickerConfig.c = countStyle

        mViewBind.llUpload.isEnabled = false

        // The activity is read back from the SoftReference below, and the null and type checks run
        // on that value.
        val hostActivity = SoftReference(activity)
        SoftReference(this)
        val builder = t5.a_2()
        t5.b_2.b().a(builder)
        builder.a = 1
        builder.i = builder.i
        builder.o = false
        builder.S = false
        builder.r = false
        builder.f = 1
        builder.Y = imagePickerConfig
        builder.Z = ImageEngine.Holder.instance
        val selectorActivity = hostActivity.get()
        Objects.requireNonNull(selectorActivity, "Activity cannot be null")
        // The host activity must implement s5.b_2. Otherwise this throws NullPointerException
        // before any selector fragment is added.
        if (selectorActivity !is s5.b_2) {
            throw NullPointerException(
                "Use only build PictureSelectorFragment,Activity or Fragment interface needs to be implemented "
                        + s5.b_2::class.java
            )
        }
        builder.P = false
        builder.Q = true
        builder.d0 = null
        val pictureSelectorFragment = n5.c_2()
        val fragmentTransaction = androidx.fragment.app.a_2(childFragmentManager)
        val tag = n5.c_2.C
        fragmentTransaction.i(R.id.fragment_container, pictureSelectorFragment, tag, 1)
        fragmentTransaction.c(tag)
        fragmentTransaction.d()
        // These fields are set on the shared instance from t5.b_2.b().c() after the transaction
        // calls above, not on builder.
        t5.b_2.b().c().h = 3
        t5.b_2.b().c().c0 = n4.i_2(this)
        t5.b_2.b().c().e0 = com.nortetec.play.e_2(this)

        // The upload click is attached only if a context exists at this point. Otherwise llUpload
        // stays without a listener.
        context?.let { ctx ->
            mViewBind.llUpload.click(
                UploadClickListener(this, ctx)
            )
        }
    }

    /**
     * 把选中的图转换为 ImageInfo 列表交给 FileUploadOssHelper，
     * 再启动 CLoudSpacePhoneFileUploadActivity。
     */
    fun uploadSelectedImages(context: Context) {
        // Each selected item becomes one ImageInfo tagged with this page's phoneCode and
        // phoneName. An empty selection gives an empty list.
        val imageList = selectedMedia.map { media ->
            ImageInfo.newFromMedia(media, phoneCode, phoneName)
        }

        // The list is stored before the upload screen starts, so it is already in place when that
        // screen opens.
        FileUploadOssHelper.addUploadTasks(imageList.toList())

        // 启动上传页面
        CLoudSpacePhoneFileUploadActivity.launch(context)
    }

    companion object {
    }
}
