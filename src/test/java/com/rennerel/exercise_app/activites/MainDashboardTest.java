/*
 * Robolectric tests drive MainDashboard through create, bottom-navigation taps, back presses,
 * recreation and its resultListener callback. After each step they check which fragment occupies
 * R.id.main_container and which activity was started next. The dashboard() helper writes the
 * "user" preference before the activity is built, so those tests take the onboarded path. The
 * first test skips it to see the first-run redirect. Anything that posts work is followed by
 * idling the main looper, so fragment transactions have committed before the container is queried.
 */
package com.rennerel.exercise_app.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.rennerel.exercise_app.R;

import app.heightweight.PreferenceStore;
import app.report.DailyWorkoutFragment;
import app.report.ReportFragment;
import app.report.SettingsFragment;
import app.report.WorkoutCategoriesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainDashboardTest {
    /**
     * JUnit builds a new test instance per method, so this store is created fresh for each test;
     * values written through it before setup() are what MainDashboard reads in onCreate.
     */
    private final PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());

    private MainDashboard dashboard() {
        // Without this value the dashboard takes the new-user path checked in the first test and
        // finishes instead of showing its tabs.
        prefs.setStringPreference("user", "userEnter");
        // setup() runs create, start and resume, so the activity is fully visible when returned.
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        // Flushes posted fragment commits so the home fragment is already in the container when
        // the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    private static Fragment shown(MainDashboard dashboard) {
        // Returns whatever fragment currently sits in main_container, or null if no transaction
        // has committed yet.
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static void tap(MainDashboard dashboard, int item) {
        // Clicking the menu item's view fires the navigation listener as a real tap does; the idle
        // lets the resulting tab switch commit before the next query.
        dashboard.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewUserIsSentToTheProfileScreen() {
        // No "user" preference is written, so the dashboard sees a first run.
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(NewUserProfile.class.getName(), next.getComponent().getClassName());
        // The profile must open as onboarding, not as a return trip from settings: no "sett"
        // origin and backtoSettings left at its default 0.
        assertNotEquals("sett", next.getStringExtra("from"));
        assertEquals(0, next.getIntExtra("backtoSettings", 0));
        // The dashboard removes itself, so backing out of the profile screen does not land on it.
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void anOnboardedUserSeesHomeAndEachTabAfterItsItem() {
        MainDashboard dashboard = dashboard();
        // An onboarded user stays on the dashboard: nothing else was launched.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertTrue(shown(dashboard) instanceof DailyWorkoutFragment);
        // Reference identity: the home tab shown is the very instance held in daily_workout, not a
        // new copy.
        assertTrue(shown(dashboard) == dashboard.daily_workout);
        tap(dashboard, R.id.nav_workouts);
        assertTrue(shown(dashboard) instanceof WorkoutCategoriesFragment);
        tap(dashboard, R.id.nav_report);
        assertTrue(shown(dashboard) instanceof ReportFragment);
        tap(dashboard, R.id.nav_settings);
        assertTrue(shown(dashboard) instanceof SettingsFragment);
        tap(dashboard, R.id.nav_home);
        // Returning home must reuse that same instance rather than build another
        // DailyWorkoutFragment.
        assertTrue(shown(dashboard) == dashboard.daily_workout);
    }

    @Test
    public void backFromAnotherTabReturnsHomeThenLeaves() {
        MainDashboard dashboard = dashboard();
        tap(dashboard, R.id.nav_report);
        // Back from a non-home tab switches to home instead of leaving the activity.
        dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(dashboard) instanceof DailyWorkoutFragment);
        // The bottom bar's highlighted item has to follow the container, or the bar and the
        // content would disagree.
        assertEquals(R.id.nav_home, dashboard.bottomNav.getSelectedItemId());
        assertFalse(dashboard.isFinishing());
        // A second back press, now on home, finishes the activity.
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void aRecreatedDashboardBuildsItsTabsAgain() {
        prefs.setStringPreference("user", "userEnter");
        // recreate() destroys and rebuilds the activity as a configuration change does, with the
        // fragment manager restoring saved fragments.
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(dashboard) == dashboard.daily_workout);
        // Restored fragments plus a freshly built one could leave two DailyWorkoutFragment
        // instances; every one found must be daily_workout itself.
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof DailyWorkoutFragment && f != dashboard.daily_workout);
        }
        // After recreation the home fragment's callback must be the new activity's resultListener,
        // not one belonging to the destroyed activity.
        assertTrue(dashboard.daily_workout.callback == dashboard.resultListener);
    }

    private static Bundle bundle(String... pairs) {
        Bundle bundle = new Bundle();
        // Arguments are read as key, value pairs; bundle("Image", "all.webp", "Name", "All")
        // stores two strings, while an odd count throws at pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) bundle.putString(pairs[i], pairs[i + 1]);
        return bundle;
    }

    private static Intent act(MainDashboard dashboard, String action, Bundle data, Class<?> expected) {
        // Calls the listener directly, as the home fragment would, without touching any view.
        dashboard.resultListener.onAction(action, data);
        ShadowActivity.IntentForResult started = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        // Every dashboard action is expected to start its activity for result with request code
        // 12.
        assertEquals(12, started.requestCode);
        return started.intent;
    }

    @Test
    public void eachDashboardActionOpensItsActivityWithItsExtras() {
        MainDashboard dashboard = dashboard();
        Bundle day = new Bundle();
        day.putInt("count", 3);
        // A count of 3 must become the label "Day - 3"; arrayCount 2 and isnormal false are
        // expected whatever the bundle holds.
        Intent daily = act(dashboard, "open daily", day, DailyExerciseList.class);
        assertEquals("Day - 3", daily.getStringExtra("daycount"));
        assertEquals(2, daily.getIntExtra("arrayCount", -1));
        assertFalse(daily.getBooleanExtra("isnormal", true));

        Bundle plan = bundle("Image", "all.webp", "Name", "All");
        plan.putInt("pos", 4);
        Intent inter = act(dashboard, "open inter", plan, CommonPlan.class);
        assertEquals("all.webp", inter.getStringExtra("Image"));
        assertEquals("All", inter.getStringExtra("Name"));
        assertEquals(4, inter.getIntExtra("pos", -1));

        Intent random = act(dashboard, "open random",
                bundle("Name", "COMPLETE BODY", "p_id_", "31", "p_name_", "COMPLETE BODY"), NewExercisesList.class);
        assertEquals("COMPLETE BODY", random.getStringExtra("Name"));
        assertEquals("31", random.getStringExtra("p_id_"));
        assertEquals("COMPLETE BODY", random.getStringExtra("p_name_"));

        // "open custom" carries no data, so only the target activity is checked.
        act(dashboard, "open custom", null, CustomizedWorkoutsActivity.class);

        Intent more = act(dashboard, "open random more",
                bundle("FocusPart_", "Arm", "FocusPart", "Arm", "WorkoutLevel_", "Beginner"), RecommendedMoreActivity.class);
        assertEquals("Arm", more.getStringExtra("FocusPart_"));
        assertEquals("Arm", more.getStringExtra("FocusPart"));
        assertEquals("Beginner", more.getStringExtra("WorkoutLevel_"));
    }

    @Test
    public void aFinishedWorkoutMarksTheReportAndShowsIt() {
        MainDashboard dashboard = dashboard();
        // Starting an activity first leaves an intent the dashboard is waiting on a result for.
        dashboard.resultListener.onAction("open custom", null);
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        // Delivers RESULT_OK with "from" = "E" to the dashboard as if the launched activity had
        // finished.
        shadowOf(dashboard).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("from", "E"));
        shadowOf(Looper.getMainLooper()).idle();
        // Completion is recorded as a preference whose key and value are both
        // "fromWorkoutComplete", and the report tab is brought forward.
        assertEquals("fromWorkoutComplete", prefs.getStringValue("fromWorkoutComplete"));
        assertTrue(shown(dashboard) instanceof ReportFragment);
    }
}
