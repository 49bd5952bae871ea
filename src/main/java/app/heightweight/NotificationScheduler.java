/*
 * Each method builds a broadcast Intent carrying the extras its receiver reads, works out the next
 * wall-clock moment with nextTime, and hands both to arm, which registers one RTC_WAKEUP alarm. An
 * alarm is identified by its request code and target receiver. Scheduling again with the same code
 * therefore replaces the earlier alarm instead of adding a second one.
 */
package app.heightweight;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.Utils.AlarmReceiver;
import com.rennerel.exercise_app.Utils.LocalNotificationReceiver;
import com.rennerel.exercise_app.Utils.NotificationReceiver;

import java.util.Calendar;

/**
 * Arms the one-shot alarms behind the three receivers; each receiver re-arms its own alarm when it
 * fires. Weekly reminders use request codes 2001..2007, one per weekday.
 */
public class NotificationScheduler {
    /** LocalNotificationReceiver posts only when it fires in this hour. */
    public static final int DAILY_WORKOUT_HOUR = 9;
    /** Same as the reminder screen's default time, 8:00 AM. */
    public static final int MORNING_REMINDER_HOUR = 8;
    /**
     * These request codes keep the daily and morning alarms apart from each other and from the
     * weekly range.
     */
    public static final int DAILY_WORKOUT_REQUEST = 14;
    public static final int MORNING_REMINDER_REQUEST = 12;

    /** dayOfWeek is Calendar.SUNDAY..SATURDAY; the alarm is the next such day at hour:minute. */
    public static void scheduleWeeklyAlarm(Context context, int dayOfWeek, int hour, int minute, int requestCode) {
        Calendar at = nextTime(hour, minute);
        // The offset counts forward from the day nextTime chose. Monday (2) seen from a Wednesday
        // (4) gives (2 - 4 + 7) % 7 = 5 days. On a Monday whose hour has passed, nextTime gives
        // Tuesday, and the offset of 6 lands on the next Monday.
        at.add(Calendar.DAY_OF_MONTH, (dayOfWeek - at.get(Calendar.DAY_OF_WEEK) + 7) % 7);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("hour", hour);
        intent.putExtra("minute", minute);
        arm(context, at, intent, requestCode);
    }

    public static void scheduleDailyWorkoutNotification(Context context) {
        Intent intent = new Intent(context, LocalNotificationReceiver.class);
        intent.putExtra("title1", context.getString(R.string.get_up_get_up_its_time));
        intent.putExtra("descp1", context.getString(R.string.time_for_workout));
        arm(context, nextTime(DAILY_WORKOUT_HOUR, 0), intent, DAILY_WORKOUT_REQUEST);
    }

    public static void scheduleMorningReminder(Context context) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtra("title", context.getString(R.string.get_up_get_up_its_time));
        intent.putExtra("descp", context.getString(R.string.time_for_workout));
        arm(context, nextTime(MORNING_REMINDER_HOUR, 0), intent, MORNING_REMINDER_REQUEST);
    }

    /** Today at hour:minute:00, or tomorrow when that moment has passed. */
    public static Calendar nextTime(int hour, int minute) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        // The test is <=, so a time equal to now moves to tomorrow: at 09:30, hour 9 gives 09:00
        // tomorrow. Adding a day rolls across month and year ends.
        if (at.getTimeInMillis() <= System.currentTimeMillis()) {
            at.add(Calendar.DAY_OF_MONTH, 1);
        }
        return at;
    }

    public static void arm(Context context, Calendar at, Intent intent, int requestCode) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT writes the new extras into an existing PendingIntent that has the
        // same code and target.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // canScheduleExactAlarms exists only from Android S, so the version test must come first.
        // Without exact-alarm permission, the inexact alarm may be delivered later than the
        // requested time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), pendingIntent);
        }
    }
}
