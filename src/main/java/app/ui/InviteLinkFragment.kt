/*
 * Shows the user's invite link: on each resume it posts a request for the link, puts the returned
 * text in the content view and lets the copy button place it on the clipboard.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.bean.res.InviteLink
import com.lormevio.qygf.databinding.FragmentInviteLinkBinding
import ui.base.fragment.BindingFragment

class InviteLinkFragment : BindingFragment<FragmentInviteLinkBinding>() {
    override fun initViews() {

    }

    override fun onResume() {
        super.onResume()
        this.scopeNetLife {
            val res = Post<InviteLink>("invite/invite-url").await()
            mViewBind.tvContent.text = res.data
            // The listener is set again on every resume, so it copies the most recently fetched
            // link.
            mViewBind.tvCopy.setOnClickListener {
                val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
                // Nothing is copied when the clipboard service is unavailable.
                clipboard?.setPrimaryClip(ClipData.newPlainText(null, res.data))
            }
        }
    }
}
