package protocol

import android.app.Activity
import app.ui2.SharedPrefs
import com.suke.widget.SwitchButton

/**
 * The connection-protocol switch of the cloud-phone settings: stores the choice, which the next
 * connection reads ("protocolMode" 1 when on, else 2).
 */
class SwitchConnectModelListener(private val activity: Activity) : SwitchButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        SharedPrefs.getInstance().putBoolean("params_phone_config_switch_protocol_model", isChecked)
    }
}
