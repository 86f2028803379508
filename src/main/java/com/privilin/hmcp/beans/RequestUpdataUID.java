/*
 * Request parameters for an update, carrying user info, cloud id, playing time, SDK type, tip,
 * proto data, token and ability values. toString writes every field as "name:value; " in
 * declaration order, with sdkAbility shown as a bracketed comma list.
 */
package com.privilin.hmcp.beans;

import json.FieldName;

public class RequestUpdataUID implements IParameter {

    public UserInfo2 userInfo;
    /**
     * Annotated with the name "cid", which the json package's FieldName handling can use in place
     * of the field name.
     */
    @FieldName(name = "cid")
    public String cloudId;
    public long playingTime;
    public int sdkType;
    public String tip;
    public String protoData;
    public String cToken;
    public long[] sdkAbility;

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("UserInfo:");
        buffer.append(userInfo);
        buffer.append("; ");
        buffer.append("cloudId:");
        buffer.append(cloudId);
        buffer.append("; ");
        buffer.append("playingTime:");
        buffer.append(playingTime);
        buffer.append("; ");
        buffer.append("sdkType:");
        buffer.append(sdkType);
        buffer.append("; ");
        buffer.append("tip:");
        buffer.append(tip);
        buffer.append("; ");
        buffer.append("protoData:");
        buffer.append(protoData);
        buffer.append("; ");
        buffer.append("cToken:");
        buffer.append(cToken);
        buffer.append("; ");
        buffer.append("sdkAbility:");
        buffer.append("[");
        // A null or empty array prints as "[]"; the ternary leaves out the comma after the last
        // element, so {1, 2} gives "[1,2]".
        if (sdkAbility != null && sdkAbility.length > 0) {
            for (int i = 0; i < sdkAbility.length; i++) {
                buffer.append(sdkAbility[i]);
                buffer.append(i == sdkAbility.length - 1 ? "" : ",");
            }
        }
        buffer.append("]");
        buffer.append("; ");
        return buffer.toString();
    }
}
