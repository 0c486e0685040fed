// Stand-in for the reporting module's event; not the real module. Each setter keeps its value in
// values under the setter's name.
package com.arkgames.modulebase.data;

import java.util.HashMap;
import java.util.Map;

public class EventData {
    public enum DataType { LOGIN, CREATE_ROLE, ENTERGAME, LEVEL_UP, PURCHASE }

    public enum PurchaseState { PAY_SUCCESS }

    public final DataType type;
    public final Map<String, Object> values = new HashMap<>();

    public EventData(DataType type) {
        this.type = type;
    }

    public void setLoginType(String v) { values.put("loginType", v); }
    public void setAccount(String v) { values.put("account", v); }
    public void setUserId(String v) { values.put("userId", v); }
    public void setServerId(String v) { values.put("serverId", v); }
    public void setRegisterSuccess(boolean v) { values.put("registerSuccess", v); }
    public void setPaymentChannel(String v) { values.put("paymentChannel", v); }
    public void setPurchaseState(PurchaseState v) { values.put("purchaseState", v); }
    public void setRoleId(String v) { values.put("roleId", v); }
    public void setRoleName(String v) { values.put("roleName", v); }
    public void setLevel(int v) { values.put("level", v); }
    public void setRolePower(String v) { values.put("rolePower", v); }
    public void setVipLevel(String v) { values.put("vipLevel", v); }
    public void setOrderId(String v) { values.put("orderId", v); }
    public void setGoodsType(String v) { values.put("goodsType", v); }
    public void setGoodsName(String v) { values.put("goodsName", v); }
    public void setGoodsId(String v) { values.put("goodsId", v); }
    public void setGoodsNum(int v) { values.put("goodsNum", v); }
    public void setCurrency(String v) { values.put("currency", v); }
    public void setPrice(int v) { values.put("price", v); }

    @Override
    public String toString() {
        return type + " " + values;
    }
}
