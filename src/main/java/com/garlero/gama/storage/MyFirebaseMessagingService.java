/*
 * Turns each incoming Firebase data message into stored app state and a system notification.
 * onMessageReceived wraps the data map as JSON. parsePushJson reads stage, order_id, id_product
 * and alert, and picks the activity to open by stage. showNotificationMessage then calls
 * sendBroadcasting, which stores the order id and stage in SharedPreferencesProvider and posts
 * EventBus events, before it posts the notification. The fields smallIcon and alert are rewritten
 * for every message that is shown.
 */
package com.garlero.gama.storage;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.garlero.gama.R;
import com.garlero.gama.ui.MainActivity;
import com.garlero.gama.ui.OrdersActivity;
import com.garlero.gama.ui.WaitingOrdersActivity;
import com.garlero.gama.utils.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    int smallIcon;
    /**
     * Holds the latest message text once a notification is built, and supplies the inbox summary
     * line.
     */
    String alert ="";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
        // A notification-only message gives an empty object here; with no alert key, the parser
        // below logs a JSON error and nothing is shown.
        JSONObject message = new JSONObject(remoteMessage.getData());
        parsePushJson(getApplicationContext(), message);
    }

    private void parsePushJson(Context context, JSONObject data) {
        // Absent keys keep these defaults: stage "69", order_id "0", id_product 0. Stage "69"
        // matches no branch below, so such a message opens MainActivity with no extras.
        String stage = "69";
        try {
            stage = data.getString("stage");
        } catch (JSONException e) {
        }
        String order_id = "0";
        try {
            order_id = data.getString("order_id");
        } catch (JSONException e) {
        }

        int id_product = 0;
        try {
            // org.json's getInt also parses numeric strings, which is the form data-map values
            // arrive in, so "15" gives 15; a non-numeric value leaves 0.
            id_product = data.getInt("id_product");
        } catch (JSONException e) {
        }

        try {
            // alert is required: when it is missing, the catch below logs the error and no
            // preferences, events or notification are produced.
            String msg = data.getString("alert");

            Intent pushNotification = null;

            // Stages 2, 8 and 9 open OrdersActivity with the order and product ids; stage 4 opens
            // MainActivity with the order id and stage; any other stage opens MainActivity with no
            // extras.
            if (stage.equals("2") || stage.equals("8") || stage.equals("9")) {
                pushNotification = new Intent(context, OrdersActivity.class);
                pushNotification.putExtra("order_id", order_id );
                pushNotification.putExtra("product_id", id_product );
            } else if (stage.equals("4")) {
                pushNotification = new Intent(context, MainActivity.class);
                pushNotification.putExtra("order_id", order_id);
                pushNotification.putExtra("stage", "4");

            } else {
                pushNotification = new Intent(context, MainActivity.class);
            }
            showNotificationMessage(context, stage, msg, order_id, id_product, pushNotification);
        } catch (JSONException e) {
            Log.e(TAG, "Push message json exception: " + e.getMessage());
        }
    }

    public void showNotificationMessage(Context context, String stage, String message, String orderId, int productId, Intent intent) {
        // Together these flags make the tapped notification start the target as the root of a new
        // task, finishing any activities already in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        final String title ;
        // Check for empty push message
        if (TextUtils.isEmpty(stage)) {
            return;
        }
        title = context.getResources().getString(R.string.app_name);

            alert = message;

        smallIcon = R.mipmap.ic_launcher;
        if (stage.equals("")) {

        } else {

            // State is saved and events are posted before the notification is built, so for stages
            // 1, 2 and 9 the two-second pause in sendBroadcasting also delays the notification.
            sendBroadcasting(stage, message, orderId, productId);

            // FLAG_CANCEL_CURRENT drops any earlier pending intent that matches this target, so a
            // tap delivers this message's extras.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            inboxStyle.addLine(message);
            inboxStyle.setSummaryText(alert);

            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(smallIcon)
                    .setTicker(message)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setStyle(inboxStyle)
                    .setContentIntent(contentIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon))
                    .setContentText(message)
                    .build();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 100 makes each push replace the previous notification rather than add
            // another one.
            notificationManager.notify(100, notification);
            Log.d(TAG, "STAGE : " + stage);
            Log.d(TAG, "MESSAGE : " + message);
        }
    }

    /**
     * Stage decides the events: 1, 2 or 9 posts to WaitingOrdersActivity and OrdersActivity after
     * a 2000 ms pause; 4 or 7 posts to OrdersActivity only; every stage, including unknown ones,
     * then posts to MainActivity.
     */
    private void sendBroadcasting( String stage, String message, String order_id, int id_product) {
        SharedPreferencesProvider.getInstance(this).setOrderId(order_id);
        SharedPreferencesProvider.getInstance(this).setStage(stage);

            if (stage.equals("2") || stage.equals("1") || stage.equals("9")) {
                Utils.threadSleep(2000);
                EventBus.getDefault().post(new WaitingOrdersActivity.ListenerFireBase(stage, order_id, id_product, message));
                if (stage.equals("1") || stage.equals("9") || stage.equals("2")) {
                    EventBus.getDefault().post(new OrdersActivity.ListenerFireBase(stage, order_id, id_product, message));
                }

            } else if (stage.equals("4")){
                EventBus.getDefault().post(new OrdersActivity.ListenerFireBase(stage, order_id, id_product, message));

            } else if (stage.equals("7")) {
                EventBus.getDefault().post(new OrdersActivity.ListenerFireBase(stage, order_id, id_product, message));
            }
        EventBus.getDefault().post(new MainActivity.ListenerFireBase(stage, order_id, id_product));

    }

    private String setMessageNotification(String stage) {
        String message = alert;
        if (stage.equals("2") || stage.equals("0") || stage.equals("9") || stage.equals("3") || stage.equals("11") || stage.equals("20")) {
            message = "ACCEPT";
        }
        return message;
    }
}
