/*
 * Sets up the adapter for a dialog list that mixes String title rows with PhoneInstance rows, each
 * mapped to its own layout. On each bind, the holder's view binding is created once and cached,
 * and that cached type decides which kind of row gets filled. Tapping a phone row queues an upload
 * record for the dialog's game to that phone and then opens the upload status screen.
 * FileUploadOssHelper.uploadTasks is the shared state here: taps read it to reject duplicates and
 * then append to it.
 */
package app.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checklink.ImageLoader
import app.helper.FileUploadOssHelper
import app.phone2.setOnClickAction
import app.phone2.gameEventTrack
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.bean.upload.AppInfo
import com.lormevio.qygf.bean.upload.UploadState
import com.lormevio.qygf.databinding.ItemCloudPhoneBinding
import com.lormevio.qygf.databinding.ItemDialogListTitleBinding
import com.lormevio.qygf.ui.act.PhoneFileUploadStatusActivity
import com.sjyaz.qygf.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.UUID
import kotlin.jvm.internal.Lambda
import util.ToastUtils

/**
 * It is written as a two-argument function so it can be passed as an adapter setup block; the
 * recyclerView argument is never read.
 */
class CloudPhoneSetup(private val dialog: GameCloudPhoneListDialog) : Lambda<Unit>(2), (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(bindingAdapter: BindingAdapter, recyclerView: RecyclerView) {
        // Interface types go into interfacePool and concrete classes into typePool. Both map the
        // model class to a row layout, which lets the adapter inflate the right layout for each
        // model.
        if (Modifier.isInterface(PhoneInstance::class.java.modifiers)) {
            bindingAdapter.interfacePool.put(
                PhoneInstance::class, {
                    R.layout.item_cloud_phone
                },
            )
        } else {
            bindingAdapter.typePool.put(
                PhoneInstance::class, {
                    R.layout.item_cloud_phone
                },
            )
        }
        // String is a final class, so the typePool branch is the one that runs.
        if (Modifier.isInterface(String::class.java.getModifiers())) {
            bindingAdapter.interfacePool.put(
                String::class,
                {
                    R.layout.item_dialog_list_title
                },
            )
        } else {
            bindingAdapter.typePool.put(
                String::class,
                {
                    R.layout.item_dialog_list_title
                },
            )
        }
        // This runs for every row of both types. On a phone row the title bind fails first,
        // leaving viewBinding null so the phone bind can set it. On a title row the title binding
        // is cached, and the later safe cast to ItemCloudPhoneBinding yields null.
        bindingAdapter.onBind {
            // Title rows: bind through the generated binding's static bind(View) and cache it on the holder
            val itemDialogListTitleBinding = if (viewBinding == null) {
                try {
                    val binding = ItemDialogListTitleBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, itemView) as? ItemDialogListTitleBinding
                    viewBinding = binding
                    binding
                } catch (e: InvocationTargetException) {
                    null
                }
            } else {
                viewBinding as? ItemDialogListTitleBinding
            }
            if (itemDialogListTitleBinding != null) {
                itemDialogListTitleBinding.tvTitle.setText(getModel<String>())
            }
            // Cloud phone rows
            val itemCloudPhoneBinding = if (viewBinding == null) {
                try {
                    val binding = ItemCloudPhoneBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, itemView) as? ItemCloudPhoneBinding
                    viewBinding = binding
                    binding
                } catch (invocationTargetException: InvocationTargetException) {
                    null
                }
            } else {
                viewBinding as? ItemCloudPhoneBinding
            }
            if (itemCloudPhoneBinding != null) {
                val phoneInstance = getModel<PhoneInstance>()
                itemCloudPhoneBinding.tvName.setText(phoneInstance.userInstanceName)
                ImageLoader.loadPhoneIcon(itemCloudPhoneBinding.ivIcon, phoneInstance)
                itemCloudPhoneBinding.tvMsg.setText("ID:" + phoneInstance.id)
                itemCloudPhoneBinding.root.setOnClickAction {
                    // The tap is tracked before any check, so it is recorded even when the upload
                    // is refused below.
                    dialog.gameEventTrack("4", dialog.gameDetailInfo.id)

                    val string = dialog.gameDetailInfo.yunDownloadUrl
                    // With an empty download URL, nothing is queued and the status screen is not
                    // opened.
                    if (string.length == 0) {
                        ToastUtils.show("游戏下载链接异常，无法上传~")
                        return@setOnClickAction
                    }
                    val instanceCode = phoneInstance.instanceCode
                    // An unfinished upload of the same file to the same device is already queued
                    val uploadInfo = FileUploadOssHelper.uploadTasks.firstOrNull {
                        // A match needs the same fileUrl and the same instanceCode, and the task
                        // must still be incomplete. Finished tasks for the same game and phone do
                        // not block a new upload.
                        it.fileUrl == string && instanceCode == it.instanceCode && it.isTaskSyncNotComplete()
                    }
                    if (uploadInfo != null) {
                        ToastUtils.show("游戏正在上传至该设备，请耐心等待~")
                        return@setOnClickAction
                    }
                    // The record combines the game's file details (name, icon, package, version,
                    // URL, md5, size) with the target phone's code, name and supplier.
                    val appInfo = AppInfo()
                    appInfo.apkName = dialog.gameDetailInfo.name
                    appInfo.apkIconUrl = dialog.gameDetailInfo.gameIcon
                    appInfo.packageName = dialog.gameDetailInfo.androidPackageName
                    appInfo.versionName = dialog.gameDetailInfo.gameVersion
                    appInfo.uploadStartTime = System.currentTimeMillis()
                    appInfo.autoInstall = "1"
                    appInfo.instanceCode = phoneInstance.instanceCode
                    appInfo.instanceName = phoneInstance.userInstanceName
                    appInfo.fileType = "FILE_TYPE_APK"
                    appInfo.fileUrl = string
                    appInfo.md5 = dialog.gameDetailInfo.fileMd5
                    appInfo.uploadTotalSize = dialog.gameDetailInfo.getFileSize()
                    appInfo.supplierId = phoneInstance.supplierId
                    appInfo.isFromLocalOrGame = true

                    // The list holds only this one record, so the loop below runs exactly once.
                    val uploadInfoList = mutableListOf(appInfo)
                    if (!uploadInfoList.isEmpty()) {
                        for (info in uploadInfoList) {
                            info.uploadTaskState = UploadState.COMPLETED
                            // A fresh random uploadId keeps a repeat upload of the same game to
                            // the same phone distinct from earlier records.
                            val uuid = UUID.randomUUID().toString()
                            info.uploadId = uuid
                            FileUploadOssHelper.saveUploadRecord(info)
                            info.uploadFileName

                            info.uploadTaskState
                            info.uploadStartTime
                        }
                        // Appending here is what lets the duplicate check above catch a second tap
                        // before this task completes.
                        FileUploadOssHelper.uploadTasks.addAll(uploadInfoList)
                    }
                    // The status screen opens only after the record has been saved and queued.
                    context.startActivity(Intent(context, PhoneFileUploadStatusActivity::class.java))
                }
            }
        }
    }
}
