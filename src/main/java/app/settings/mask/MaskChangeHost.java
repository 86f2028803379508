/*
 * Contract for an object that takes an x mask percentage and a listener for mask changes.
 */
package app.settings.mask;

import com.google.android.material.carousel.OnMaskChangedListener;

public interface MaskChangeHost {
    void setMaskXPercentage(float percentage);
    void setOnMaskChangedListener(OnMaskChangedListener listener);
}
