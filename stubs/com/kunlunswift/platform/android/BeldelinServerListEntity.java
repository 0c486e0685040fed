// Stand-in for the account SDK's server entity; not the real SDK. It reads one server object of
// the JSON list that the server sends (BeldelinSwift.serverList).
package com.kunlunswift.platform.android;

import org.json.JSONArray;
import org.json.JSONObject;

public class BeldelinServerListEntity {
    private final JSONObject server;

    BeldelinServerListEntity(JSONObject server) {
        this.server = server;
    }

    public int getId() {
        return server.optInt("id");
    }

    public int getProductId() {
        return server.optInt("productId");
    }

    public int getRegionId() {
        return server.optInt("regionId");
    }

    public int getRunningStatus() {
        return server.optInt("runningStatus");
    }

    public int getOnlineStatus() {
        return server.optInt("onlineStatus");
    }

    public int getActivitiesStatus() {
        return server.optInt("activitiesStatus");
    }

    public String getServerName() {
        return server.optString("serverName");
    }

    public String getServerHost() {
        return server.optString("serverHost");
    }

    public int getServerPort() {
        return server.optInt("serverPort");
    }

    public String getServerDate() {
        return server.optString("serverDate");
    }

    public int getServerStatus() {
        return server.optInt("serverStatus");
    }

    public String getServerUrl() {
        return server.optString("serverUrl");
    }

    public int getMjCheckServer() {
        return server.optInt("checkServer");
    }

    public int getInited() {
        return server.optInt("inited");
    }

    public String getInitedTime() {
        return server.optString("initedTime");
    }

    public int getIsPrivate() {
        return server.optInt("isPrivate");
    }

    public int getIs_recommend() {
        return server.optInt("isRecommend");
    }

    public int getServerSort() {
        return server.optInt("serverSort");
    }

    public JSONArray getRoleInfo() {
        return server.optJSONArray("roleinfo");
    }
}
