/*
 * Posts a daily workout notification only when the broadcast arrives during the 9 o'clock hour,
 * then asks NotificationScheduler for the next daily alarm. onReceive hands off to
 * processNotification, which stores the "title1" and "descp1" extras in fields. createNotification
 * then reads those fields, so the two must run in that order. Exceptions in either method are
 * logged with Timber and recorded in Crashlytics instead of escaping the receiver.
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

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.activites.MainDashboard;

import java.util.Calendar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.heightweight.NotificationScheduler;

import timber.log.Timber;

public class LocalNotificationReceiver extends BroadcastReceiver {

    public NotificationChannel channel;
    public String  title,description;

    public final void processNotification(Context context, Intent intent) {
        try {
            title= intent.getStringExtra("title1");
            description = intent.getStringExtra("descp1");

            Intent pIntent = new Intent(context, MainDashboard.class);
            pIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
            pIntent.putExtra("notification", true);

            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, pIntent, PendingIntent.FLAG_IMMUTABLE);

            Timber.tag("TAG").i("onReceive: it's notify  :  "+ Calendar.getInstance().getTime());
            Calendar calendar = Calendar.getInstance();
            Calendar cal1 = Calendar.getInstance();

            // Sets today's date at 09:00:00.000; only the hour is used below, so the minute and
            // second settings do not change the result.
            calendar.set(Calendar.HOUR_OF_DAY, 9);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            Timber.tag("Alarm").d("onReceive: %s", calendar.getTimeInMillis());

            cal1.setTimeInMillis(System.currentTimeMillis());

            // Debug output of the current hour and of both minute values.
            Timber.tag("Alarm").d("onReceive: %s", cal1.getTime().getHours());
            Timber.tag("Alarm").d("onReceive: %s", calendar.getTime().getMinutes());
            Timber.tag("Alarm").d("onReceive: %s", cal1.getTime().getMinutes());

            // For example, a broadcast at 09:40 gives 9 == 9 and posts, while one at 10:02 posts
            // nothing but still reaches the rescheduling below.
            if (calendar.getTime().getHours() == cal1.getTime().getHours()) {

                String CHANNEL_ID = "my_channel_03";
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                createNotification(context,pendingIntent,CHANNEL_ID,mNotificationManager);

            }

            // Runs whether or not a notification was posted, so the chain of daily alarms goes on;
            // an exception earlier in the try block skips it.
            NotificationScheduler.scheduleDailyWorkoutNotification(context);
        } catch (Exception e) {
            Timber.e(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        processNotification(context, intent);
    }

    /**
     * Builds the notification from the title and description fields that processNotification
     * filled, so it depends on being called after them.
     */
    public final void createNotification(Context context, PendingIntent pendingIntent, String CHANNEL_ID, NotificationManager mNotificationManager) {
        try {

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID).setSmallIcon(R.drawable.noti_icon1).setColor(ContextCompat.getColor(context,R.color.colorPrimary)).setContentTitle(title).setContentText(description);
            mBuilder.setVibrate(new long[]{1000, 500, 1000, 500, 1000, 500});
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            mBuilder.setSound(sound);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setAutoCancel(true);
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setChannelId(CHANNEL_ID).build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is built fresh on each call with high importance; registering an
                // existing id again still leaves a single channel.
                channel = new NotificationChannel(CHANNEL_ID, "Notification Channel", NotificationManager.IMPORTANCE_HIGH);
                mNotificationManager.createNotificationChannel(channel);
            }
            // The fixed id 14 replaces any earlier notification from this receiver that is still
            // showing.
            mNotificationManager.notify(14, mBuilder.build());

        } catch (Exception e) {
            Timber.e(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
