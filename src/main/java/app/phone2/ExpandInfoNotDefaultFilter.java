/*
 * Stateless predicate over PhoneGroupExpandInfo items, shared through INSTANCE, that tests a group
 * id's text form.
 */
package app.phone2;

import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandInfoNotDefaultFilter implements Predicate {
    public static final ExpandInfoNotDefaultFilter INSTANCE = new ExpandInfoNotDefaultFilter();

    // matches the group whose id is "-99"
    @Override
    public boolean test(Object t) {
        // Anything that is not a PhoneGroupExpandInfo throws ClassCastException here.
        PhoneGroupExpandInfo it = (PhoneGroupExpandInfo)t;
        return Intrinsics.areEqual(String.valueOf(it.getGroupId()), "-99");
    }
}
