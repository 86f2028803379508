package view.insets;

import android.view.View;

import g0.f0_2;
import g0.u0_2;

import g4.e0_2;

public final class ViewInsetsPadder implements e0_2.b_2 {
    @Override
    public final u0_2 b(View view, u0_2 insets, e0_2.c_2 insetsInfo) {
        insetsInfo.d += insets.d();
        boolean isRtl = f0_2.e_2.d(view) == 1;
        int leftInset = insets.e();
        int rightInset = insets.f();
        // isRtl decides which of e() and f() goes to a and which goes to c.
        insetsInfo.a += isRtl ? rightInset : leftInset;
        insetsInfo.c += isRtl ? leftInset : rightInset;
        insetsInfo.a(view);
        return insets;
    }
}
