/*
 * Predicate that matches an UploadInfo whose upload id equals the captured upload's.
 * UploadStatusUpdater uses it to remove that upload from the in-progress list. Ids are compared
 * with null-safe equality, so two null ids match.
 */
package app.phone;

import com.lormevio.qygf.bean.upload.UploadInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.function.Predicate;

public final class UploadIdPredicate implements Predicate {
    public final UploadInfo upload;

    public UploadIdPredicate(UploadInfo upload) {
        this.upload = upload;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object item) {
        UploadInfo it = (UploadInfo) item;
        Intrinsics.checkNotNullParameter(upload, "$upload");
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.getUploadId(), upload.getUploadId());
    }
}
