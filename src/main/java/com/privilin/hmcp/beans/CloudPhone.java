/*
 * Holds the identity of one cloud phone or cloud game entry, together with the key names and type
 * codes (1 phone, 2 game) used to pass such values in. Only name and packageName have setters, so
 * phoneId and phoneType keep their Java defaults of null and 0 unless filled by other means.
 */
package com.privilin.hmcp.beans;

public class CloudPhone {

    // 云游戏
    public static final String CLOUD_GAME_NAME = "com.privilin.cloudphone.game";
    public static final int CLOUD_GAME_TYPE = 2;

    // 云手机
    public static final String CLOUD_PHONE_NAME = "com.privilin.cloudphone.phone";
    public static final int CLOUD_PHONE_TYPE = 1;

    // 传递给本模块的参数
    public static final String CLOUD_PHONE_PACKAGE_NAE = "cloud_phone_package_name";
    public static final String CLOUD_PHONE_ID = "cloud_phone_id";
    public static final String CLOUD_PHONE_SIZE = "cloud_phone_size";
    public static final int CLOUD_PHONE_EXTRA_SIZE = 2;

    private String phoneId;
    private int phoneType;
    private String packageName;
    private String name;
    private String orientation;

    public CloudPhone() {
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the fixed value "portrait" in every case, whatever the orientation field holds.
     */
    public String getOrientation() {
        return "portrait";
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPhoneID() {
        return phoneId;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}
