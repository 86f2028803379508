/*
 * Pushes two stored settings into the given activity when invoked: the voice flag as read, and the
 * input-type flag inverted, defaulting to false.
 */
package com.lormevio.qygf.ui.act

import app.checklink.ConfigStore
import app.ui2.SharedPrefs

class NorriNiaInitAction(val act: NorriNiaBdActivity) : Function0<Unit> {
    override fun invoke() {
        val pre = ConfigStore
        act.updateVoiceSetting(pre.isEnabled("params_phone_config_voice"))
        act.updateInputTypeSetting(!(SharedPrefs.getInstance().getBooleanWithDefault("params_phone_config_input_type", false)))
    }
}
