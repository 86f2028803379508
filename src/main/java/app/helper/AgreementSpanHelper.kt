/*
 * Turns agreement titles inside a text into tappable links and reads whether privacy consent was
 * stored. Each of the four ClickableSpan subclasses draws its text in the theme link color without
 * underline and, when tapped, opens BasicWebActivity with a fixed title and page.
 * applyAgreementLinks searches the text for each bracketed title, puts the matching span over that
 * range, then enables link touches and sets the spannable text on the TextView. The two optional
 * titles are linked only when present.
 */
package app.helper

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.ui2.SharedPrefs
import com.lormevio.qygf.basic.BasicWebActivity
import com.sjyaz.qygf.R

object AgreementSpanHelper {

    /**
     * Keeps the Context for two uses: resolving the link color at draw time and launching the page
     * when tapped.
     */
    class UserAgreementSpan(private val context: Context) : ClickableSpan() {
        /**
         * Runs every time the span is drawn. super sets the default link color and underline
         * first, so the two lines below must come after it to override them.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.resources.getColor(R.color.theme_link_high_light_txt_color);
            ds.isUnderlineText = false; //设置是否显示下划线
        }

        /**
         * Opens the user agreement page in BasicWebActivity, using the span's Context as the
         * launch context.
         */
        override fun onClick(widget: View) {
            BasicWebActivity.launch(
                context, "用户协议",
                "https://download.app.example/html/sj_user_agree.html"
            )
        }
    }

    /**
     * Draws the same way as UserAgreementSpan and differs only in the title and page it opens.
     */
    class PrivacyPolicySpan(private val context: Context) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.resources.getColor(R.color.theme_link_high_light_txt_color);
            ds.isUnderlineText = false; //设置是否显示下划线
        }

        override fun onClick(widget: View) {
            BasicWebActivity.launch(
                context, "隐私政策",
                "https://download.app.example/html/sj_privcy.html"
            )
        }
    }

    /**
     * Draws the same way as UserAgreementSpan and opens the disclaimer page.
     */
    class DisclaimerSpan(private val context: Context) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.resources.getColor(R.color.theme_link_high_light_txt_color);
            ds.isUnderlineText = false; //设置是否显示下划线
        }

        override fun onClick(widget: View) {
            BasicWebActivity.launch(
                context, "平台免责声明",
                "https://download.app.example/html/sj_no_right.html"
            )
        }
    }

    /**
     * Draws the same way as the other spans. Its page title is built at click time from the
     * app_name string in com.drake.brv.R.
     */
    class MembershipAgreementSpan(private val context: Context) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.resources.getColor(R.color.theme_link_high_light_txt_color);
            ds.isUnderlineText = false; //设置是否显示下划线
        }

        override fun onClick(widget: View) {
            // 跳转到会员服务协议
            BasicWebActivity.launch(
                context, "${context.getString(com.drake.brv.R.string.app_name)}会员服务协议",
                "https://download.app.example/html/sj_service.html"
            )
        }
    }

    /**
     * 为字符串中的协议名称设置可点击的链接，点击进入网页协议详情
     */
    fun applyAgreementLinks(context: Context, fullContent: String, tv: TextView) {
        // 使用 SpannableStringBuilder 来处理链接的点击事件
        val spannableString = SpannableStringBuilder()
        // The builder holds exactly fullContent, so indexOf positions found in fullContent are
        // valid span positions in the builder.
        spannableString.append(fullContent)

        // 设置 "《用户协议》" 为 Clickable
        val userProtocolStartIndex = fullContent.indexOf("《用户协议》")
        // End is exclusive. Example: if the title starts at index 5, its length of 6 gives a span
        // covering 5 up to 11.
        val userProtocolEndIndex = userProtocolStartIndex + "《用户协议》".length
        val userProtocolSpan = UserAgreementSpan(context)
        spannableString.setSpan(userProtocolSpan, userProtocolStartIndex, userProtocolEndIndex, 0)

        // 设置 "《隐私政策》" 为 Clickable
        val privacyPolicyStartIndex = fullContent.indexOf("《隐私政策》")
        val privacyPolicyEndIndex = privacyPolicyStartIndex + "《隐私政策》".length
        val privacyPolicySpan = PrivacyPolicySpan(context)
        spannableString.setSpan(privacyPolicySpan, privacyPolicyStartIndex, privacyPolicyEndIndex, 0)

        // 设置 "《平台免责声明》" 为 Clickable
        val platformStartIndex = fullContent.indexOf("《平台免责声明》")
        // The disclaimer title is optional. Text without it gets no DisclaimerSpan.
        if (platformStartIndex != -1) {
            val platformEndIndex = platformStartIndex + "《平台免责声明》".length
            val platformSpan = DisclaimerSpan(context)
            spannableString.setSpan(platformSpan, platformStartIndex, platformEndIndex, 0)
        }

        // 设置 "《XXX会员服务协议》" 为 Clickable
        val membershipText = context.getString(R.string.agreement_vip)
        val membershipStartIndex = fullContent.indexOf(membershipText)
        if (membershipStartIndex != -1) {
            val membershipEndIndex = membershipStartIndex + membershipText.length
            val membershipSpan = MembershipAgreementSpan(context)
            spannableString.setSpan(membershipSpan, membershipStartIndex, membershipEndIndex, 0)
        }

        // 使 TextView 可点击
        tv.movementMethod = LinkMovementMethod.getInstance()

        // 设置到 TextView 中
        tv.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * 是否已确认允许了隐私协议
     */
    fun isAgreedPrivacy(): Boolean {
        // Only reads the flag stored in SharedPrefs under params_is_agree_privacy. This method
        // never writes it.
        return SharedPrefs.getInstance().getBoolean("params_is_agree_privacy")
    }
}
