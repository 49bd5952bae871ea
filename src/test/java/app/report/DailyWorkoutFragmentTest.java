/*
 * Drives the dashboard's daily workout fragment through MainDashboard on the shipped workout
 * database and shared preferences. Tests check the day card against rows read back through
 * WorkoutDbHelper, which screen each card opens and with which extras, and how saved focus parts
 * and finished workouts move the recommendation card along. Each test builds a fresh dashboard
 * through home(). Whatever is written before that call, or before a direct onResume, is what the
 * fragment reads.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.activites.CustomizedWorkoutsActivity;
import com.rennerel.exercise_app.activites.DailyExerciseList;
import com.rennerel.exercise_app.activites.MainDashboard;
import com.rennerel.exercise_app.activites.NewExercisesList;
import com.rennerel.exercise_app.activites.RecommendedMoreActivity;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.heightweight.AppUtils;
import app.heightweight.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyWorkoutFragmentTest {
    @Before
    public void freshDatabase() {
        // the helper is a process-wide singleton; each test starts from the shipped database
        WorkoutDbHelper.instance = null;
    }

    /**
     * These fields are built fresh for each test, because JUnit makes one instance per test
     * method.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final PreferenceStore prefs = new PreferenceStore(app);

    /**
     * Marks the profile as entered; with no preferences the dashboard opens onboarding instead.
     * Idling 100 ms lets posted and short-delayed main-thread work finish before views are read.
     */
    private MainDashboard home() {
        prefs.setStringPreference("user", "userEnter");
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return dashboard;
    }

    private static String text(MainDashboard d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * The plan position comes from getCompletedWorkoutPosition, and a negative first counts as day
     * 0. The matching standalone row supplies every text the card should show.
     */
    @Test
    public void theDayCardShowsTheCurrentPlanDayAndStartOpensIt() throws Exception {
        MainDashboard d = home();
        WorkoutDbHelper db = WorkoutDbHelper.getInstance(app);
        db.openDatabase();
        Pair<Integer, Integer> current = db.getCompletedWorkoutPosition();
        int day = Math.max(current.first, 0);
        Exercise row = db.getStandaloneWorkouts().get(day);
        // Day index 0 reads the string resource day_1, and index 4 reads day_5.
        int label = app.getResources().getIdentifier("day_" + (day + 1), "string", app.getPackageName());
        assertEquals(app.getString(label), text(d, R.id.textViewDays));
        // The calorie line comes from the row's getWeight value and the minutes line from
        // getExerciseId. p_iidd holds getRating as text.
        assertEquals("• " + row.getWeight() + " " + app.getString(R.string.Calories), text(d, R.id.textViewCalories));
        assertEquals(row.getExerciseId() + " " + app.getString(R.string.Minutes), text(d, R.id.textViewWorkoutName));
        assertEquals(String.valueOf(row.getRating()), prefs.getStringValue("p_iidd"));
        assertEquals(app.getString(d.daily_workout.quoteTextIds[prefs.getQuoteIndex()]), text(d, R.id.quotes));

        // The premium button is visible but starts no activity for this user.
        assertEquals(View.VISIBLE, d.findViewById(R.id.premium_screen_open).getVisibility());
        d.findViewById(R.id.premium_screen_open).performClick();
        assertEquals(null, shadowOf(d).getNextStartedActivity());
        // Start passes the zero-based day as arrayCount and a one-based label as daycount, so day
        // 0 gives "Day - 1".
        d.findViewById(R.id.card_of_start).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(DailyExerciseList.class.getName(), next.getComponent().getClassName());
        assertEquals(day, next.getIntExtra("arrayCount", -1));
        assertEquals("Day - " + (day + 1), next.getStringExtra("daycount"));
        assertFalse(next.getBooleanExtra("isnormal", true));

        // a finished day moves the plan on; the card follows when the dashboard gets the result
        db.advanceToNextWorkout();
        // The database moves first. The fragment reads it again only when the dashboard gets the
        // DailyExerciseList result, so the label becomes day_(day+2).
        shadowOf(d).receiveResult(next, Activity.RESULT_OK, new Intent());
        int nextLabel = app.getResources().getIdentifier("day_" + (day + 2), "string", app.getPackageName());
        assertEquals(app.getString(nextLabel), d.daily_workout.daysText.getText().toString());
    }

    /**
     * Complete body opens NewExercisesList for id "31" and sets the "COMPLETE BODY" flag. The card
     * stays visible until the hide preference is set.
     */
    @Test
    public void customAndCompleteBodyCardsOpenTheirScreensAndCompleteBodyHidesOnceDone() {
        MainDashboard d = home();
        d.findViewById(R.id.card_of_custom_workout).performClick();
        assertEquals(CustomizedWorkoutsActivity.class.getName(),
                shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        d.findViewById(R.id.start).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(NewExercisesList.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("p_id_"));
        assertEquals("COMPLETE BODY", next.getStringExtra("Name"));
        assertTrue(prefs.getBooleanPreference("COMPLETE BODY"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.card_for_complete_body).getVisibility());

        // The hide value carries a trailing space after the name. That exact string hides both the
        // card and the most-popular section on the next resume.
        prefs.setStringPreference("CompleteBodyCompletedHide", "COMPLETE BODY ");
        d.daily_workout.onResume();
        assertEquals(View.GONE, d.findViewById(R.id.card_for_complete_body).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.most_popular).getVisibility());
    }

    /**
     * Deleting every c_id=0 Workout row before the dashboard exists leaves no daily plan. The
     * fragment still shows, and the calorie line stays empty.
     */
    @Test
    public void anEmptyDailyPlanLeavesTheDayCardAsItIs() throws Exception {
        WorkoutDbHelper db = WorkoutDbHelper.getInstance(app);
        db.openDatabase();
        db.database.delete("Workout", "c_id=0", null);
        MainDashboard d = home();
        assertTrue(d.daily_workout.isVisible());
        assertEquals("", text(d, R.id.textViewCalories));
    }

    /** Workouts recommendWorkoutData.json lists for a part and level. */
    private List<String> workouts(String part, String level) throws Exception {
        // Keeps rows whose bodyPart and Type match exactly, trimming each Workout name so it
        // matches the preference keys the tests write.
        JSONArray rows = new JSONArray(AppUtils.readAssetFile(app, "recommendWorkoutData.json"));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject o = rows.getJSONObject(i);
            if (o.getString("bodyPart").equals(part) && o.getString("Type").equals(level)) {
                names.add(o.getString("Workout").trim());
            }
        }
        return names;
    }

    /**
     * Writes a saved focus selection: the set of parts, the part's level under its own name, and a
     * counter under the name plus "1", e.g. "Arm" → "Beginner" and "Arm1" → 0.
     */
    private void focus(String part, String level, int counter) {
        prefs.storeStringSet("FocusPart", new HashSet<>(Collections.singleton(part)));
        prefs.setStringPreference(part, level);
        prefs.setIntPreference(part + "1", counter);
    }

    /**
     * A level changes only once every workout listed for it has its name+"1" preference. Finishing
     * Beginner moves Arm to Intermediate with counter 1. Finishing Intermediate with counter 2
     * drops Arm from FocusPart and hides the card.
     */
    @Test
    public void aFocusPartMovesToTheNextLevelOnlyOnceItsWorkoutsAreDone() throws Exception {
        List<String> beginner = workouts("Arm", "Beginner");
        assertFalse(beginner.isEmpty());
        focus("Arm", "Beginner", 0);
        MainDashboard d = home();
        assertEquals("Beginner", prefs.getStringValue("Arm"));
        // There is one recommendation entry per saved focus part.
        assertEquals(1, d.daily_workout.recommendedWorkouts.size());
        assertEquals(View.VISIBLE, d.findViewById(R.id.card_of_recommended).getVisibility());
        // This is the first row of the recommendation list. Its info area opens
        // RecommendedMoreActivity, and its first tile opens the part's first Beginner workout.
        View part = ((RecyclerView) d.findViewById(R.id.recycler_view_recommended)).getChildAt(0);
        part.findViewById(R.id.contain_info).performClick();
        Intent more = shadowOf(d).getNextStartedActivity();
        assertEquals(RecommendedMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("Arm", more.getStringExtra("FocusPart_"));
        assertEquals("Beginner", more.getStringExtra("WorkoutLevel_"));
        ((RecyclerView) part.findViewById(R.id.recycler_view_for_data)).getChildAt(0).findViewById(R.id.image_1_1).performClick();
        Intent pick = shadowOf(d).getNextStartedActivity();
        assertEquals(NewExercisesList.class.getName(), pick.getComponent().getClassName());
        assertEquals(beginner.get(0), pick.getStringExtra("Name"));

        for (String w : beginner) {
            // Marks each workout done the way the fragment checks it: key is the name plus "1",
            // value is the name.
            prefs.setStringPreference(w + "1", w);
        }
        d.daily_workout.onResume();
        assertEquals("Intermediate", prefs.getStringValue("Arm"));
        assertEquals(1, prefs.getIntValue("Arm1"));

        for (String w : workouts("Arm", "Intermediate")) {
            prefs.setStringPreference(w + "1", w);
        }
        prefs.setIntPreference("Arm1", 2);
        d.daily_workout.onResume();
        assertTrue(prefs.getStringSet("FocusPart", null).isEmpty());
        assertEquals(View.GONE, d.findViewById(R.id.card_of_recommended).getVisibility());
    }

    /**
     * With no FocusPart saved the card is hidden. Saving one and resuming the fragment builds the
     * list without a new dashboard.
     */
    @Test
    public void theRecommendationCardsShowOnceFocusPartsAreSaved() {
        MainDashboard d = home();
        assertEquals(View.GONE, d.findViewById(R.id.card_of_recommended).getVisibility());
        focus("Arm", "Beginner", 0);
        d.daily_workout.onResume();
        assertEquals(1, d.daily_workout.recommendedWorkouts.size());
        assertEquals(View.VISIBLE, d.findViewById(R.id.recommend).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.card_of_recommended).getVisibility());
    }
}
