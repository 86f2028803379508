/*
 * Sets up the upload list adapter: UploadInfo items map to one row layout through
 * UploadItemTypeLambda, and UploadItemBindLambda fills each bound row.
 */
package app.phone

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.databinding.ActivityFileUploadForCloudSpaceBinding

/**
 * 类型池 + onBind 绑定。
 */
class FileUploadSetupLambda(
    private val binding: ActivityFileUploadForCloudSpaceBinding
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, rv: RecyclerView) {
        setup.interfacePool.put(UploadInfo::class, UploadItemTypeLambda)
        setup.onBind(UploadItemBindLambda(binding))
    }
}
