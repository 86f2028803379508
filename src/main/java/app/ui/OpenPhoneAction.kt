/*
 * Starts the fragment's phoneInstance through CloudPhoneHelper.startNorriNia.
 */
package app.ui

import app.camera.CloudPhoneHelper

class OpenPhoneAction(
    private val fragment: PhoneCommandFragment
) : () -> Unit {
    override fun invoke() {
        CloudPhoneHelper.startNorriNia(fragment.context, fragment.phoneInstance)
    }

}
