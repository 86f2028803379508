/*
 * Sets up a BindingAdapter for upload records. Every UploadInfo item is mapped to the
 * item_file_upload_record layout, and each bound row shows its info and gets a delete button.
 * Tapping delete removes the row from the activity's completed list and refreshes the history
 * count title and the empty view. It then drops the matching upload tasks and deletes the record
 * file.
 */
package app.phone

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.helper.FileUploadOssHelper
import app.helper.UploadTaskPredicate
import app.phone2.setOnClickAction
import app.util.AppDirs
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.databinding.ActivityFileUploadStatusBinding
import com.lormevio.qygf.databinding.ItemFileUploadRecordBinding
import com.sjyaz.qygf.R
import kotlin.reflect.typeOf

class UploadStatusAdapterSetup(private val activityBinding: ActivityFileUploadStatusBinding) :
    (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(bindingAdapter: BindingAdapter, recyclerView: RecyclerView) {
        // Registers the provider for the UploadInfo type, so those items use the record layout.
        bindingAdapter.interfacePool[typeOf<UploadInfo>()] = LayoutTypeProvider
        bindingAdapter.onBind(RecordViewBinder(activityBinding))
    }

    object LayoutTypeProvider : (Any, Int) -> Int {
        /**
         * Returns the same layout whatever the item or position.
         */
        override fun invoke(item: Any, position: Int): Int {
            return R.layout.item_file_upload_record
        }
    }

    class RecordViewBinder(private val activityBinding: ActivityFileUploadStatusBinding) :
        (BindingAdapter.BindingViewHolder) -> Unit {

        override fun invoke(holder: BindingAdapter.BindingViewHolder) {
            // When no ItemFileUploadRecordBinding is available, the row is left unbound.
            val binding = holder.getBindingOrNull<ItemFileUploadRecordBinding>()
            if (binding != null) {
                val uploadInfo = holder.getModel<UploadInfo>()
                binding.fileSyncView.setData(uploadInfo)
                binding.flDelete.setOnClickAction {
                    // The position is read when the button is clicked, not when the row is bound,
                    // so it still points at this row after earlier removals.
                    activityBinding.rvCompleteList.mutable.removeAt(holder.layoutPosition)
                    activityBinding.rvCompleteList.bindingAdapter.notifyDataSetChanged()
                    activityBinding.tvUploadCompleteTitle.text = "历史记录(${activityBinding.rvCompleteList.mutable.size})"
                    // The empty view is only ever shown here and is never hidden again.
                    if (activityBinding.rvCompleteList.bindingAdapter.itemCount == 0) {
                        activityBinding.clCompleteListEmpty.visibility = View.VISIBLE
                    }
                    // forget the upload task and delete its record
                    if (uploadInfo != null) {
                        FileUploadOssHelper.uploadTasks.removeIf(UploadTaskPredicate(uploadInfo))
                        AppDirs.deleteFile(FileUploadOssHelper.getRecordPath(uploadInfo))
                    }
                }
            }
        }
    }
}
