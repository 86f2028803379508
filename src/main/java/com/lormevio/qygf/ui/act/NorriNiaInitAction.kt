package com.lormevio.qygf.ui.act

import app.checklink.ConfigStore

class NorriNiaInitAction(val act: NorriNiaBdActivity) : Function0<Unit> {
    override fun invoke() {
        val pre = ConfigStore.prefs
        act.updateVoiceSetting(pre.getSetting("params_phone_config_voice"))
        // The stored flag is inverted; with nothing stored, this passes true.
        act.updateInputTypeSetting(!(pre.getBoolean("params_phone_config_input_type", false)))
    }
}
