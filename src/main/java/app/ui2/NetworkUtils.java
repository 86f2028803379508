/*
 * Answers connectivity questions from ConnectivityManager: whether any network reports CONNECTED,
 * and whether the active network is mobile.
 */
package app.ui2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NetworkUtils {


    public static boolean isNetworkConnected(@NonNull Context context) {
        // "connectivity" is Context.CONNECTIVITY_SERVICE. The loop returns on the first CONNECTED
        // entry, and false when there is none, including when the list is empty.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        int size = connectivityManager.getAllNetworkInfo().length;

        for (int i = 0; i < size; ++i) {
            if (connectivityManager.getAllNetworkInfo()[i].getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }

        return false;
    }

    public static boolean isMobileConnected(@Nullable Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // Type 0 is ConnectivityManager.TYPE_MOBILE; a null context, manager or active
                // network gives false.
                if (activeNetworkInfo != null && activeNetworkInfo.getType() == 0) {
                    return true;
                }
            }

        }

        return false;
    }
}
