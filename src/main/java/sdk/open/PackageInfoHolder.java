/*
 * Holds one PackageInfo in a final field set at construction.
 */
package sdk.open;

import android.content.pm.PackageInfo;

public final class PackageInfoHolder {
    public final PackageInfo packageInfo;

    public PackageInfoHolder(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }
}
