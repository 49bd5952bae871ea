/*
 * Checks that the reminder page stores the chosen time and weekdays as a database row, arms one
 * alarm per chosen day, and shows the stored choice again when reopened. Each test builds the page
 * with Robolectric, sets its pickers and day cards directly, and presses the schedule button. The
 * AM/PM picker turns the hour into a 24-hour time, with 0 for AM and 1 for PM. The database helper
 * is a shared singleton, so it is cleared before each test and closed after it.
 */
package com.rennerel.exercise_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import org.robolectric.RuntimeEnvironment;

import com.rennerel.exercise_app.Utils.AlarmReceiver;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WeightDatabaseHelper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReminderPageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The helpers are process-wide; each test has new database files. */
    @Before
    public void freshDatabase() {
        // Clearing the singleton makes getInstance build a new helper for this test's database.
        WeightDatabaseHelper.instance = null;
    }

    @After
    public void closeDatabase() {
        WeightDatabaseHelper.instance.close();
    }

    /** The page arms its alarms through its own (activity) context. */
    private static List<ScheduledAlarm> alarms(Context context) {
        return shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    private List<Exercise> reminders() {
        // Reads through the same singleton the page writes to, so it sees the page's rows.
        return WeightDatabaseHelper.getInstance(App.getInstance()).getReminders();
    }

    private ReminderPage open() {
        return Robolectric.buildActivity(ReminderPage.class).setup().get();
    }

    private static Calendar at(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    @Test
    public void chosenTimeAndDaysAreStoredArmedAndShownAgain() {
        ReminderPage page = open();
        // With no stored reminder, the page opens at 8 AM.
        assertEquals(8, page.hoursPicker.getValue());
        assertEquals(0, page.amPmPicker.getValue());
        page.hoursPicker.setValue(7);
        page.minutesPicker.setValue(30);
        page.amPmPicker.setValue(1);
        page.mondayCard.performClick();
        page.wednesdayCard.performClick();
        page.fridayCard.performClick();
        // A second tap on a card clears it, so Friday ends unchosen.
        page.fridayCard.performClick();
        page.scheduleButton.performClick();

        Exercise row = reminders().get(0);
        // The row keeps the time as epoch milliseconds in a string, so 7:30 with PM (1) must read
        // back as hour 19.
        assertEquals(19, at(Long.parseLong(row.getDescription())).get(Calendar.HOUR_OF_DAY));
        // The seven day columns, read in week order from Sunday, hold the day name when chosen and
        // "N" otherwise.
        assertEquals(Arrays.asList("N", "MONDAY", "N", "WEDNESDAY", "N", "N", "N"),
                Arrays.asList(row.getImageUrl(), row.getVideoUrl(), row.getThumbnailUrl(), row.getIconUrl(),
                        row.getEquipment(), row.getMuscleGroup(), row.getSubtitle()));

        HashSet<Integer> days = new HashSet<>();
        long now = System.currentTimeMillis();
        for (ScheduledAlarm alarm : alarms(page)) {
            Calendar trigger = at(alarm.getTriggerAtMs());
            // Each alarm is the next occurrence of its day, so it falls within the coming seven
            // days of 86400000 ms each.
            assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + 7 * 86400000L);
            assertEquals(19, trigger.get(Calendar.HOUR_OF_DAY));
            assertEquals(30, trigger.get(Calendar.MINUTE));
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
            assertEquals(19, fired.getIntExtra("hour", -1));
            assertEquals(30, fired.getIntExtra("minute", -1));
            days.add(trigger.get(Calendar.DAY_OF_WEEK));
        }
        // Exactly Monday and Wednesday are armed; the cleared Friday gets no alarm.
        assertEquals(new HashSet<>(Arrays.asList(Calendar.MONDAY, Calendar.WEDNESDAY)), days);

        // Confirming the dialog shown after scheduling closes the page.
        ShadowDialog.getLatestDialog().findViewById(R.id.cont_rem).performClick();
        assertTrue(page.isFinishing());
        ReminderPage again = open();
        assertEquals(7, again.hoursPicker.getValue());
        assertEquals(30, again.minutesPicker.getValue());
        assertEquals(1, again.amPmPicker.getValue());
        // The reopened page takes its time, days and card colours from the stored row.
        assertEquals(1, again.mondaySelected);
        assertEquals(0, again.sundaySelected);
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary),
                again.mondayCard.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void noDayOrBlockedNotificationsStoreNothingAndMidnightIsHourZero() {
        ReminderPage page = open();
        page.scheduleButton.performClick();
        // With no day chosen, the button shows a toast asking for a day.
        assertEquals(app.getString(R.string.please_select_a_day), ShadowToast.getTextOfLatestToast());

        page.sundayCard.performClick();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // With notifications off, scheduling must neither store a row nor arm an alarm.
        shadowOf(notifications).setNotificationsEnabled(false);
        page.scheduleButton.performClick();
        assertTrue(reminders().isEmpty());
        assertTrue(alarms(page).isEmpty());

        shadowOf(notifications).setNotificationsEnabled(true);
        page.hoursPicker.setValue(12);
        page.amPmPicker.setValue(0);
        page.scheduleButton.performClick();
        // 12 with AM is midnight, stored as hour 0, yet the reopened picker shows 12 again.
        assertEquals(0, at(Long.parseLong(reminders().get(0).getDescription())).get(Calendar.HOUR_OF_DAY));
        assertEquals(1, alarms(page).size());
        assertEquals(12, open().hoursPicker.getValue());
    }
}
