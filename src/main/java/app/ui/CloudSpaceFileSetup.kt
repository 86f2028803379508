/*
 * Sets up a BRV BindingAdapter for the cloud space file list. Invoking it maps
 * CloudSpaceFileRecord to the item layout and installs FileItemBinder, which renders each row and
 * attaches a new InstallClickAction and ItemCheckClickAction on every bind. The record model is
 * shared mutable state: clicks change fileInstallStatus or isChecked in place and then notify the
 * adapter, so the next bind redraws from those fields. The install flow reads target phone codes
 * from the activity intent, hands the record to CloudSpaceFileInstallHelper, and a callback stores
 * the task ids it returns. Every path casts host.activity to CloudSpaceActivity, so the fragment
 * must be hosted by that activity.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.lormevio.qygf.bean.res.CloudSpaceFileRecord
import com.lormevio.qygf.bean.res.PhoneTask
import com.lormevio.qygf.databinding.FragmentCloudSpaceListBinding
import com.lormevio.qygf.databinding.ItemCloudSpaceFileBinding
import com.lormevio.qygf.ui.act.CloudSpaceActivity
import com.lormevio.qygf.ui.act.CloudSpacePhoneManagerActivity
import com.sjyaz.qygf.R
import app.checklink.loadImage
import app.phone2.setOnClickAction
import app.phone2.setVisible
import com.lormevio.qygf.utils.CloudSpaceFileInstallHelper
import util.SizeFormatter
import util.ToastUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

/**
 * 事件：配置云空间文件列表的点击、选择与安装交互。
 * 使用方式：
 *  - 绑定数据模型并注册点击与选择逻辑
 * 参数含义：
 *  - host：安装回调触发的列表 Fragment
 *  - binding：列表页视图绑定对象
 */
