package androidx.appcompat.widget;

import android.content.Context;

import com.lormevio.qygf.basic.BasicWebActivity;

/**
 * The program's own class under its R8 name (it only shares the package with AppCompat): the link
 * opener behind banners, adverts and game pages ({@link #i}.N), and the cloud-phone SDK load state
 * ({@link #j} set once the SDK loads, {@link #k} the code of a failed load).
 */
public final class j_2 {
    public static final j_2 i = new j_2();
    public static boolean j;
    public static int k;

    /**
     * Opens url in the web page, with title as its heading.
     */
    public void N(Context context, String url, String title) {
        BasicWebActivity.Companion.launch(context, title, url);
    }
}
