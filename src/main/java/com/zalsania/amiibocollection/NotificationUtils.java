/*
 * Posts a status notification carrying the given message, first making sure its notification
 * channel exists on Android 8.0 and later, where a notification needs a channel to be shown.
 */
package com.zalsania.amiibocollection;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class NotificationUtils {
    /**
     * The fixed notification id 1 means each call replaces the notification already shown rather
     * than adding another one.
     */
    static void makeStatusNotification(Context context, String message) {

        // Create a notification channel for API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "AmiiboAPI Database Updates";
            String description = "Notifies when amiiboCollector's local database is updated";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel id comes from a string resource that the builder below also reads, so
            // the notification is posted to this channel.
            NotificationChannel channel = new NotificationChannel(context.getResources().getString(R.string.notification_channel), name, importance);
            channel.setDescription(description);

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getSystemService may return null; the channel is then not registered, but the
            // notification is still built and posted.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Build the notification
        NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.notification_channel))
                .setSmallIcon(R.drawable.ic_notif)
                .setContentTitle("Amiibo Database update")
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_LOW);

        // Display the notification
        NotificationManagerCompat.from(context).notify(1, notifBuilder.build());
    }
}
