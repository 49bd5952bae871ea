/*
 * Opens ExerciseList for the first workout of the "c_id" query and DailyExerciseList for the
 * second standalone workout, each from a freshly reset database. It checks their lists, headers
 * and the stored "p_iidd" against the database rows. Each test then marks its first exercise
 * through the normal or daily resume call and pauses and resumes the screen, so the start button
 * switches to the resume text. start() walks through the Start button and the lets-start panel and
 * returns the StartExercise intent, whose extras are compared with the workout.
 */
package com.rennerel.exercise_app.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import java.util.ArrayList;

import app.heightweight.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** ExerciseList (a plan's workout) and DailyExerciseList (a day of the daily plan). */
@RunWith(RobolectricTestRunner.class)
public class ExerciseListTest {
    @Before
    public void freshDatabase() {
        // the helper is a process-wide singleton; each test starts from the shipped database
        WorkoutDbHelper.instance = null;
    }

    private final App app = (App) RuntimeEnvironment.getApplication();
    private final PreferenceStore prefs = new PreferenceStore(app);

    /**
     * Every call returns the same singleton until the next test resets it, and opens its database
     * before use.
     */
    private WorkoutDbHelper db() throws Exception {
        WorkoutDbHelper db = WorkoutDbHelper.getInstance(app);
        db.openDatabase();
        return db;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Checks that Start shows within the window, taps it, then "Let's start", and gives the StartExercise intent. */
    private static Intent start(android.app.Activity a) {
        View button = a.findViewById(R.id.textViewStartWorkout);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // The button's bottom edge, its window y plus its height, must not pass the bottom of the
        // decor view, so Start is not pushed out of the window.
        assertTrue(at[1] + button.getHeight() <= a.getWindow().getDecorView().getHeight());
        button.performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.constraint_lets_start).getVisibility());
        assertTrue(((TextView) a.findViewById(R.id.start_workout_tip)).getText().length() > 0);
        a.findViewById(R.id.textViewLetsStartWorkout).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(StartExercise.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aPlanWorkoutListsItsExercisesOpensDetailAndStartsOrResumes() throws Exception {
        Exercise workout = db().getWorkoutsWhere("c_id").get(0);
        int pId = workout.getRating();
        // The stored "time" value is shown as the plan time, here "12" followed by the Minutes
        // string.
        prefs.setStringPreference("time", "12");
        Intent open = new Intent(app, ExerciseList.class).putExtra("p_id", pId)
                .putExtra("p_name", workout.getTitle()).putExtra("isnormal", true);
        ActivityController<ExerciseList> c = Robolectric.buildActivity(ExerciseList.class, open).setup();
        ExerciseList list = c.get();
        // Idling runs the work posted during setup before the list and headers are read.
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<Exercise> exercises = db().getExercisesForWorkout(pId);
        RecyclerView rv = list.findViewById(R.id.rv_dailyExercise);
        assertEquals(exercises.size(), rv.getAdapter().getItemCount());
        assertEquals(workout.getTitle(), text(list, R.id.textViewPlanName));
        assertEquals("12 " + app.getString(R.string.Minutes), text(list, R.id.textViewPlanTime));
        assertEquals(String.valueOf(pId), prefs.getStringValue("p_iidd"));
        assertEquals(app.getString(R.string.start_workout), text(list, R.id.textViewStartWorkout));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ExerciseDetail.class.getName(), detail.getComponent().getClassName());
        // The detail's name comes from the first media row for the tapped exercise's id
        // (getScore), not from the list row.
        assertEquals(db().getExerciseMedia(exercises.get(0).getScore()).get(0).getSource(), detail.getStringExtra("w_name"));

        db().markNormalResume(exercises.get(0).getScore());
        // Pausing and resuming makes the screen read the resume mark again, so the label switches
        // to resume.
        c.pause().resume();
        assertEquals(app.getString(R.string.resume_workout), text(list, R.id.textViewStartWorkout));
        Intent next = start(list);
        // "aaa" carries the whole exercise list, so its size must match the database rows.
        assertEquals(exercises.size(), ((ArrayList<?>) next.getSerializableExtra("aaa")).size());
        assertEquals(pId, next.getIntExtra("workoutId", -1));
        // The same id is sent twice: as the int "workoutId" and as the string "p_id".
        assertEquals(String.valueOf(pId), next.getStringExtra("p_id"));
        assertTrue(next.getBooleanExtra("isnormal", false));
    }

    @Test
    public void aPlanDayShowsItsWorkoutAndStartsOrResumesIt() throws Exception {
        // arrayCount 1 picks the same index as get(1), the second standalone workout, labelled
        // here "Day - 2".
        Exercise day = db().getStandaloneWorkouts().get(1);
        int pId = day.getRating();
        Intent open = new Intent(app, DailyExerciseList.class).putExtra("daycount", "Day - 2")
                .putExtra("arrayCount", 1).putExtra("isnormal", false);
        ActivityController<DailyExerciseList> c = Robolectric.buildActivity(DailyExerciseList.class, open).setup();
        DailyExerciseList list = c.get();
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<Exercise> exercises = db().getExercisesForWorkout(pId);
        assertEquals(exercises.size(), ((RecyclerView) list.findViewById(R.id.rv_dailyExercise)).getAdapter().getItemCount());
        assertEquals("Day - 2", text(list, R.id.textViewPlanName));
        // The calories header shows the day row's getWeight value followed by the Calories string.
        assertEquals(day.getWeight() + " " + app.getString(R.string.Calories), text(list, R.id.textViewPlanCalories));
        assertEquals(String.valueOf(pId), prefs.getStringValue("p_iidd"));
        assertEquals(app.getString(R.string.start_workout), text(list, R.id.textViewStartWorkout));

        db().markDailyResume(exercises.get(0).getScore());
        c.pause().resume();
        assertEquals(app.getString(R.string.resume_workout), text(list, R.id.textViewStartWorkout));
        Intent next = start(list);
        assertEquals("Day - 2", next.getStringExtra("p_name"));
        assertEquals(String.valueOf(pId), next.getStringExtra("p_id"));
        assertFalse(next.getBooleanExtra("isnormal", true));
        // After a daily day is started, "firstWorkoutComplete" holds "Yes".
        assertEquals("Yes", prefs.getStringValue("firstWorkoutComplete"));
    }
}
