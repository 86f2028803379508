/*
 * Reacts to each edit of the search field. It shows the clear icon only while there is text, and
 * passes the text to the owner's filterApps.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.phone2.setVisible
import com.lormevio.qygf.databinding.FragmentPhoneUploadBinding

private class SearchTextWatcher(
    private val binding: FragmentPhoneUploadBinding,
    private val owner: PhoneUploadFragment,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as empty text, which hides the clear icon.
        val text = s?.toString().orEmpty()
        binding.ivSearchClear.setVisible(text.isNotEmpty())
        owner.filterApps(text)
    }
}
