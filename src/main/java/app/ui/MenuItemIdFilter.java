/*
 * A singleton Predicate over MenuMineBean items that accepts only items whose menu id is exactly
 * 11. A null item throws in the null check before its id is read.
 */
package app.ui;

import com.lormevio.qygf.bean.MenuMineBean;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemIdFilter implements Predicate {
    public static final MenuItemIdFilter INSTANCE = new MenuItemIdFilter();

    @Override
    public final boolean test(Object item) {
        Intrinsics.checkNotNullParameter((MenuMineBean) item, "it");
        if (((MenuMineBean) item).getMenuId() == 11) {
            return true;
        }
        return false;
    }
}
