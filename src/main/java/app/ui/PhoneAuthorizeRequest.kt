package app.ui

import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeBinding
import kotlinx.coroutines.CoroutineScope

/**
 * The block PhoneAuthorizeFragment.requestWithDialog runs in its dialog scope: the authorize request.
 */
internal class PhoneAuthorizeRequest(
    private val binding: FragmentPhoneAuthorizeBinding,
    private val fragment: PhoneAuthorizeFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = authorizeCoroutine(binding, fragment, scope)
}
