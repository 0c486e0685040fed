// Stand-in for the account SDK's push service; not the real SDK. It hands a push's batchid, ext
// and appEvent to the callback set through BeldelinNoticeUtil.
package com.kunlunswift.platform.android.google;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.kunlunswift.platform.android.BeldelinNoticeUtil;

import java.util.Map;

public class MessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (BeldelinNoticeUtil.callback != null) {
            BeldelinNoticeUtil.callback.onMessageRecived(data.get("batchid"), data.get("ext"), data.get("appEvent"));
        }
    }
}
