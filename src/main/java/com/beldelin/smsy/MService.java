/*
 * Receives push messages through its messaging-service parent, copies every data key and value
 * into a JSON object and passes the JSON text to the static callback. Any exception while building
 * or delivering it is logged rather than thrown out of onMessageReceived.
 */
package com.beldelin.smsy;

import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.beldelin.help.LogHelper;
import com.kunlunswift.platform.android.google.MessagingService;

import org.json.JSONObject;

public class MService extends MessagingService {

    /**
     * Static, so code that never holds the service instance can set the receiver; while it is
     * null, messages are built and dropped.
     */
    public static PushCallback callback=null;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The parent handles the message first, before the callback sees it.
        super.onMessageReceived(remoteMessage);
        if (remoteMessage.getData()!=null){
            try {
                 JSONObject data =new JSONObject();
                for (String key : remoteMessage.getData().keySet()) {
                    data.put(key, remoteMessage.getData().get(key));
                }
                if (callback!=null){
                    callback.onMessageRecived(data.toString());
                }
            }catch (Exception e){
                Log.i(LogHelper.LogTag,"onmessagerecived err:"+Log.getStackTraceString(e));
            }

        }
    }

    public interface PushCallback{
        void onMessageRecived(String msg);
    }
}
