/*
 * Matches UploadInfo items against the upload given to the constructor by equal upload id, for use
 * with any call that takes a Predicate.
 */
package app.phone;

import com.lormevio.qygf.bean.upload.UploadInfo;

import java.util.function.Predicate;

import app.helper.FileUploadOssHelper;
import kotlin.jvm.internal.Intrinsics;

public final class UploadInfoPredicate implements Predicate {
    public final int type;
    public final UploadInfo upload;

    public UploadInfoPredicate(UploadInfo upload, int type) {
        this.type = type;
        this.upload = upload;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object item) {
        switch (this.type) {
            case 0: {
                UploadInfo info = (UploadInfo) item;
                Intrinsics.checkNotNullParameter(upload, "$upload");
                Intrinsics.checkNotNullParameter(info, "it");
                // Both branches make the same test: true when the item's upload id equals the
                // stored upload's id, with two null ids counting as equal, and false otherwise.
                return Intrinsics.areEqual(info.getUploadId(), upload.getUploadId());
            }
            default: {
                UploadInfo info = (UploadInfo) item;
                FileUploadOssHelper helper = FileUploadOssHelper.instance;
                Intrinsics.checkNotNullParameter(info, "it");
                return Intrinsics.areEqual(info.getUploadId(), upload.getUploadId());
            }
        }
    }
}
