/*
 * Builds a flat map of string fields, serialises it with Gson into a JSON request body and posts
 * it; the reply is ignored.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends a record of the device (and the session, when logged in) to Device/DataCollect. Runs in
 * the background; failures go to ErrorHandler.
 */
public class DataCollector {

    public static void collectData() {
        try {
            Context context = AppContextHolder.getContext();
            Map<String, String> map = new HashMap<>();
            map.put("session", UserSession.getSessionOrEmpty());
            map.put("deviceNo", UserSession.deviceNo);
            map.put("model", android.os.Build.MODEL);
            map.put("manufacturer", android.os.Build.MANUFACTURER);
            map.put("osVersion", android.os.Build.VERSION.RELEASE);
            map.put("ostype", "android");
            // Without an app context the appVersion key is left out of the JSON rather than sent
            // empty.
            if (context != null) {
                map.put("appVersion", DeviceHelper.getVersionName(context));
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new Gson().toJson(map));
            // subscribeOn(Schedulers.io()) runs the request off the calling thread; the success
            // consumer does nothing with the reply.
            ApiManager.getInstance2().getUserApis().requestDataCollect(body)
                    .subscribeOn(Schedulers.io())
                    .subscribe(entity -> {
                    }, ErrorHandler::handle);
        } catch (RuntimeException e) {
            // A RuntimeException thrown while building the request goes to the same handler as an
            // asynchronous failure, so the caller never sees an exception.
            ErrorHandler.handle(e);
        }
    }
}
