package app.settings.mask;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.lormevio.qygf.ui.act.setting.PhoneSettingActivity;
import com.suke.widget.SwitchButton;

import app.checklink.ConfigStore;

import shape.corner.a_2;
import shape.corner.c_2;
import shape.corner.d_2;
import shape.corner.m_2;

/**
 * Holds no state, so both instances behave the same and either can be shared.
 */
public final class PhoneGravityListener implements m_2.b_2,
        SwitchButton.d_2 {


    public static final PhoneGravityListener INSTANCE = new PhoneGravityListener();
    /**
     * An a_2 corner size becomes a c_2 built from its a field; any other size is returned
     * unchanged.
     */
    @Override
    public final d_2 a(d_2 absoluteCornerSize) {
        int ignored = MaskableFrameLayout.k;
        return absoluteCornerSize instanceof a_2
                ? new c_2(((a_2) absoluteCornerSize).a)
                : absoluteCornerSize;
    }

    public static final PhoneGravityListener ALTERNATE_INSTANCE = new PhoneGravityListener();

    @Override
    public final void b(boolean gravityLeft) {
        PhoneSettingActivity.Companion companion = PhoneSettingActivity.companion;
        // Persists the switch state as the left-gravity flag of the floating phone config.
        ConfigStore.prefs.putBoolean("params_phone_config_float_gravity_left", gravityLeft);
    }


}