class CloudSpaceFileSetup(
    private val host: CloudSpaceListFragment,
    private val binding: FragmentCloudSpaceListBinding
) : (BindingAdapter, RecyclerView) -> Unit {

    class InstallClickAction(
        private val model: CloudSpaceFileRecord,
        private val host: CloudSpaceListFragment,
        private val holder: BindingAdapter.BindingViewHolder,
        private val binding: FragmentCloudSpaceListBinding,
    ) : (View) -> Unit {
        /**
         * Checks run in a fixed order: status 3 only shows a toast, status 1 closes the activity,
         * and any other status falls through to the install flow.
         */
        override fun invoke(button: View) {
            // 状态为 3（安装中）时仅提示
            if (model.fileInstallStatus == 3) {
                ToastUtils.show(host.getString(R.string.tip_installing))
                return
            }
            // 状态为 1（按钮显示“打开”）时关闭页面
            if (model.fileInstallStatus == 1) {
                (host.activity as CloudSpaceActivity).finish()
                return
            }

            // 获取云机代码to安装
            val intent = (host.activity as CloudSpaceActivity).intent
            // Example: the extra "a,,b,a" splits to ["a","","b","a"], the filter drops the blank
            // entry, and distinct leaves ["a","b"]. An empty string splits to one blank entry,
            // which the filter removes, so the list is empty.
            val phoneCodes = common.StringUtils.nullToEmpty(intent.getStringExtra("params_key_phone_code")).split(",")
                .filter { it.length > 0 }
                .distinct()

            // With no target phones no install starts and the status stays unchanged; the phone
            // manager screen opens for this record instead.
            if (phoneCodes.isEmpty()) {
                CloudSpacePhoneManagerActivity.launch(holder.context, model)
                return
            }

            // 设置安装任务
            CloudSpaceFileInstallHelper.setRecordInstall(
                record = model,
                phoneList = phoneCodes,
                lifecycleOwner = host,
                callBack = TaskIdsUpdater(model)
            )
            // The status is set right after the install request, so the row switches to the
            // installing look at once. notifyItemChanged rebinds only this row, and FileItemBinder
            // then takes its status-3 branch.
            model.fileInstallStatus = 3
            binding.rvList.bindingAdapter.notifyItemChanged(holder.layoutPosition)
        }

        /**
         * The callback drops any result whose task list is empty or whose record id differs from
         * the record this button was bound to.
         */
        class TaskIdsUpdater(
            private val model: CloudSpaceFileRecord
        ) : (CloudSpaceFileRecord, List<PhoneTask>) -> Unit {
            override fun invoke(
                record: CloudSpaceFileRecord,
                tasks: List<PhoneTask>
            ) {
                if (tasks.isEmpty() || record.id != model.id) {
                    return
                }
                // Example: task ids ["t1","","t2"] become ["t1","t2"], so taskId is "t1" and
                // taskIds holds both. If every id is blank, taskId is "" and taskIds is left
                // empty.
                val taskIds = tasks.map { it.taskId }.filter { it.isNotEmpty() }
                record.taskId = taskIds.firstOrNull() ?: ""
                record.taskIds.clear()
                record.taskIds.addAll(taskIds)
                record.hasInstallFailed = false
            }
        }
    }

    /**
     * A row tap only toggles selection while the activity is in manage mode. Outside manage mode
     * the tap does nothing.
     */
    class ItemCheckClickAction(
        private val host: CloudSpaceListFragment,
        private val model: CloudSpaceFileRecord,
        private val holder: BindingAdapter.BindingViewHolder,
    ) : (View) -> Unit {
        override fun invoke(button: View) {
            if (!(host.activity as CloudSpaceActivity).manageMode) {
                return
            }
            model.isChecked = !model.isChecked
            // Every row is rebound so that clRoot.isSelected matches isChecked. The fragment is
            // then told to update its selection-dependent state.
            holder.bindingAdapter?.notifyDataSetChanged()
            host.refreshSelectionState()
        }
    }

    class FileItemBinder(
        private val host: CloudSpaceListFragment,
        private val binding: FragmentCloudSpaceListBinding
    ) : (BindingAdapter.BindingViewHolder) -> Unit {
        override fun invoke(holder: BindingAdapter.BindingViewHolder) {
            // When the holder has no binding yet, the generated static bind(View) is called
            // through reflection and the result is cached on the holder for later binds. An
            // InvocationTargetException yields null, and the elvis return then skips the bind.
            val itemBinding = if (holder.viewBinding == null) {
                try {
                    (ItemCloudSpaceFileBinding::class.java
                        .getMethod("bind", View::class.java)
                        .invoke(null, holder.itemView) as? ItemCloudSpaceFileBinding)
                        .also { holder.viewBinding = it }
                } catch (e: InvocationTargetException) {
                    null
                }
            } else {
                holder.viewBinding as? ItemCloudSpaceFileBinding
            } ?: return

            val model = holder.getModel<CloudSpaceFileRecord>()
            itemBinding.tvFileName.text = model.fileName
            val isManageMode = (host.activity as CloudSpaceActivity).manageMode
            itemBinding.ivCheck.setVisible(isManageMode)
            itemBinding.tvInstall.setVisible(!isManageMode)
            itemBinding.tvInstall.text = if (model.isAppFile) "安装" else "上传"
            itemBinding.clRoot.isSelected = model.isChecked

            // The text and background chosen here replace the label set a few lines above. Status
            // 1 shows "打开", status 3 shows the installing background, and any other value shows
            // the default install or upload label.
            when (model.fileInstallStatus) {
                1 ->{
                    itemBinding.tvInstall.setBackgroundResource(R.drawable.shape_gradient_bg)
                    itemBinding.tvInstall.text = "打开"
                }
                3 ->{
                    itemBinding.tvInstall.setBackgroundResource(R.drawable.ic_cloud_space_installing_bg)
                    itemBinding.tvInstall.text = if (model.isAppFile) "安装中" else "上传中"
                }
                else ->{
                    itemBinding.tvInstall.setBackgroundResource(R.drawable.shape_gradient_bg)
                    itemBinding.tvInstall.text = if (model.isAppFile) "安装" else "上传"
                }
            }



            if (model.isAppFile) {
                itemBinding.tvPackagerName.visibility = View.VISIBLE
                itemBinding.tvPackagerName.text = model.filePackageName
                itemBinding.tvFileMsg.text = String.format(
                    "%s| v%s",
                    SizeFormatter.format(model.fileSize.toDouble().toLong()),
                    model.fileVersion
                )
                itemBinding.ivFileIcon.loadImage(model.fileImage)
            } else {
                itemBinding.tvPackagerName.visibility = View.GONE
                itemBinding.ivFileIcon.loadImage(model.filePath)
                itemBinding.tvFileMsg.text = SizeFormatter.format(model.fileSize.toDouble().toLong())
            }

            // 安装按钮点击事件
            itemBinding.tvInstall.setOnClickAction(InstallClickAction(model, host, holder, binding))
            // 文件列表点击事件
            itemBinding.root.setOnClickAction(ItemCheckClickAction(host, model, holder))
        }
    }

    class TypeLayoutFactory(private val layout: Int) : (Any, Int) -> Int {
        override fun invoke(any: Any, index: Int) = layout
    }

    class InterfaceLayoutFactory(private val layout: Int) : (Any, Int) -> Int {
        override fun invoke(any: Any, index: Int) = layout
    }

    /**
     * The item layout goes into interfacePool when CloudSpaceFileRecord is an interface and into
     * typePool otherwise. Either factory returns the same layout for every item and position.
     */
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        if (Modifier.isInterface(CloudSpaceFileRecord::class.java.modifiers)) {
            adapter.interfacePool[typeOf<CloudSpaceFileRecord>()] = InterfaceLayoutFactory(R.layout.item_cloud_space_file)
        } else {
            adapter.typePool[typeOf<CloudSpaceFileRecord>()] = TypeLayoutFactory(R.layout.item_cloud_space_file)
        }
        // 注册文件项的绑定逻辑
        adapter.onBind(FileItemBinder(host, binding))
    }


}
