/*
 * Stateless predicate over PhoneGroupInfo items, shared through INSTANCE, that tests a group id's
 * text form.
 */
package app.phone2;

import com.lormevio.qygf.bean.res.PhoneGroupInfo;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneGroupNotDefaultFilter implements Predicate {
    public static final PhoneGroupNotDefaultFilter INSTANCE = new PhoneGroupNotDefaultFilter();

    // matches the group whose id is "-99"
    @Override
    public boolean test(Object t) {
        // Anything that is not a PhoneGroupInfo throws ClassCastException here.
        PhoneGroupInfo it = (PhoneGroupInfo)t;
        return Intrinsics.areEqual(String.valueOf(it.getGroupId()), "-99");
    }
}
