/*
 * Posts a reminder each time the broadcast arrives, using the "title" and "descp" extras as its
 * text, and asks NotificationScheduler to set the next morning reminder. onReceive holds a partial
 * wake lock around the work and fills the title, description and channel fields. It then calls
 * showNotification, which reads those fields. Exceptions from either method are logged with Timber
 * and recorded in Crashlytics.
 */
package com.rennerel.exercise_app.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.activites.MainDashboard;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.heightweight.NotificationScheduler;
import app.heightweight.PreferenceStore;

import timber.log.Timber;

public class NotificationReceiver extends BroadcastReceiver {

    public NotificationChannel channel;
    public PreferenceStore helper;
    public String title,description;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            helper = new PreferenceStore(context);
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running, while the screen may stay off, until the
            // release after the notification is shown.
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "myapp:");
            wl.acquire();
            Timber.tag("alr").v("received");
            // Stays 0 below API 24, but the channel is built only on API 26 and up, where this
            // value is always IMPORTANCE_HIGH.
            int importance = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                importance = NotificationManager.IMPORTANCE_HIGH;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channel = new NotificationChannel("my_channel_02","Notification Channel2", importance);
            }
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent pIntent = new Intent(context, MainDashboard.class);
            pIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pIntent.putExtra("notification", true);
            pIntent.putExtra("show_relaunch", false);
            title = intent.getStringExtra("title");
            description = intent.getStringExtra("descp");

            // Rescheduling comes before showing, and showNotification catches its own exceptions,
            // so a display failure neither skips the next reminder nor stops the wake lock
            // release.
            NotificationScheduler.scheduleMorningReminder(context);

            showNotification(context, PendingIntent.getActivity(context, 0, pIntent, PendingIntent.FLAG_IMMUTABLE),"my_channel_02",mNotificationManager);
            wl.release();

        } catch (Exception e) {
            Timber.e(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }



    /**
     * No hour is checked here, so every call posts a notification.
     */
    public final void showNotification(Context context, PendingIntent pendingIntent,String channelId,NotificationManager mNotificationManager) {
        try {

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.noti_icon1).setColor(ContextCompat.getColor(context,R.color.colorPrimary)).setContentTitle(title).setContentText(description);
            mBuilder.setVibrate(new long[]{1000, 500, 1000, 500, 1000, 500});
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            mBuilder.setSound(sound);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setAutoCancel(true);
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setChannelId(channelId).build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Uses the channel that onReceive created just before this call.
                mNotificationManager.createNotificationChannel(channel);
            }
            // The fixed id 12 replaces any earlier notification from this receiver that is still
            // showing.
            mNotificationManager.notify(12, mBuilder.build());

        } catch (Exception e) {
            Timber.e(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


}
