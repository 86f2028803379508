package app.settings.mask;

/**
 * Host that takes a horizontal mask percentage and reports mask changes to a listener.
 */
public interface MaskChangeHost {
    void setMaskXPercentage(float percentage);
    void setOnMaskChangedListener(MaskChangedListener listener);
}
