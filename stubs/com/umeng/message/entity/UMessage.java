// Stand-in for the Umeng push SDK (com.umeng.message.entity.UMessage; the served AAR cannot run
// under Robolectric): a pushed message read from its JSON, {"msg_id": .., "body": {"title": ..,
// "text": .., "ticker": ..}}, with the fields MyNotificationService and UTrack read.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
    public String msg_id;
    public String ticker;
    public String title;
    public String text;

    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        msg_id = json.optString("msg_id");
        JSONObject body = json.getJSONObject("body");
        ticker = body.optString("ticker");
        title = body.optString("title");
        text = body.optString("text");
    }

    public JSONObject getRaw() {
        return raw;
    }
}
