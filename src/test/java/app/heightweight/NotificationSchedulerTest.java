/*
 * Checks that a weekly alarm for today's weekday, at a time still ahead today, fires today and not
 * a week later. The test fixes the local hour by moving the default time zone, reads the alarm
 * back from Robolectric's AlarmManager shadow, and restores the zone afterwards.
 */
package app.heightweight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationSchedulerTest {
    /**
     * Captured for each test instance so restoreZone can undo the zone change.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void aWeekdayWhoseTimeIsStillAheadTodayFiresToday() {
        // A zone in which it is now ten o'clock, so eleven is still ahead today.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset makes local time read 10: for UTC hour 3, (10−3+12) mod 24 − 12 = 7 hours;
        // for UTC hour 20 it is −10 hours, staying within −12..11.
        TimeZone.setDefault(new SimpleTimeZone((Math.floorMod(10 - utcHour + 12, 24) - 12) * 3600000, "ten"));
        Application app = RuntimeEnvironment.getApplication();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        NotificationScheduler.scheduleWeeklyAlarm(app, today, 11, 0, 2001);

        long trigger = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().get(0).getTriggerAtMs();
        long ahead = trigger - System.currentTimeMillis();
        // Local time lies between 10:00 and 10:59, so 11:00 is at most one hour away.
        assertTrue(ahead > 0 && ahead <= 3600000L);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(trigger);
        assertEquals(today, at.get(Calendar.DAY_OF_WEEK));
    }
}
