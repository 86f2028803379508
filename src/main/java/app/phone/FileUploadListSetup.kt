/*
 * Configures an upload-list RecyclerView adapter in which every UploadInfo row uses one layout,
 * shows its upload and offers a delete button. Deleting a row removes it, refreshes the list and
 * the title count, and reveals the empty view when nothing remains. It then cancels that upload
 * through FileUploadOssHelper.
 */
package app.phone

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoder.StringUtils
import app.helper.FileUploadOssHelper
import app.phone2.setOnClickAction
import app.phone2.show
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.databinding.ActivityFileUploadStatusBinding
import com.lormevio.qygf.databinding.ItemFileUploadingBinding
import com.sjyaz.qygf.R
import java.lang.reflect.InvocationTargetException

class FileUploadListSetup(private val binding: ActivityFileUploadStatusBinding) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, it: RecyclerView) {
        adapter.interfacePool.put(UploadInfo::class, UploadingLayoutResolver)
        adapter.onBind(UploadListBinder(binding))
    }

    /**
     * Ignores both the model and the position and always returns the same layout, so all
     * UploadInfo rows look alike.
     */
    object UploadingLayoutResolver : (Any, Int) -> Int {
        override fun invoke(p1: Any, p2: Int) = R.layout.item_file_uploading
    }

    class UploadListBinder(private val binding: ActivityFileUploadStatusBinding) : (BindingAdapter.BindingViewHolder) -> Unit {
        override fun invoke(holder: BindingAdapter.BindingViewHolder) {
            // Create the item binding through its static bind(View) on first use; skip binding if it fails
            val itemBinding = if (holder.viewBinding == null) {
                try {
                    val bound = ItemFileUploadingBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, holder.itemView) as? ItemFileUploadingBinding
                    holder.viewBinding = bound
                    bound
                } catch (e: InvocationTargetException) {
                    null
                }
            } else {
                holder.viewBinding as? ItemFileUploadingBinding
            }
            itemBinding?.apply {
                val item = holder.getModel<UploadInfo>()
                fileUploadView.setData(item)
                // item is captured at bind time, so the cancel below targets the model this row
                // showed even after the row is removed from the list.
                flDelete.setOnClickAction { _ ->
                    binding.rvList.mutable.removeAt(holder.layoutPosition)
                    binding.rvList.bindingAdapter.notifyDataSetChanged()
                    // The title shows the remaining count: with three rows before a delete, it
                    // becomes 正在上传(2).
                    binding.tvUploadTitle.text = StringUtils.newBuilder("正在上传(").append(binding.rvList.mutable.size).append(')').toString()
                    if (binding.rvList.bindingAdapter.itemCount == 0) binding.clListEmpty.show()
                    FileUploadOssHelper.instance.cancelUpload(item)
                }
            }
        }
    }
}
