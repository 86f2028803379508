package com.nortetec.commonplaysdk;

/**
 * kind 0 calls MultiSdk.runStartControlOf and 1 calls BaseSdk.showInputViewFor; any other value
 * takes the default branch. Mismatched types make the casts throw.
 */
public final class ObjectIntTask implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    public ObjectIntTask(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {

        switch (kind) {

            case 0: {
        MultiSdk.runStartControlOf((MultiSdk) target, (java.util.HashMap) arg);
        return;
            }

            case 1: {
        com.smart.sdk.BaseSdk.showInputViewFor((com.smart.sdk.BaseSdk) target, (android.view.View) arg);
        return;
            }

            default: {
        com.zhpan.bannerview.BannerViewPager.a((com.zhpan.bannerview.BannerViewPager) target, (java.util.List) arg);
        return;
            }

        }
    }
}
