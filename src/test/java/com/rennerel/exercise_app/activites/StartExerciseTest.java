/*
 * Plays workouts in StartExercise on Robolectric's paused main looper, moving virtual time forward
 * with idle(seconds). The tests check step labels, spoken text, media player states, dialogs and
 * rows in WorkoutDb.db and WeightLose.db. Exercise lists come from the bundled workout database
 * and are passed the way the launching screens pass them. Most waits are derived from endOfStep,
 * which models the timeline the player is expected to follow, so they scale with each exercise's
 * duration. Every MediaPlayer reports a 100 ms sound with no prepare delay, so whistles and ticks
 * finish within a short idle.
 */
package com.rennerel.exercise_app.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WeightDatabaseHelper;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;

import app.heightweight.PreferenceStore;

/** The workout player: steps on the timers, history and resume rows, pause, circuits, daily plan. */
@RunWith(RobolectricTestRunner.class)
public class StartExerciseTest {

    static final int NORMAL = 31;   // "COMPLETE BODY"
    static final int DAILY = 144;   // first day of the daily plan

    /**
     * The Robolectric application, used for the database paths, string resources and the intents
     * built here.
     */
    Application app;
    PreferenceStore prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WorkoutDbHelper.instance = null;     // the helpers are process-wide: each test has new files
        WeightDatabaseHelper.instance = null;
        prefs = new PreferenceStore(app);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    static void idle(double seconds) {
        // Converts fractional seconds to milliseconds, so 7.5 becomes 7500 ms. Every task due
        // within that span of virtual time runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    ArrayList<Exercise> exercises(int pid) {
        WorkoutDbHelper db = WorkoutDbHelper.getInstance(app);
        try {
            // openDatabase declares java.sql.SQLException; wrapping it in AssertionError lets
            // callers skip a throws clause while still failing the test.
            db.openDatabase();
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
        return db.getExercisesForWorkout(pid);
    }

    /** Starts the player the way ExerciseList (normal) or DailyExerciseList (daily) does. */
    StartExercise start(int pid, boolean normal, ArrayList<Exercise> list) {
        // Mirrors what the launching screen stores; the daily test reads this preference back to
        // find the next day.
        prefs.setStringPreference("p_iidd", String.valueOf(pid));
        Intent intent = new Intent(app, StartExercise.class)
                .putExtra("aaa", list).putExtra("p_name", "Workout " + pid)
                .putExtra("isnormal", normal).putExtra("p_id", pid + "");
        // Only normal workouts carry the workoutId extra.
        if (normal) {
            intent.putExtra("workoutId", pid);
        }
        ActivityController<StartExercise> c = Robolectric.buildActivity(StartExercise.class, intent);
        return c.setup().get();
    }

    /** Seconds from the start until step i (0-based, first round) has run to its end. */
    static double endOfStep(ArrayList<Exercise> list, int i) {
        double t = 7 + 7 + 1;                       // start overlay, first lead-in, 1 s gap
        for (int k = 0; k <= i; k++) {
            // Counts getSets() as seconds plus 11 s between steps from the second on. With two 30
            // s steps, step 0 ends at 15 + 30 = 45 and step 1 at 45 + 11 + 30 = 86.
            t += list.get(k).getSets() + (k > 0 ? 11 : 0);
        }
        return t;
    }

    static String text(StartExercise a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    String step(int k, int total) {
        // Builds the "steps k of total" label from the same string resources the player uses.
        return app.getString(R.string.steps) + " " + k + " " + app.getString(R.string.of) + " " + total;
    }

    String cap(String s) {
        // Upper-cases the first letter and lower-cases the rest, so "PUSH UPS" becomes "Push ups",
        // the form the name view shows.
        return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
    }

    int count(String db, String sql, String... args) {
        // Opens the file by path with flags 0 (read-write, no create) and always closes it in
        // finally, so no extra connection is left beside the activity's own.
        SQLiteDatabase d = SQLiteDatabase.openDatabase(app.getDatabasePath(db).getPath(), null, 0);
        try (Cursor c = d.rawQuery(sql, args)) {
            // Only the first column of the first row is read; every query here returns one count
            // or one value.
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            d.close();
        }
    }

    ArrayList<Integer> ids(ArrayList<Exercise> list) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Exercise e : list) {
            // getScore() supplies the ids the player is expected to send in the w_e_id extra.
            ids.add(e.getScore());
        }
        return ids;
    }

