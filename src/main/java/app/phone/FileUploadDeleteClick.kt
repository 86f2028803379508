/*
 * Deletes an upload row on click: it removes the row's item, redraws the list and cancels that
 * upload.
 */
package app.phone

import android.view.View
import app.helper.FileUploadOssHelper
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.databinding.ActivityFileUploadForCloudSpaceBinding

class FileUploadDeleteClick(
    private val binding: ActivityFileUploadForCloudSpaceBinding,
    private val holder: BindingAdapter.BindingViewHolder,
    private val model: UploadInfo
) : (View) -> Unit {

    override fun invoke(it: View) {
        // layoutPosition is read at click time, so it accounts for rows already removed above this
        // one.
        binding.rvList.mutable.removeAt(holder.layoutPosition)
        binding.rvList.bindingAdapter.notifyDataSetChanged()
        FileUploadOssHelper.cancelUpload(model)
    }
}
