/*
 * Binds each upload row: when the holder carries an ItemFileUploadingBinding, it shows the row's
 * UploadInfo and wires the delete button to FileUploadDeleteClick.
 */
package app.phone

import app.phone2.setOnClickAction
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.databinding.ActivityFileUploadForCloudSpaceBinding
import com.lormevio.qygf.databinding.ItemFileUploadingBinding

class UploadItemBindLambda(
    private val binding: ActivityFileUploadForCloudSpaceBinding
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(p: BindingAdapter.BindingViewHolder) {
        // Rows whose binding is not this item type are left unbound.
        val vb = p.getBindingOrNull<ItemFileUploadingBinding>()
        if (vb != null) {
            val model = p.getModel<UploadInfo>()
            vb.fileUploadView.setData(model)
            vb.flDelete.setOnClickAction(
                FileUploadDeleteClick(binding, p, model)
            )
        }
    }
}
