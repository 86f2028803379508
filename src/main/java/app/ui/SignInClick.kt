package app.ui

import android.view.View
import com.drake.net.Post
import com.drake.net.exception.ResponseException
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.bean.SignInResult
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonElement

/**
 * 立即签到: signs in for today (signin/set-sign-in), then replaces the sign-in dialog with the
 * result dialog in the same fragment manager. A refused sign-in keeps the server's code and
 * message; a failure without a code counts as "-3" (网络连接失败).
 */
internal class SignInClick(private val dialog: SignInDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.scopeNetLife {
            var statusMsg = ""
            val statusCode = try {
                Post<JsonElement?>("signin/set-sign-in").await()
                SignInResult.STATUS_CODE_SUCCESS
            } catch (e: CancellationException) {
                throw e
            } catch (e: ResponseException) {
                statusMsg = e.message.orEmpty()
                (e.tag as? String).orEmpty()
            } catch (e: Exception) {
                "-3"
            }
            val result = SignInDialog.buildSignInResult(dialog, statusCode)
            if (statusCode != SignInResult.STATUS_CODE_SUCCESS) {
                result.statusMsg = statusMsg
            }
            dialog.signInSuccess = statusCode == SignInResult.STATUS_CODE_SUCCESS
            // Signed in from the home tab, the phone list is refreshed when the result closes.
            if (dialog.signInSuccess) {
                (dialog.parentFragment as? PhoneMainFragment)?.needRefresh = true
            }
            SignInResultDialog(result).show(dialog.parentFragmentManager, "SignInResultDialog")
            dialog.dismissDialog()
        }
    }
}
