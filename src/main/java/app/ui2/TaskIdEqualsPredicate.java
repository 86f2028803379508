/*
 * Predicate that matches a PhoneTask whose task id equals the upload result's, compared with
 * Intrinsics.areEqual, so two null ids match; other element types throw ClassCastException.
 */
package app.ui2;

import com.lormevio.qygf.bean.res.PhoneTask;
import com.lormevio.qygf.bean.res.UploadTaskResult;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class TaskIdEqualsPredicate implements Predicate {
    public final UploadTaskResult task;

    public TaskIdEqualsPredicate(UploadTaskResult task) {
        this.task = task;
    }

    @Override
    public final boolean test(Object it) {
        return Intrinsics.areEqual(this.task.getTaskId(), ((PhoneTask) it).getTaskId());
    }
}