    @Test
    public void normalWorkoutRunsEachStepWritesHistoryAndOpensCompletedWorkout() {
        ArrayList<Exercise> list = exercises(NORMAL);
        assertTrue(list.size() >= 3);
        StartExercise a = start(NORMAL, true, list);
        // 7.5 s is just past the 7 s start overlay, inside the first lead-in.
        idle(7.5);
        assertEquals(step(1, list.size()), text(a, R.id.exerciseNumber));
        // Total time since start becomes half a second after step 0 ends; the 7.5 s already spent
        // is subtracted.
        idle(endOfStep(list, 0) - 7.5 + 0.5);
        assertEquals(step(2, list.size()), text(a, R.id.exerciseNumber));
        assertEquals(cap(list.get(1).getSource()), text(a, R.id.tv_exerciseName));
        // Finishing a step marks exactly one of this workout's rows with resumeFrom=1.
        assertEquals(1, count("WorkoutDb.db", "select count(*) from Workout_Exercise where workout_id=? and resumeFrom=1", "" + NORMAL));
        // the exercise name is spoken at 6 s of the 10 s lead-in
        idle(4.1);
        // The lead-in speech goes through ttsUs and uses the lower-cased name.
        assertTrue(shadowOf(a.ttsUs).getSpokenTextList().contains(list.get(1).getSource().toLowerCase()));

        // Idling the full timeline again overshoots what is left, so the last step has surely
        // ended.
        idle(endOfStep(list, list.size() - 1));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CompletedWorkout.class.getName(), next.getComponent().getClassName());
        // w_e_id lists the ids of every step in order.
        assertEquals(ids(list), next.getIntegerArrayListExtra("w_e_id"));
        assertEquals(NORMAL, next.getIntExtra("pid", 0));
        // One History row is written per step under the workout's name.
        assertEquals(list.size(), count("WeightLose.db", "select count(*) from History where workout_name=?", "Workout " + NORMAL));
    }

    @Test
    public void quitWorkoutResumesAfterTheLastFinishedStep() {
        ArrayList<Exercise> list = exercises(NORMAL);
        StartExercise a = start(NORMAL, true, list);
        // Two seconds after step 1 ends, inside step 2's lead-in.
        idle(endOfStep(list, 1) + 2);
        a.onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the quit dialog ends the run while step 2 is unfinished.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0.1);
        assertTrue(a.isFinishing());

        StartExercise b = start(NORMAL, true, list);
        idle(7.5);
        // The new run starts at step 3, right after the last finished step (index 1).
        assertEquals(step(3, list.size()), text(b, R.id.exerciseNumber));
        assertEquals(cap(list.get(2).getSource()), text(b, R.id.tv_exerciseName));
        idle(endOfStep(list, list.size() - 1));
        Intent next = shadowOf(b).getNextStartedActivity();
        assertEquals(CompletedWorkout.class.getName(), next.getComponent().getClassName());
        // the ids of the steps done before quitting are the same kind (w_e_id) as the later ones
        assertEquals(ids(list), next.getIntegerArrayListExtra("w_e_id"));
    }

    @Test
    public void pauseHoldsTheStepTimerAndResumeGoesOnFromTheTimeLeft() {
        ArrayList<Exercise> list = exercises(NORMAL);
        StartExercise a = start(NORMAL, true, list);
        double end = endOfStep(list, 0);
        idle(end - 3.5);                            // 3 s left of the first step
        // Pause opens a dialog and stops the step countdown.
        a.findViewById(R.id.pause).performClick();
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        String shown = text(a, R.id.timer);
        idle(60);
        // A minute of virtual time leaves the displayed timer unchanged.
        assertEquals(shown, text(a, R.id.timer));
        // While paused the step is not finished, so no row is marked yet.
        assertEquals(0, count("WorkoutDb.db", "select count(*) from Workout_Exercise where workout_id=? and resumeFrom=1", "" + NORMAL));

        pause.findViewById(R.id.resume).performClick();
        assertFalse(pause.isShowing());
        // 2.5 s after resume, with 3 s left, the step is still running.
        idle(2.5);
        assertEquals(0, count("WorkoutDb.db", "select count(*) from Workout_Exercise where workout_id=? and resumeFrom=1", "" + NORMAL));
        // After 4 s in all the step is done: the countdown resumed from the time left rather than
        // restarting.
        idle(1.5);
        assertEquals(1, count("WorkoutDb.db", "select count(*) from Workout_Exercise where workout_id=? and resumeFrom=1", "" + NORMAL));
        assertEquals(step(2, list.size()), text(a, R.id.exerciseNumber));
    }

    @Test
    public void resumingFromThePauseDialogShutsTheFormerSpeechEnginesDown() {
        StartExercise a = start(NORMAL, true, exercises(NORMAL));
        idle(8);
        // Kept so their state can be checked after the pause and resume.
        TextToSpeech tts = a.tts;
        TextToSpeech ttsUs = a.ttsUs;
        a.findViewById(R.id.pause).performClick();
        idle(1.5);
        ShadowDialog.getLatestDialog().findViewById(R.id.resume).performClick();
        // Resuming shuts both former engines down and creates a new tts that is still running.
        assertTrue(shadowOf(tts).isShutdown());
        assertTrue(shadowOf(ttsUs).isShutdown());
        assertFalse(shadowOf(a.tts).isShutdown());
    }

    @Test
    public void eachStepsWhistleIsReleasedOnceItHasPlayed() {
        ArrayList<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created while the player runs.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ArrayList<Exercise> list = exercises(NORMAL);
        StartExercise a = start(NORMAL, true, list);
        idle(endOfStep(list, 1) + 2);
        assertTrue(players.size() > 2);             // the tick and a whistle for each step begun
        for (MediaPlayer p : players) {
            // tickPlayer is exempt; every other player must be in the END state, which follows
            // only from release().
            if (p != a.tickPlayer) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
            }
        }
    }

    @Test
    public void secondCircuitStartsAfterTheRestDialog() {
        // Two rounds with a 10 s rest between them.
        prefs.setIntPreference("circuit", 2);
        prefs.setIntPreference("seconds", 10);
        ArrayList<Exercise> list = exercises(NORMAL);
        int n = list.size();
        StartExercise a = start(NORMAL, true, list);
        // Half a second after the last step of round one ends.
        idle(endOfStep(list, n - 1) + 0.5);
        Dialog rest = ShadowDialog.getLatestDialog();
        assertTrue(rest.isShowing());
        assertNotNull(rest.findViewById(R.id.tv_rest_timer));
        // The rest dialog names the first exercise in its raw form, not capitalised.
        assertEquals(list.get(0).getSource(), ((TextView) rest.findViewById(R.id.tv_rest_nextexercise)).getText().toString());
        // The rest takes one slot in the step count: with n steps per round it shows n + 1 of 2n +
        // 1, for example 6 of 11 when n is 5.
        assertEquals(step(n + 1, 2 * n + 1), text(a, R.id.exerciseNumber));
        // No completion screen yet; round two has not run.
        assertNull(shadowOf(a).getNextStartedActivity());

        idle(11.5);                                  // the rest lasts "seconds" + 1
        assertFalse(rest.isShowing());
        assertEquals(cap(list.get(0).getSource()), text(a, R.id.tv_exerciseName));
        // the step count goes on across the rounds, and Previous stays usable
        assertEquals(step(n + 2, 2 * n + 1), text(a, R.id.exerciseNumber));
        assertTrue(a.findViewById(R.id.previousExercise).isEnabled());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void finishedDailyWorkoutMovesThePlanToTheNextDay() {
        ArrayList<Exercise> list = exercises(DAILY);
        assertFalse(list.isEmpty());
        StartExercise a = start(DAILY, false, list);
        // One extra second past the last step's end leaves room for the finish to run.
        idle(endOfStep(list, list.size() - 1) + 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CompletedWorkout.class.getName(), next.getComponent().getClassName());
        assertEquals(DAILY, next.getIntExtra("pid", 0));
        // The p_iidd preference is rewritten to the next day's workout id.
        int nextDay = Integer.parseInt(prefs.getStringValue("p_iidd"));
        assertTrue(nextDay != DAILY);
        // The Completed column is expected to read 1 for the new day and 0 for the day just
        // finished.
        assertEquals(1, count("WorkoutDb.db", "select Completed from Workout where p_id=?", "" + nextDay));
        assertEquals(0, count("WorkoutDb.db", "select Completed from Workout where p_id=?", "" + DAILY));
    }
}
