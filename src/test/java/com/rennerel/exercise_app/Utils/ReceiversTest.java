/*
 * Calls the three alarm receivers' onReceive directly and checks the notification each one posts
 * and the single alarm each arms for its next run. AlarmReceiver decides from reminder rows in the
 * database and is checked for the weekday it rearms. LocalNotificationReceiver and
 * NotificationReceiver get their text from intent extras and are checked for their fixed hours.
 * Tests change the JVM-wide default time zone and locale, so the values seen at construction are
 * put back after each test, and the shared database helper is replaced before each test and closed
 * after it.
 */
package com.rennerel.exercise_app.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.activites.MainDashboard;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WeightDatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    /**
     * These defaults are captured when the test instance is built, before any test changes them.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();

    @Before
    public void freshDatabase() {
        WeightDatabaseHelper.instance = null;
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
        // The daily and morning receiver tests never open the database, so the helper can still be
        // null here.
        if (WeightDatabaseHelper.instance != null) {
            WeightDatabaseHelper.instance.close();
        }
    }

    /** A zone in which the local hour is now the given one. */
    private static void localHourIs(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks a whole-hour offset from UTC in the range -12 to +11. For example, wanting 10 at
        // 03 UTC gives floorMod(19, 24) - 12 = 7, so UTC+7; wanting 9 at 22 UTC gives floorMod(-1,
        // 24) - 12 = 11, and 22 + 11 wraps round to 9.
        int offset = Math.floorMod(hour - utcHour + 12, 24) - 12;
        TimeZone.setDefault(new SimpleTimeZone(offset * 3600000, "hour" + hour));
    }

    private ScheduledAlarm onlyAlarm(Class<?> receiver) {
        List<ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        // Exactly one alarm must be pending, so each receiver's rearming must replace what it
        // armed before rather than add to it.
        assertEquals(1, alarms.size());
        Intent fired = shadowOf(alarms.get(0).operation).getSavedIntent();
        assertEquals(receiver.getName(), fired.getComponent().getClassName());
        return alarms.get(0);
    }

    private static int hourOf(ScheduledAlarm alarm) {
        // Read in the default zone, so after localHourIs this gives the hour in that zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(alarm.getTriggerAtMs());
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    @Test
    public void weeklyAlarmPostsTheReminderAndRearmsTheSameDayNextWeek() throws Exception {
        Calendar now = Calendar.getInstance();
        // The day name comes from the default locale and is upper-cased to compare with stored
        // values such as "MONDAY".
        String today = new SimpleDateFormat("EEEE").format(now.getTime()).toUpperCase();
        Exercise row = new Exercise();
        row.setReminderTime(String.valueOf(now.getTimeInMillis()));
        // Only today's column carries a day name and the rest are "N", so the receiver finds today
        // chosen; Wednesday and Friday are written through setIconUrl and setMuscleGroup.
        row.setSunday(today.equals("SUNDAY") ? today : "N");
        row.setMonday(today.equals("MONDAY") ? today : "N");
        row.setTuesday(today.equals("TUESDAY") ? today : "N");
        row.setIconUrl(today.equals("WEDNESDAY") ? today : "N");
        row.setThursday(today.equals("THURSDAY") ? today : "N");
        row.setMuscleGroup(today.equals("FRIDAY") ? today : "N");
        row.setSaturday(today.equals("SATURDAY") ? today : "N");
        WeightDatabaseHelper db = WeightDatabaseHelper.getInstance(App.getInstance());
        db.openDatabase();
        db.insertReminder(row);

        // The extras give the current hour and minute, the time the alarm would have fired for.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class)
                .putExtra("hour", now.get(Calendar.HOUR_OF_DAY)).putExtra("minute", now.get(Calendar.MINUTE)));

        // AlarmReceiver posts under id 1 on channel my_channel_01.
        Notification posted = shadowOf(notifications).getNotification(1);
        assertEquals("my_channel_01", posted.getChannelId());
        assertEquals(app.getString(R.string.get_up_get_up_its_time), shadowOf(posted).getContentTitle());
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainDashboard.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("notification", false));
        long ahead = onlyAlarm(AlarmReceiver.class).getTriggerAtMs() - now.getTimeInMillis();
        // The alarm is rearmed for the same weekday, more than six and at most seven days after
        // now.
        assertTrue(ahead > 6 * 86400000L && ahead <= 7 * 86400000L);
    }

    @Test
    public void weeklyAlarmReadsTheDaysOfTheSecondReminder() throws Exception {
        Calendar now = Calendar.getInstance();
        Calendar tuesday = (Calendar) now.clone();
        // Moves forward 0 to 6 days to the coming Tuesday; on a Friday (6), for example, (3 - 6 +
        // 7) % 7 = 4 days.
        tuesday.add(Calendar.DAY_OF_MONTH, (Calendar.TUESDAY - now.get(Calendar.DAY_OF_WEEK) + 7) % 7);
        WeightDatabaseHelper db = WeightDatabaseHelper.getInstance(App.getInstance());
        db.openDatabase();
        // Two rows are stored and only the second chooses Tuesday, so a Tuesday alarm shows the
        // receiver took its days from that row.
        for (String day : new String[]{"N", "TUESDAY"}) {
            Exercise row = new Exercise();
            row.setReminderTime(String.valueOf(now.getTimeInMillis()));
            row.setSunday("N");
            row.setMonday("N");
            row.setTuesday(day);
            row.setIconUrl("N");
            row.setThursday("N");
            row.setMuscleGroup("N");
            row.setSaturday("N");
            db.insertReminder(row);
        }

        AlarmReceiver receiver = new AlarmReceiver();
        // The receiver's clock is set to that Tuesday instead of the real time.
        receiver.now = tuesday.getTime();
        receiver.onReceive(app, new Intent(app, AlarmReceiver.class)
                .putExtra("hour", now.get(Calendar.HOUR_OF_DAY)).putExtra("minute", now.get(Calendar.MINUTE)));

        assertEquals(app.getString(R.string.time_for_workout),
                shadowOf(shadowOf(notifications).getNotification(1)).getContentText());
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(onlyAlarm(AlarmReceiver.class).getTriggerAtMs());
        assertEquals(Calendar.TUESDAY, next.get(Calendar.DAY_OF_WEEK));
    }

    @Test
    public void weeklyAlarmPostsOnADeviceInAnotherLanguage() throws Exception {
        // The stored day values stay English while the default locale is German, and the receiver
        // must still post and arm one alarm.
        Locale.setDefault(Locale.GERMANY);
        Calendar now = Calendar.getInstance();
        Exercise row = new Exercise();
        row.setReminderTime(String.valueOf(now.getTimeInMillis()));
        // Every day is chosen, so today is among them whatever the date.
        row.setSunday("SUNDAY");
        row.setMonday("MONDAY");
        row.setTuesday("TUESDAY");
        row.setIconUrl("WEDNESDAY");
        row.setThursday("THURSDAY");
        row.setMuscleGroup("FRIDAY");
        row.setSaturday("SATURDAY");
        WeightDatabaseHelper db = WeightDatabaseHelper.getInstance(App.getInstance());
        db.openDatabase();
        db.insertReminder(row);

        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class)
                .putExtra("hour", now.get(Calendar.HOUR_OF_DAY)).putExtra("minute", now.get(Calendar.MINUTE)));

        assertNotNull(shadowOf(notifications).getNotification(1));
        onlyAlarm(AlarmReceiver.class);
    }

    @Test
    public void dailyWorkoutNotificationPostsOnlyAtNineAndAlwaysRearms() {
        Intent fired = new Intent(app, LocalNotificationReceiver.class)
                .putExtra("title1", "Daily").putExtra("descp1", "Go");
        localHourIs(10);
        new LocalNotificationReceiver().onReceive(app, fired);
        // At local hour 10 nothing is posted under id 14, yet the next alarm is still armed for 9.
        assertNull(shadowOf(notifications).getNotification(14));
        assertEquals(9, hourOf(onlyAlarm(LocalNotificationReceiver.class)));

        localHourIs(9);
        // At local hour 9 the receiver posts on my_channel_03 with the title from the "title1"
        // extra.
        new LocalNotificationReceiver().onReceive(app, fired);
        Notification posted = shadowOf(notifications).getNotification(14);
        assertEquals("my_channel_03", posted.getChannelId());
        assertEquals("Daily", shadowOf(posted).getContentTitle());
        Intent next = shadowOf(onlyAlarm(LocalNotificationReceiver.class).operation).getSavedIntent();
        // The rearmed intent carries the app's own title rather than the one it was given.
        assertEquals(app.getString(R.string.get_up_get_up_its_time), next.getStringExtra("title1"));
    }

    @Test
    public void morningReminderPostsItsTextAndRearms() {
        new NotificationReceiver().onReceive(app, new Intent(app, NotificationReceiver.class)
                .putExtra("title", "Morning").putExtra("descp", "Stretch"));

        // NotificationReceiver posts under id 12 on my_channel_02, showing the "descp" text.
        Notification posted = shadowOf(notifications).getNotification(12);
        assertEquals("my_channel_02", posted.getChannelId());
        assertEquals("Stretch", shadowOf(posted).getContentText());
        ScheduledAlarm next = onlyAlarm(NotificationReceiver.class);
        assertEquals(8, hourOf(next));
        // The rearmed intent's "title" is the app's string, not the "Morning" it received.
        assertEquals(app.getString(R.string.get_up_get_up_its_time),
                shadowOf(next.operation).getSavedIntent().getStringExtra("title"));
    }

    @Test
    public void morningReminderOpensTheDashboardAndLetsTheDeviceSleep() {
        new NotificationReceiver().onReceive(app, new Intent(app, NotificationReceiver.class)
                .putExtra("title", "Morning").putExtra("descp", "Stretch"));

        Intent tap = shadowOf(shadowOf(notifications).getNotification(12).contentIntent).getSavedIntent();
        assertEquals(MainDashboard.class.getName(), tap.getComponent().getClassName());
        // The latest wake lock must already be released once onReceive returns.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
