/*
 * Robolectric tests of WeightDatabaseHelper's day records: the daily weight row, exercise rows
 * grouped into workouts and summed per day, and the one reminder row. Each test clears the static
 * instance around getInstance and close, so no helper carries over between tests. Row keys are
 * date texts made with STORED, so the tests assume the helper writes dates in exactly that shape.
 * The workout tests use times on a fixed day, while the weight tests use the real clock, as
 * ensureTodayRecord does.
 */
package com.rennerel.exercise_app.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import com.rennerel.exercise_app.application.App;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.style.WorkoutSession;

@RunWith(RobolectricTestRunner.class)
public class WeightDatabaseHelperTest {
    /**
     * Locale.ENGLISH fixes the month names, so every text from at() starts with "March 10, 2026",
     * the day text that getWorkoutsByDate is queried with below.
     */
    private static final SimpleDateFormat STORED =
            new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH);
    private WeightDatabaseHelper db;
    private Calendar today;

    @Before
    public void setUp() throws Exception {
        WeightDatabaseHelper.instance = null;
        db = WeightDatabaseHelper.getInstance((App) RuntimeEnvironment.getApplication());
        db.openDatabase();
        today = Calendar.getInstance();
        today.set(2026, Calendar.MARCH, 10, 0, 0, 0);
        // The six-field set leaves the milliseconds from getInstance() in place, so they are
        // cleared here.
        today.set(Calendar.MILLISECOND, 0);
    }

    @After
    public void tearDown() {
        db.close();
        WeightDatabaseHelper.instance = null;
    }

    /**
     * at(7, 31) gives the stored text for 07:31:00 on 10 March 2026; working on a clone leaves
     * today unchanged for later calls.
     */
    private String at(int hour, int minute) {
        Calendar c = (Calendar) today.clone();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return STORED.format(c.getTime());
    }

    @Test
    public void todaysWeightIsCreatedThenUpdated() {
        // Today's key comes from the real clock, with startOfDay dropping the time of day, because
        // that is the date ensureTodayRecord writes.
        String midnight = STORED.format(db.startOfDay(Calendar.getInstance().getTime()));
        // ensureTodayRecord creates today's row holding "77".
        db.ensureTodayRecord();
        assertEquals("77", db.getWeightForDate(midnight));

        db.updateWeightToday("72.5");
        assertEquals("72.5", db.getWeightForDate(midnight));
        List<HistoryEntry> history = db.getWeightHistory();
        assertEquals(72.5, history.get(history.size() - 1).getValue(), 0.001);
    }

    @Test
    public void todaysWeightIsAddedOnALaterDayAndEarlierDaysStay() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String stored = STORED.format(db.startOfDay(yesterday.getTime()));
        // Seeds yesterday's weight straight into the Weight table, outside the helper's own
        // methods.
        ContentValues row = new ContentValues();
        row.put("date", stored);
        row.put("Weight", "70");
        db.database.insert("Weight", null, row);
        ((App) RuntimeEnvironment.getApplication()).setCurrentDate(stored);

        // A second call must add no row: two rows in all, not three.
        db.ensureTodayRecord();
        db.ensureTodayRecord();

        List<HistoryEntry> history = db.getWeightHistory();
        assertEquals(2, history.size());
        // Yesterday's 70 stays first; today's new row holds 77, not a copy of the last weight.
        assertEquals(70, history.get(0).getValue(), 0.001);
        assertEquals(77, history.get(1).getValue(), 0.001);
    }

    @Test
    public void exercisesOfOneWorkoutAddUpForTheDay() {
        String start = at(7, 30);
        // Each row is {date, calories, seconds, workout id}; the shared 07:30 start and name make
        // both rows one workout.
        String[][] rows = {{at(7, 31), "12.5", "90", "5"}, {at(7, 33), "7.5", "60", "6"}};
        for (String[] row : rows) {
            // insertHistoryDate makes the row, and every update call finds it again by the same
            // date text.
            db.insertHistoryDate(row[0]);
            db.updateWorkoutStartDateTime(start, row[0]);
            db.updateWorkoutName("DAY 1", row[0]);
            db.updateCalories(row[1], row[0]);
            db.updateWorkoutTime(row[2], row[0]);
            db.updateWorkoutId(row[3], row[0]);
        }

        List<WorkoutSession> sessions = db.getWorkoutsByDate("March 10, 2026");
        assertEquals(1, sessions.size());
        assertEquals("DAY 1", sessions.get(0).getName());
        // Sums over the workout's rows: 12.5 + 7.5 = 20 calories and 90 + 60 = 150 seconds.
        assertEquals(20.0, sessions.get(0).getCalories(), 0.001);
        assertEquals(150, sessions.get(0).getDuration());
        assertEquals(2, sessions.get(0).getExercises().size());
        // Day stats are {calories, minutes, exercise rows}: 150 s comes out as 3 minutes, and the
        // two rows count 2 although they form one workout.
        assertArrayEquals(new double[]{20, 3, 2}, db.getDayStats(at(0, 0)), 0.001);
        assertEquals(0, db.getWorkoutsByDate("March 11, 2026").size());
    }

    /** One exercise row of a workout, as the workout player stores it. */
    private void storeExercise(String date, String start, String calories, String seconds, String id) {
        // The same steps as the loop above, without a workout name.
        db.insertHistoryDate(date);
        db.updateWorkoutStartDateTime(start, date);
        db.updateCalories(calories, date);
        db.updateWorkoutTime(seconds, date);
        db.updateWorkoutId(id, date);
    }

    @Test
    public void aDayOfMoreThanAnHourCountsEveryMinute() {
        storeExercise(at(7, 31), at(7, 30), "40", "3000", "5");
        storeExercise(at(8, 21), at(7, 30), "10", "700", "6");

        // 3000 + 700 = 3700 s, or 61 min 40 s, reported as 62 minutes.
        assertEquals(62, db.getDayStats(at(0, 0))[1], 0.001);
    }

    @Test
    public void twoWorkoutsOfOneDayListEachExerciseOnce() {
        // Starts at 07:30 and 18:00 make two workouts on one day.
        storeExercise(at(7, 31), at(7, 30), "12.5", "90", "5");
        storeExercise(at(18, 1), at(18, 0), "7.5", "60", "6");

        // One entry per exercise row, each keyed by its own row date: 07:31 first, then 18:01.
        List<Exercise> history = db.getWorkoutHistory();
        assertEquals(2, history.size());
        assertEquals(at(7, 31), history.get(0).getPrefix());
        assertEquals(at(18, 1), history.get(1).getPrefix());
    }

    @Test
    public void aRowWithoutStartTimeLeavesTheDayAndHistoryWhole() {
        // A row with only a date: no start, calories or time.
        db.insertHistoryDate(at(7, 0));
        storeExercise(at(7, 31), at(7, 30), "12.5", "90", "5");

        // Only the full row counts: 12.5 calories, 90 s shown as 2 minutes, and 1 row.
        assertArrayEquals(new double[]{12.5, 2, 1}, db.getDayStats(at(0, 0)), 0.001);
        assertEquals(1, db.getWorkoutHistory().size());
    }

    @Test
    public void reminderRowIsInsertedThenUpdated() {
        // 0 while no reminder row exists; after the insert the row's id is 1.
        assertEquals(0, db.getReminderId());
        Exercise reminder = new Exercise();
        reminder.setReminderTime("1000");
        reminder.setSunday("SUNDAY");
        reminder.setMonday("N");
        reminder.setTuesday("N");
        reminder.setIconUrl("WEDNESDAY");
        reminder.setThursday("N");
        reminder.setMuscleGroup("N");
        reminder.setSaturday("SATURDAY");
        // updateReminder rewrites the same row, so one reminder remains, holding the new time and
        // Sunday value.
        db.insertReminder(reminder);
        reminder.setReminderTime("2000");
        reminder.setSunday("N");
        db.updateReminder(reminder);

        List<Exercise> reminders = db.getReminders();
        assertEquals(1, reminders.size());
        Exercise stored = reminders.get(0);
        // The time set with setReminderTime reads back through getDescription, the Sunday value
        // through getImageUrl and the Saturday value through getSubtitle.
        assertEquals("2000", stored.getDescription());
        assertEquals("N", stored.getImageUrl());
        assertEquals("WEDNESDAY", stored.getIconUrl());
        assertEquals("SATURDAY", stored.getSubtitle());
        assertEquals(1, db.getReminderId());
    }
}
