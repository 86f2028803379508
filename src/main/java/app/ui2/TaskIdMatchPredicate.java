/*
 * Same test as TaskIdEqualsPredicate: a PhoneTask matches when its task id equals the stored
 * result's under null-tolerant Intrinsics.areEqual, and other elements throw ClassCastException.
 */
package app.ui2;

import com.lormevio.qygf.bean.res.PhoneTask;
import com.lormevio.qygf.bean.res.UploadTaskResult;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class TaskIdMatchPredicate implements Predicate {
    public final UploadTaskResult task;

    public TaskIdMatchPredicate(UploadTaskResult task) {
        this.task = task;
    }

    @Override
    public final boolean test(Object it) {
        return Intrinsics.areEqual(this.task.getTaskId(), ((PhoneTask) it).getTaskId());
    }
}
