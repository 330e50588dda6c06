/*
 * Callbacks through which the start-up check reports success, an update link or extra data.
 */
package com.personal.adsdk;

import org.json.JSONObject;

/**
 * Outcome of AppManage.getResponseFromPref(getDataListner, int).
 */
public interface getDataListner {
    void onSuccess();

    void onUpdate(String url);

    void onGetExtradata(JSONObject extraData);
}
