package com.lormevio.qygf.bean.upload;

import android.graphics.drawable.Drawable;

/**
 * An app to upload: an installed app's APK (filePath is its source dir) or a game whose APK is
 * already on the server (fileUrl set, no filePath). The icon is kept in memory only.
 */
public class AppInfo extends UploadInfo {

    private String packageName = "";
    private String apkName = "";
    private String versionName = "";
    /** Path of the APK file. */
    private String filePath = "";
    private long apkSize;
    /** URL of the icon once it is on OSS (or given by the server for a game). */
    private String apkIconUrl = "";

    private transient Drawable apkIcon;
    /** Selected in the app list. */
    private transient boolean checked;

    public AppInfo() {
        setFileType("FILE_TYPE_APK");
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /** The package name. */
    @Override
    public String getKey() {
        return packageName;
    }

    /** The MD5 keeps equal files under one object, so a second upload finds it in the bucket. */
    @Override
    public String getUploadFileName() {
        return getMd5() + "_" + apkName + ".apk";
    }

    @Override
    public String getUploadRecordName() {
        return apkName;
    }

    /** Name of the icon object, one per package and version. */
    public String getAppIconOssFileName() {
        return packageName + "_" + versionName + ".png";
    }

    /** What ImageLoader shows: the icon drawable when loaded, else its URL. */
    public Object getAppIconResource() {
        return apkIcon != null ? apkIcon : apkIconUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public String getApkIconUrl() {
        return apkIconUrl;
    }

    public void setApkIconUrl(String apkIconUrl) {
        this.apkIconUrl = apkIconUrl;
    }

    public Drawable getApkIcon() {
        return apkIcon;
    }

    public void setApkIcon(Drawable apkIcon) {
        this.apkIcon = apkIcon;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
