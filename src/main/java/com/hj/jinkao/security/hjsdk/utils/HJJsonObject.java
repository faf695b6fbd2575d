/*
 * JSONObject whose equality and hash use only the "ts", "sid" and "et" fields, so two records with
 * the same timestamp, session and event name count as duplicates in hash sets and maps. buildKey
 * joins those fields from its argument, not from this object; ts 100, et "x" and sid 7 give
 * "100x7".
 */
package com.hj.jinkao.security.hjsdk.utils;

import org.json.JSONObject;

public class HJJsonObject extends JSONObject {

    @Override
    public int hashCode() {
        return (Integer.valueOf(this.optInt("ts")) != null ? Integer.valueOf(this.optInt("ts")).hashCode() : 1) ^
                (Integer.valueOf(this.optInt("sid")) != null ? Integer.valueOf(this.optInt("sid")).hashCode() : 1) ^
                (this.optString("et") != null ? this.optString("et").hashCode() : 1);
    }

    @Override
    public boolean equals(Object obj) {
        HJJsonObject other = (HJJsonObject) obj;
        return this.optInt("ts") == other.optInt("ts") && this.optInt("sid") == other.optInt("sid")
                && this.optString("et").equals(other.optString("et"));
    }

    public String buildKey(HJJsonObject hj) {
        return hj.optInt("ts") + hj.optString("et") + hj.optInt("sid");
    }
}
