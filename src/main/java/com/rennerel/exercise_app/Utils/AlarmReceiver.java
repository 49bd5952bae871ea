/*
 * Handles an alarm broadcast by posting a workout reminder when today's weekday and the current
 * hour match a stored reminder. onReceive prepares a notification channel and a tap intent for
 * MainDashboard, then reads reminders from WeightDatabaseHelper. Each reminder keeps a millisecond
 * time in its description and weekday names in seven other string fields. The first reminder with
 * a field equal to today's weekday ends the scan; if its stored hour is the current hour,
 * scheduleAlarm sets the next weekly alarm and showNotification posts. With no reminders at all,
 * the notification is posted without any check, and showNotification relies on the channel field
 * set earlier in onReceive.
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
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WeightDatabaseHelper;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.heightweight.NotificationScheduler;
import app.heightweight.PreferenceStore;

import timber.log.Timber;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Set once when the receiver object is built; every weekday test in onReceive formats this
     * instant rather than reading the clock again.
     */
    public Date now = new Date();
    public Calendar calendar;
    public NotificationChannel channel;
    /**
     * "EEEE" gives the full weekday name in English, whatever the device's language. Upper-cased,
     * it must equal the stored value exactly, for example "MONDAY".
     */
    public SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
    public PreferenceStore helper;

    /**
     * Holds the description of the reminder being examined, which is a millisecond timestamp
     * stored as text.
     */
    public String reminderTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        String channelId = "my_channel_01";
        Timber.tag("debuggingmodeon").d("enter");
        helper  = new PreferenceStore(context);
        WeightDatabaseHelper reminderDatabase = WeightDatabaseHelper.getInstance(App.getInstance());
        calendar = Calendar.getInstance();
        // Stays 0 below API 24, but the channel below is built only on API 26 and up, where this
        // value is always IMPORTANCE_HIGH.
        int importance = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            importance = NotificationManager.IMPORTANCE_HIGH;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Kept in a field because showNotification registers it; on older versions it stays
            // null and is never passed to the manager.
            channel = new NotificationChannel("my_channel_01","Notification Channel", importance);
        }
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent pIntent = new Intent(context, MainDashboard.class);
        // If MainDashboard is already in the task, the activities above it are cleared and it
        // receives this intent.
        pIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pIntent.putExtra("notification", true);
        pIntent.putExtra("show_relaunch", false);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, pIntent, PendingIntent.FLAG_IMMUTABLE);
        Timber.tag("debuggingmodeon").d("after pIntent");
        // A SQLException here is only printed, and the code still goes on to read reminders.
        try {
            reminderDatabase.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        List<Exercise> lst =  reminderDatabase.getReminders();
        if (lst != null) {
            if (!lst.isEmpty()) {

                for (int i = 0; i < lst.size(); i++) {
                    reminderTime = lst.get(i).getDescription();
                    Calendar calendar1 = Calendar.getInstance();

                    // Long.parseLong throws NumberFormatException for a description that is not a
                    // plain number, and nothing in this method catches it.
                    calendar1.setTimeInMillis(Long.parseLong(reminderTime));
                    Calendar cal1 = Calendar.getInstance();
                    cal1.setTimeInMillis(System.currentTimeMillis());

                    // Fields are tried in a fixed order: image, video, thumbnail, icon, equipment,
                    // muscle group, subtitle. The first match fixes the day number, 1 to 7, and
                    // the notification id, 2001 to 2007. For example, if today formats to
                    // "TUESDAY" and only getThumbnailUrl() returns it, branch 3 runs with id 2003.
                    if(lst.get(i).getImageUrl().equals(dayFormat.format(now).toUpperCase(Locale.ENGLISH))){
                        // Only the hour is compared, in the device's time zone. A reminder stored
                        // at 07:30 matches a receive at 07:55 but not one at 08:05.
                        if (calendar1.getTime().getHours() == cal1.getTime().getHours()) {
                            scheduleAlarm(context, intent, 1,2001);
                            showNotification(context,pendingIntent,channelId,mNotificationManager);

                        }
                        // Logs the weekday label tied to this branch whether or not the hour
                        // matched.
                        Timber.tag("debuggingmodeon").d("sunday");
                        // Stops at the first reminder with a field matching today, even when its
                        // hour did not match, so later reminders for the same day are never
                        // checked.
                        break;
                    }else if(lst.get(i).getVideoUrl().equals(dayFormat.format(now).toUpperCase(Locale.ENGLISH))){

                        if (calendar1.getTime().getHours() == cal1.getTime().getHours()) {
                            scheduleAlarm(context, intent, 2,2002);
                            showNotification(context,pendingIntent,channelId,mNotificationManager);

                        }
                        Timber.tag("debuggingmodeon").d("monday");
                        break;
                    }else if(lst.get(i).getThumbnailUrl().equals(dayFormat.format(now).toUpperCase(Locale.ENGLISH))){
                        if (calendar1.getTime().getHours() == cal1.getTime().getHours()) {
                            scheduleAlarm(context, intent, 3,2003);
                            showNotification(context,pendingIntent,channelId,mNotificationManager);

                        }
                        Timber.tag("debuggingmodeon").d("tuesday");
                        break;
                    }else if(lst.get(i).getIconUrl().equals(dayFormat.format(now).toUpperCase(Locale.ENGLISH))){

                        if (calendar1.getTime().getHours() == cal1.getTime().getHours()) {
                            scheduleAlarm(context, intent, 4,2004);
                            showNotification(context,pendingIntent,channelId,mNotificationManager);

                        }
                        Timber.tag("debuggingmodeon").d("wednesday");
                        break;
                    }else if(lst.get(i).getEquipment().equals(dayFormat.format(now).toUpperCase(Locale.ENGLISH))){

                        if (calendar1.getTime().getHours() == cal1.getTime().getHours()) {
                            scheduleAlarm(context, intent, 5,2005);
                            showNotification(context,pendingIntent,channelId,mNotificationManager);

                        }
                        Timber.tag("debuggingmodeon").d("thursday");
                        break;
                    }else if(lst.get(i).getMuscleGroup().equals(dayFormat.format(now).toUpperCase(Locale.ENGLISH))){

                        if (calendar1.getTime().getHours() == cal1.getTime().getHours()) {
                            scheduleAlarm(context, intent, 6,2006);
                            showNotification(context,pendingIntent,channelId,mNotificationManager);

                        }
                        Timber.tag("debuggingmodeon").d("friday");
                        break;
                    }else if(lst.get(i).getSubtitle().equals(dayFormat.format(now).toUpperCase(Locale.ENGLISH))){
                        if (calendar1.getTime().getHours() == cal1.getTime().getHours()) {
                            scheduleAlarm(context, intent, 7,2007);
                            showNotification(context,pendingIntent,channelId,mNotificationManager);

                        }

                        Timber.tag("debuggingmodeon").d("saturday");
                        break;
                    }
                }
            }else{
                // With an empty list there is nothing to compare, so the reminder is shown
                // unconditionally.
                showNotification(context,pendingIntent,channelId,mNotificationManager);
            }
        }else{
            showNotification(context,pendingIntent,channelId,mNotificationManager);
        }
    }


    /**
     * The hour and minute come from the extras of the broadcast that triggered this call, not from
     * the stored reminder. -1 marks a missing extra, and if either one is missing no alarm is set.
     */
    public final void scheduleAlarm(Context context, Intent intent, int dayOfWeek , int notificationId) {

        int hour = intent.getIntExtra("hour", -1);
        int minute = intent.getIntExtra("minute", -1);
        if (hour != -1 && minute != -1) {
            NotificationScheduler.scheduleWeeklyAlarm(context, dayOfWeek, hour, minute,notificationId );
        }
    }


    public final void showNotification(Context context, PendingIntent pendingIntent,String channelId,NotificationManager mNotificationManager) {
        helper = new PreferenceStore(context);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.noti_icon1).setColor(ContextCompat.getColor(context,R.color.colorPrimary)).setContentTitle(context.getString(R.string.get_up_get_up_its_time)).setContentText(context.getString(R.string.time_for_workout));

        // The pattern starts with a 1000 ms wait, then gives three 500 ms vibrations separated by
        // 1000 ms pauses.
        mBuilder.setVibrate(new long[]{1000, 500, 1000, 500, 1000, 500});

        // Uses the device's default ringtone, not the notification sound, as the alert.
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        mBuilder.setSound(sound);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setAutoCancel(true);
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Sets the channel id on the builder; the object built here is dropped, and the
        // notification posted below is built again from the same builder.
        mBuilder.setChannelId(channelId).build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Needs onReceive to have set channel first; registering a channel id that already
            // exists does not create a second channel.
            mNotificationManager.createNotificationChannel(channel);
        }
        // The fixed id 1 means a new reminder replaces any one from this receiver that is still
        // showing.
        mNotificationManager.notify(1, mBuilder.build());
    }
}
