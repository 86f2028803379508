package app.ui2;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.checklink.ConnectivityChecker;

import com.sjyaz.qygf.R;

/**
 * Every method returns without touching the ImageView when ConnectivityChecker reports no
 * connection.
 */
public final class GlideImageLoader implements w5.b_2 {
    /**
     * Holder idiom: the instance is created on first access to InstanceHolder, and class
     * initialization makes that happen once.
     */
    public static final class InstanceHolder {
        public static final GlideImageLoader instance = new GlideImageLoader();
    }

    @Override
    public final void a(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView) {
        if (!ConnectivityChecker.isConnected(context)) {
            return;
        }
        com.bumptech.glide.b_2.e(context).q(url).E(imageView);
    }

    @Override
    public final void b(@NonNull Context context) {
        if (!ConnectivityChecker.isConnected(context)) {
            return;
        }
        com.bumptech.glide.b_2.e(context).s();
    }

    @Override
    public final void c(@NonNull Context context) {
        if (!ConnectivityChecker.isConnected(context)) {
            return;
        }
        com.bumptech.glide.b_2.e(context).r();
    }

    @Override
    public final void d(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ConnectivityChecker.isConnected(context)) {
            return;
        }
        // 180, 180 is fixed here, whereas e passes the caller's width and height in the same
        // position.
        x2.a_2 request = (com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) com.bumptech.glide.b_2.e(context).l().G(url).j(180, 180)).r();
        // Both transformations go in one array so they are wrapped together in a single g2.g_2.
        g2.m_2[] transformations = new g2.m_2[]{new p2.h_2(), new p2.y_2(8)};
        ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) request.u(new g2.g_2<>(transformations), true)).k(R.drawable.ps_image_placeholder)).E(imageView);
    }

    @Override
    public final void e(@NonNull Context context, @NonNull ImageView imageView, @NonNull String url, int width, int height) {
        if (!ConnectivityChecker.isConnected(context)) {
            return;
        }
        ((com.bumptech.glide.k_2) com.bumptech.glide.b_2.e(context)
                .q(url)
                .j(width, height)).E(imageView);
    }

    @Override
    public final void f(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ConnectivityChecker.isConnected(context)) {
            return;
        }
        // Fixed 200, 200 here as well, independent of the ImageView's size.
        x2.a_2 request = (com.bumptech.glide.k_2) com.bumptech.glide.b_2.e(context)
                .q(url)
                .j(200, 200);
        ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) request.w(p2.l_2.c, new p2.h_2())).k(R.drawable.ps_image_placeholder)).E(imageView);
    }
}
