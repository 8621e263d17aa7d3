/*
 * Turns incoming push messages that carry a notification payload into a system notification, but
 * only when the stored "bildirimler" setting equals "acik". onMessageReceived reads the title and
 * body and opens the app preferences. On newer API levels it also registers the silent,
 * low-importance "magicChannel". The notification uses big-text style and opens MainActivity when
 * tapped. A bundled sound is played separately, and the notification is posted under a random id.
 * Data-only messages produce nothing. onNewToken calls resetState, which has no effect.
 */
package com.braravik.magicanvil;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import c.g.a_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import f.a.a.b_2;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Both fields are replaced on every shown message, so they hold only the latest notification.
     */
    public Notification.Builder builder;
    public Notification notification;
    public SharedPreferences prefs;

    public String passwordMiddle = "<password-part-2>";
    public String passwordTail = "<password-part-3>";
    public String passwordHead = "<password-part-1>";
    public byte[] iv = new byte[16];
    public String secretKey = "<salt>";
    public b_2 cipher = b_2.c("", "", iv);

    @Override
    public void onNewToken(String s) {
        resetState();
    }

    public final void resetState() {
        // do nothing
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
            String text = remoteMessage.getNotification().getBody();
            // The preferences are rebuilt on every message, so the setting is read fresh each
            // time.
            prefs = new a_2(this.getApplicationContext(), cipher.b(""), cipher.b(""));
            prefs.edit();
            // When no value is stored, the default "acik" applies, so notifications are shown
            // until another value is saved.
            if (prefs.getString("bildirimler", "acik").equals("acik")) {
                NotificationChannel n_channel = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    n_channel = new NotificationChannel("magicChannel", "magicChannel", NotificationManager.IMPORTANCE_LOW);
                    // The channel has no sound, and the bundled sound is played separately below.
                    n_channel.setSound(null, null);
                }
                long when = System.currentTimeMillis();

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Tapping opens MainActivity. Request code 1 is reused for every message, so they
                // share one PendingIntent slot.
                PendingIntent contentIntent = PendingIntent.getActivity(this, 1, new Intent(getApplicationContext(), MainActivity.class), 0);

                builder = new Notification.Builder(this, "magicChannel");
                builder.setContentTitle(title);
                builder.setContentText(text);
                Notification.BigTextStyle bigStyle = new Notification.BigTextStyle();
                bigStyle.bigText(text);
                builder.setStyle(bigStyle);
                builder.setSmallIcon(R.drawable.magicanvil);
                builder.setWhen(when);
                builder.setAutoCancel(true);
                builder.setContentIntent(contentIntent);
                builder.setChannelId("magicChannel");
                // -1 is Notification.PRIORITY_LOW, which matches the low channel importance for
                // older API levels.
                builder.setPriority(-1);
                builder.build();

                if (Build.VERSION.SDK_INT >= 26) {
                    notificationManager.createNotificationChannel(n_channel);
                }
                notification = builder.build();
                notification.defaults = 0;
                // The second assignment replaces the first, leaving vibration as the only default.
                notification.defaults = Notification.DEFAULT_VIBRATE;

                try {
                    // The URI points to the R.raw.maridos resource inside this app's own package.
                    Uri path = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.maridos);
                    Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), path);
                    r.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Ids range from 0 to 49. A new notification that draws an id already on screen
                // replaces the earlier one.
                notificationManager.notify(new Random().nextInt(50), notification);
            }
        }
    }
}
