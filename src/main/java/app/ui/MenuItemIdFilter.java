package app.ui;

import com.lormevio.qygf.bean.MenuMineBean;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Matches only the menu entry whose id is 11.
 */
public final class MenuItemIdFilter implements Predicate {
    public static final MenuItemIdFilter INSTANCE = new MenuItemIdFilter();

    @Override
    public final boolean test(Object obj) {
        int i = MineFragment.ZERO;
        // The cast throws if the item is not a MenuMineBean.
        Intrinsics.checkNotNullParameter((MenuMineBean) obj, "it");
        if (((MenuMineBean) obj).getMenuId() == 11) {
            return true;
        }
        return false;
    }
}
