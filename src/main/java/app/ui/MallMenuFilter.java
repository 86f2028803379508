/*
 * A singleton Predicate over MenuMineBean items that is true only when an item's text exactly
 * equals one fixed menu label.
 */
package app.ui;

import com.lormevio.qygf.bean.MenuMineBean;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class MallMenuFilter implements Predicate {
    public static final MallMenuFilter INSTANCE = new MallMenuFilter();

    @Override
    public final boolean test(Object item) {
        return Intrinsics.areEqual(((MenuMineBean) item).getText(), "助手商城");
    }
}
