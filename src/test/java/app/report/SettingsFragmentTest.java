/*
 * Opens the Settings tab on a fresh MainDashboard by selecting its bottom-bar item, with both
 * database helpers reset and the profile marked entered. Tests drive the number-picker dialogs for
 * circuits and rest time and check the saved preferences and row texts. They also check the
 * intents each link row starts, the rows an unpaid user sees, and a full reset that empties tables
 * and preferences, restarts the app and leads into onboarding.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.heightweight.NumberPickerDialog;
import app.heightweight.PreferenceStore;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.ReminderPage;
import com.rennerel.exercise_app.activites.MainDashboard;
import com.rennerel.exercise_app.activites.NewUserProfile;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WeightDatabaseHelper;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import java.lang.reflect.Method;
import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Settings tab, reached as the app reaches it: MainDashboard's bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private Application app;
    private PreferenceStore prefs;
    private MainDashboard dashboard;

    @Before
    public void openSettingsTab() {
        // Both helpers are process-wide singletons. Clearing them makes this dashboard open its
        // own databases, which closeDatabases then closes.
        WeightDatabaseHelper.instance = null;
        WorkoutDbHelper.instance = null;
        app = RuntimeEnvironment.getApplication();
        prefs = new PreferenceStore(app);
        prefs.setStringPreference("user", "userEnter");
        dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        dashboard.bottomNav.setSelectedItemId(R.id.nav_settings);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeDatabases() {
        WeightDatabaseHelper.instance.close();
        WorkoutDbHelper.instance.close();
    }

    private void click(int id) {
        dashboard.findViewById(id).performClick();
        // Idles the main looper so the dialogs and fragment changes from the click are in place.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NumberPickerDialog openPicker(int row) {
        click(row);
        // Takes the most recent dialog, which is the picker only if the row click opened one.
        return (NumberPickerDialog) ShadowDialog.getLatestDialog();
    }

    /** Moves the picker as a user's scroll does: the value listener is told. */
    private static void pick(NumberPickerDialog dialog, int value) throws Exception {
        // NumberPicker.setValue does not notify the value-change listener, so the private
        // setValueInternal is called with notify true, as a scroll does.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(dialog.picker3, value, true);
    }

    private String text(int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    /**
     * The picker covers 1 to 5 and saves to "circuit". Reopened, it starts on the stored 3, and
     * saving untouched keeps 3.
     */
    @Test
    public void circuitsArePickedFromOneToFiveAndReadBackByThePlayer() throws Exception {
        assertEquals("1", text(R.id.changedCircuit));
        NumberPickerDialog dialog = openPicker(R.id.layoutCircuits);
        assertEquals(1, dialog.picker3.getMinValue());
        assertEquals(5, dialog.picker3.getMaxValue());
        pick(dialog, 3);
        dialog.findViewById(R.id.tv_picker_save).performClick();
        assertEquals(3, prefs.getIntOrOne("circuit"));
        assertEquals("3", text(R.id.changedCircuit));

        // Saving untouched keeps the stored value the picker shows.
        dialog = openPicker(R.id.layoutCircuits);
        assertEquals(3, dialog.picker3.getValue());
        dialog.findViewById(R.id.tv_picker_save).performClick();
        assertEquals(3, prefs.getIntOrOne("circuit"));
    }

    /**
     * Picker index i means 30 + 5·i seconds, so 0..6 covers 30 to 60 and index 3 saves 45. Cancel
     * closes the dialog and discards the picked index 6, so 45 stays.
     */
    @Test
    public void restTimeIsPickedInFiveSecondStepsAndCancelKeepsIt() throws Exception {
        assertEquals(30, prefs.getIntOrOne("seconds"));
        NumberPickerDialog dialog = openPicker(R.id.layoutRestTime);
        assertEquals(0, dialog.picker3.getMinValue());
        assertEquals(6, dialog.picker3.getMaxValue());
        assertEquals("60", dialog.picker3.getDisplayedValues()[6]);
        pick(dialog, 3);
        dialog.findViewById(R.id.tv_picker_save).performClick();
        assertEquals(45, prefs.getIntOrOne("seconds"));
        assertEquals("45 second", text(R.id.changedTime));

        dialog = openPicker(R.id.layoutRestTime);
        assertEquals(3, dialog.picker3.getValue());
        pick(dialog, 6);
        dialog.findViewById(R.id.tv_picker_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(45, prefs.getIntOrOne("seconds"));
    }

    @Test
    public void profileReminderFeedbackSupportPrivacyAndTermsRowsOpenTheirScreens() {
        // Started activities are recorded on the application shadow; clearing first leaves only
        // this test's starts.
        shadowOf(app).clearNextStartedActivities();
        click(R.id.layoutProfile);
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(NewUserProfile.class.getName(), profile.getComponent().getClassName());
        assertEquals(1201, profile.getIntExtra("backtoSettings", 0));
        assertEquals("sett", profile.getStringExtra("from"));

        click(R.id.layoutReminder);
        assertEquals(ReminderPage.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        click(R.id.layoutFeedback);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // Feedback wraps an ACTION_SEND mail in a chooser, with the mail as the chooser's
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Home Workout", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        click(R.id.layoutCustomerSupport);
        Intent support = shadowOf(app).getNextStartedActivity();
        // Support opens a mailto URI built from the support_email string.
        assertEquals("mailto:" + app.getString(R.string.support_email), support.getDataString());

        click(R.id.layoutPrivacyPolicy);
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(app.getString(R.string.privacy_policy_url), privacy.getDataString());
        click(R.id.layoutTermsofUse);
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(app.getString(R.string.terms_and_conditions_url), terms.getDataString());
    }

    @Test
    public void unpaidUserSeesRemoveAdsAndPlainSupport() {
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.layoutRemoveAds).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.layoutPersonalizedAds).getVisibility());
        assertEquals(app.getString(R.string.customer_support), text(R.id.customer_support_text_view));
    }

    /**
     * Seeding a reminder, a c_id 2 workout and a circuit preference lets the empty results below
     * show that reset cleared each one.
     */
    @Test
    public void resetEmptiesTablesAndPreferencesAndRestartsIntoOnboarding() throws Exception {
        WeightDatabaseHelper profile = WeightDatabaseHelper.getInstance(App.getInstance());
        WorkoutDbHelper workouts = WorkoutDbHelper.getInstance(App.getInstance());
        profile.openDatabase();
        workouts.openDatabase();
        Exercise reminder = new Exercise();
        reminder.setReminderTime("0");
        reminder.setSunday("SUNDAY");
        profile.insertReminder(reminder);
        workouts.database.execSQL("insert into Workout (p_id, p_name, c_id) values (?, ?, 2)",
                new Object[]{900, "Mine"});
        prefs.setIntPreference("circuit", 4);

        click(R.id.layoutResetData);
        View proceed = ShadowDialog.getLatestDialog().findViewById(R.id.textViewProceed);
        shadowOf(app).clearNextStartedActivities();
        // Any System.exit reached through the click throws a SecurityException instead of stopping
        // the test JVM. checkPermission allows everything else, including putting the old manager
        // back in finally.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            proceed.performClick();
        } finally {
            System.setSecurityManager(before);
        }

        assertTrue(profile.getReminders().isEmpty());
        assertTrue(workouts.getWorkoutsWhere("c_id =2").isEmpty());
        assertTrue(prefs.prefs.getAll().isEmpty());
        // The restart uses the component of this package's launch intent.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                restart.getComponent());
        // With the preferences gone the dashboard sends the user to onboarding.
        Robolectric.buildActivity(MainDashboard.class).setup();
        assertEquals(NewUserProfile.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
