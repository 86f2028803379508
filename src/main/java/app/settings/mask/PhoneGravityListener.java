/*
 * Stateless helper that serves two unrelated roles: a corner size operator for Material shape
 * models, and a SwitchButton listener that saves the switch state. Two separate instances are
 * exposed, and either one can be used in either role.
 */
package app.settings.mask;

import com.suke.widget.SwitchButton;

import app.ui2.SharedPrefs;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class PhoneGravityListener implements ShapeAppearanceModel.CornerSizeUnaryOperator,
        SwitchButton.OnCheckedChangeListener {


    /**
     * Shared instance; the class holds no fields, so sharing it is harmless.
     */
    public static final PhoneGravityListener INSTANCE = new PhoneGravityListener();
    /**
     * An AbsoluteCornerSize becomes a ClampedCornerSize built from its size; any other size is
     * returned unchanged.
     */
    @Override
    public final CornerSize apply(CornerSize absoluteCornerSize) {
        return absoluteCornerSize instanceof AbsoluteCornerSize
                ? new ClampedCornerSize(((AbsoluteCornerSize) absoluteCornerSize).getCornerSize())
                : absoluteCornerSize;
    }

    /**
     * A second instance of the same class, with the same behaviour as INSTANCE.
     */
    public static final PhoneGravityListener ALTERNATE_INSTANCE = new PhoneGravityListener();

    @Override
    public final void onCheckedChanged(SwitchButton view, boolean gravityLeft) {
        // Stores the new switch state under this key; true means the switch is checked.
        SharedPrefs.getInstance().putBoolean("params_phone_config_float_gravity_left", gravityLeft);
    }


}
