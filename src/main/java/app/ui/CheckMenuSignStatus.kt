package app.ui

import com.drake.brv.utils.bindingAdapter
import com.drake.net.Post
import com.lormevio.qygf.bean.res.BoolRes
import kotlinx.coroutines.CoroutineScope

// Keeps the sign-in entry of the service menu in step with the status reported by the server.
class CheckMenuSignStatus(private val fragment: MineFragment) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) = with(fragment) {
    val res = scope.Post<BoolRes>("signin/get-status").await()
    // Remove the entry only when the server reports false and it is present; otherwise the list
    // and adapter are left untouched.
    if (!res.data && serviceMenus.contains(signInMenu)) {
        serviceMenus.removeIf(DailySignMenuFilter.INSTANCE)
        mViewBind.rvService.bindingAdapter.notifyDataSetChanged()
    } else if (res.data) {
        // This guard keeps repeated checks from adding a duplicate entry or refreshing the adapter
        // needlessly.
        if (!serviceMenus.contains(signInMenu)) {
            serviceMenus.add(signInMenu)
            mViewBind.rvService.bindingAdapter.notifyDataSetChanged()
        }
    }
}
}
