package app.checklink

import android.widget.ImageView
import com.lormevio.qygf.bean.res.PhoneInstance

// ImageView forms of ImageLoader. Radius arguments are in dp, except loadRounded/loadRoundImage (px).

fun ImageView.load(model: Any?, errDrawable: Int? = null, radius: Int = 0) =
    ImageLoader.load(this, model, errDrawable, radius)

fun ImageView.loadImage(model: Any?, errDrawable: Int? = null, radius: Int = 0) =
    ImageLoader.load(this, model, errDrawable, radius)

fun ImageView.bindImage(model: Any?, errDrawable: Int? = null) = ImageLoader.load(this, model, errDrawable)

fun ImageView.ex_load(model: Any?, errDrawable: Int?, radius: Int) =
    ImageLoader.load(this, model, errDrawable, radius)

fun ImageView.loadUrl(url: String?) = ImageLoader.loadUrl(this, url)

fun ImageView.loadImg(url: String?) = ImageLoader.loadUrl(this, url)

fun ImageView.loadRes(resId: Int) = ImageLoader.loadDrawable(this, resId)

fun ImageView.loadRounded(model: Any?, radiusPx: Int) = ImageLoader.loadRoundedPx(this, model, radiusPx)

fun ImageView.loadRoundImage(model: Any?, radiusPx: Int) = ImageLoader.loadRoundedPx(this, model, radiusPx)

fun ImageView.loadGradeIcon(gradeName: String?) = ImageLoader.loadGradeIcon(this, gradeName)

fun ImageView.setGradeIcon(gradeName: String?) = ImageLoader.loadGradeIcon(this, gradeName)

// The grade image of a phone, under the names its callers use.

fun ImageView.loadPhone(phone: PhoneInstance?) = ImageLoader.loadPhoneIcon(this, phone)

fun ImageView.loadPhoneImage(phone: PhoneInstance?) = ImageLoader.loadPhoneIcon(this, phone)

fun ImageView.loadPhoneIcon(phone: PhoneInstance?) = ImageLoader.loadPhoneIcon(this, phone)

fun ImageView.loadVipBadge(phone: PhoneInstance?) = ImageLoader.loadPhoneIcon(this, phone)

fun ImageView.loadVipLevel(phone: PhoneInstance?) = ImageLoader.loadPhoneIcon(this, phone)

fun ImageView.showVipLevelIcon(phone: PhoneInstance?) = ImageLoader.loadPhoneIcon(this, phone)

fun ImageView.loadGrade(phone: PhoneInstance?) = ImageLoader.loadPhoneIcon(this, phone)

fun ImageView.loadVipIcon(phone: PhoneInstance?) = ImageLoader.loadPhoneIcon(this, phone)
