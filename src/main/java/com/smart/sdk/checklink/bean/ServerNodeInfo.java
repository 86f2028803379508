package com.smart.sdk.checklink.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据中心信息
 */
public class ServerNodeInfo {

    /**
     * 中心节点编号
     */
    private String serverNodeNo;
    /**
     * 运营商节点信息
     */
    private List<IspInfo> ispInfos;

    /**
     * Parses one data center entry. A missing "idcServerNodeNo" or "ispInfoList" key, or a
     * non-object array element, is rethrown as an unchecked RuntimeException that wraps the
     * JSONException.
     */
    public ServerNodeInfo(JSONObject jsonObject) {
        try {
            setServerNodeNo(jsonObject.getString("idcServerNodeNo"));
            final JSONArray jsonArray = jsonObject.getJSONArray("ispInfoList");
            // Entries keep the array order. An empty array gives an empty list, not null.
            final List<IspInfo> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                IspInfo ispInfo = new IspInfo(object);
                list.add(ispInfo);
            }
            setIspInfos(list);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }


    /**
     * 获取 中心节点编号
     */
    public String getServerNodeNo() {
        return this.serverNodeNo;
    }

    /**
     * 设置 中心节点编号
     */
    public void setServerNodeNo(String serverNodeNo) {
        this.serverNodeNo = serverNodeNo;
    }

    public void setIspInfos(List<IspInfo> ispInfos) {
        this.ispInfos = ispInfos;
    }

    public List<IspInfo> getIspInfos() {
        return ispInfos;
    }
}
