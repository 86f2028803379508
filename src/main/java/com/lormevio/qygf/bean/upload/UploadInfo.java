package com.lormevio.qygf.bean.upload;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import util.SizeFormatter;

/**
 * One file to upload to a cloud phone (an app, AppInfo, or an image, ImageInfo). FileUploadOssHelper
 * saves it as JSON in the upload record folder; the transient fields (running OSS task, listeners)
 * live only in memory.
 */
public abstract class UploadInfo {

    /** Random id of this upload, also the name of its record file. */
    private String uploadId = "";
    /** "FILE_TYPE_APK" or "FILE_TYPE_IMAGE"; ReadUploadInfoListJob picks the class by it. */
    private String fileType = "";
    private String instanceCode = "";
    private String instanceName = "";
    private int supplierId;
    private String md5 = "";
    /** URL of the uploaded file, sent to the server on sync. */
    private String fileUrl = "";
    /** "1" installs the app on the phone after the sync. */
    private String autoInstall = "0";
    private boolean fromLocalOrGame;
    private int uploadTaskState = UploadState.Companion.getWAITING();
    private String uploadFailReason = "";
    /** Task id the server gave the sync, polled by FileUploadOssHelper.startSyncCheck. */
    private String uploadPhoneTaskId = "";
    private long uploadProcess;
    private long uploadTotalSize;
    private long uploadStartTime;
    private long uploadSyncTime;
    /** The percentage last written to the record file. */
    private int uploadRecordPresent;

    private transient ResumableUploadRequest uploadResumeTask;
    private transient OSSAsyncTask<ResumableUploadResult> uploadTask;
    private transient OnUploadListener uploadListener;
    private transient OnSyncListener syncListener;

    /** Local path of the file to upload. */
    public abstract String getFilePath();

    /** Identifies the content: the package name of an app, the file name of an image. */
    public abstract String getKey();

    /** Name of the object in the bucket, under "uploadFile/". */
    public abstract String getUploadFileName();

    public abstract String getUploadRecordName();

    /** Uploaded share in percent, 0 while the total is unknown. */
    public int getUploadPresent() {
        if (uploadTotalSize <= 0) {
            return 0;
        }
        return (int) (uploadProcess * 100 / uploadTotalSize);
    }

    /** For example "1.5MB/10MB". */
    public String getUploadPresentSizeStr() {
        return SizeFormatter.format(uploadProcess) + "/" + SizeFormatter.format(uploadTotalSize);
    }

    /** The whole size on both sides, for an upload that has finished. */
    public String getUploadPresentFullSizeStr() {
        return SizeFormatter.format(uploadTotalSize) + "/" + SizeFormatter.format(uploadTotalSize);
    }

    /** Time of the sync result, empty before there is one. */
    public String getUploadCompleteTimeStr() {
        if (uploadSyncTime <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(uploadSyncTime));
    }

    /** The file has not reached OSS yet. */
    public boolean isUploadNotComplete() {
        return uploadTaskState < UploadState.Companion.getCOMPLETED();
    }

    /** The upload or its sync to the phone is still going on. */
    public boolean isTaskSyncNotComplete() {
        return uploadTaskState <= UploadState.Companion.getSYNCING();
    }

    public boolean isAutoInstall() {
        return "1".equals(autoInstall);
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getInstanceCode() {
        return instanceCode;
    }

    public void setInstanceCode(String instanceCode) {
        this.instanceCode = instanceCode;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getAutoInstall() {
        return autoInstall;
    }

    public void setAutoInstall(String autoInstall) {
        this.autoInstall = autoInstall;
    }

    /** An upload for no phone goes to the cloud space (its record), one for a phone to that phone. */
    public boolean isForRecord() {
        return instanceCode == null || instanceCode.isEmpty();
    }

    public boolean isFromLocalOrGame() {
        return fromLocalOrGame;
    }

    public void setFromLocalOrGame(boolean fromLocalOrGame) {
        this.fromLocalOrGame = fromLocalOrGame;
    }

    public int getUploadTaskState() {
        return uploadTaskState;
    }

    public void setUploadTaskState(int uploadTaskState) {
        this.uploadTaskState = uploadTaskState;
    }

    public String getUploadFailReason() {
        return uploadFailReason;
    }

    public void setUploadFailReason(String uploadFailReason) {
        this.uploadFailReason = uploadFailReason;
    }

    public String getUploadPhoneTaskId() {
        return uploadPhoneTaskId;
    }

    public void setUploadPhoneTaskId(String uploadPhoneTaskId) {
        this.uploadPhoneTaskId = uploadPhoneTaskId;
    }

    public long getUploadProcess() {
        return uploadProcess;
    }

    public void setUploadProcess(long uploadProcess) {
        this.uploadProcess = uploadProcess;
    }

    public long getUploadTotalSize() {
        return uploadTotalSize;
    }

    public void setUploadTotalSize(long uploadTotalSize) {
        this.uploadTotalSize = uploadTotalSize;
    }

    public long getUploadStartTime() {
        return uploadStartTime;
    }

    public void setUploadStartTime(long uploadStartTime) {
        this.uploadStartTime = uploadStartTime;
    }

    public long getUploadSyncTime() {
        return uploadSyncTime;
    }

    public void setUploadSyncTime(long uploadSyncTime) {
        this.uploadSyncTime = uploadSyncTime;
    }

    public int getUploadRecordPresent() {
        return uploadRecordPresent;
    }

    public void setUploadRecordPresent(int uploadRecordPresent) {
        this.uploadRecordPresent = uploadRecordPresent;
    }

    public ResumableUploadRequest getUploadResumeTask() {
        return uploadResumeTask;
    }

    public void setUploadResumeTask(ResumableUploadRequest uploadResumeTask) {
        this.uploadResumeTask = uploadResumeTask;
    }

    public OSSAsyncTask<ResumableUploadResult> getUploadTask() {
        return uploadTask;
    }

    public void setUploadTask(OSSAsyncTask<ResumableUploadResult> uploadTask) {
        this.uploadTask = uploadTask;
    }

    public OnUploadListener getUploadListener() {
        return uploadListener;
    }

    public void setUploadListener(OnUploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public OnSyncListener getSyncListener() {
        return syncListener;
    }

    public void setSyncListener(OnSyncListener syncListener) {
        this.syncListener = syncListener;
    }
}
