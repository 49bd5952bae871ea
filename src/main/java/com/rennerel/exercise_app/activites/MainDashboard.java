/*
 * Hosts the four main tabs (Home, Workouts, Report, Settings) once onboarding is done, sending
 * users who have not finished it to NewUserProfile instead. Bottom-bar taps reach handleNavItem
 * through a listener class and become switchTab calls on a FragmentNavigator. onTabTransaction,
 * the navigator's callback, keeps currentTab and the checked menu item in step. The Home and
 * Workouts fragments get a DashboardNavigator, which turns named actions into activities started
 * with request code 12. Any of those activities returning RESULT_OK sends the user to the Report
 * tab.
 */
package com.rennerel.exercise_app.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.WeightDatabaseHelper;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import java.sql.SQLException;

import app.heightweight.FragmentNavigator;
import app.heightweight.NotificationScheduler;
import app.heightweight.PreferenceStore;
import app.heightweight.PremiumAds;
import app.report.DailyWorkoutFragment;
import app.report.ReportFragment;
import app.report.SettingsFragment;
import app.report.WorkoutCategoriesFragment;
import app.style.DashboardActionListener;
import listeners.MainDashboardNavigationListener;

public class MainDashboard extends AppCompatActivity implements FragmentNavigator.NavigationListener, FragmentNavigator.TransactionListener {


    public BottomNavigationView bottomNav;
    /**
     * Index of the tab last reported to onTabTransaction, 0 being Home; onBackPressed reads it.
     */
    public int currentTab = 0;

    public DashboardActionListener resultListener;

    public PreferenceStore preferences;

    public FragmentNavigator navigator;

    /**
     * Set only when the Home root fragment is built and null before that, which is why
     * onActivityResult checks it.
     */
    public DailyWorkoutFragment daily_workout;
    public WeightDatabaseHelper databaseHelper;
    public WorkoutDbHelper workoutRepository;
    public App application;

    /** Bottom-bar taps, through MainDashboardNavigationListener. */
    public static boolean onNavItemSelected(MainDashboard dashboard, MenuItem item) {
        return dashboard.handleNavItem(item);
    }

    /**
     * Menu ids map to tab indexes 0 to 3; returning false for any other id tells the bottom bar
     * not to select that item.
     */
    private boolean handleNavItem(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            switchTab(0);
        } else if (id == R.id.nav_workouts) {
            switchTab(1);
        } else if (id == R.id.nav_report) {
            switchTab(2);
        } else if (id == R.id.nav_settings) {
            switchTab(3);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onFragmentTransaction(Fragment fragment, FragmentNavigator.TransactionKind kind) {
    }

    /** Keeps currentTab and the bottom bar on the tab the navigator shows. */
    @Override
    public void onTabTransaction(Fragment fragment, int index) {
        currentTab = index;
        bottomNav.getMenu().getItem(index).setChecked(true);
    }

    /** Root fragment of each tab: Home, Workouts, Report, Settings. */
    @Override
    public Fragment getRootFragment(int index) {
        switch (index) {
            case 0:
                // Kept in a field so onActivityResult can refresh it; a rebuilt Home root replaces
                // the old reference.
                daily_workout = new DailyWorkoutFragment();
                daily_workout.setCallback(resultListener);
                return daily_workout;
            case 1:
                WorkoutCategoriesFragment categories = new WorkoutCategoriesFragment();
                categories.setActionListener(resultListener);
                return categories;
            case 2:
                return new ReportFragment();
            case 3:
                return new SettingsFragment();
            default:
                // Indexes outside 0..3 fail at once.
                throw new IllegalStateException("No tab " + index);
        }
    }

    /**
     * A finished workout (request 12, RESULT_OK) marks the Report tab's title, refreshes Home and
     * shows the Report tab; the Home tab would otherwise clear the mark when it resumes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == RESULT_OK) {
            preferences.setStringPreference("fromWorkoutComplete", "fromWorkoutComplete");
            if (daily_workout != null) {
                daily_workout.initData();
            }
            switchTab(2);
        }
    }

    /** Back from another tab returns to Home; back on Home leaves. */
    @Override
    public void onBackPressed() {
        if (currentTab != 0) {
            switchTab(0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A user who has not finished onboarding (preference "user" is not "userEnter") is sent to
     * NewUserProfile instead of the dashboard.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = App.getInstance();
        preferences = new PreferenceStore(this);
        // Comparing from the literal side also treats a missing (null) "user" value as not
        // onboarded; the return skips all setup below once finish() is called.
        if (!"userEnter".equals(preferences.getStringValue("user"))) {
            Intent intent = new Intent(this, NewUserProfile.class);
            intent.putExtra("from", "main");
            startActivity(intent);
            finish();
            return;
        }
        setContentView(R.layout.activity_main_dashboard);
        databaseHelper = WeightDatabaseHelper.getInstance(application);
        workoutRepository = WorkoutDbHelper.getInstance(application);
        try {
            // An SQLException is only printed, and startup goes on.
            databaseHelper.openDatabase();
            workoutRepository.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Created before initNavigator, so root fragments the navigator builds get a non-null
        // listener.
        resultListener = new DashboardNavigator(this);
        bottomNav = findViewById(R.id.bottom_navigation);
        bottomNav.setOnNavigationItemSelectedListener(new MainDashboardNavigationListener(this));
        initNavigator(savedInstanceState);
        NotificationScheduler.scheduleDailyWorkoutNotification(this);
        NotificationScheduler.scheduleMorningReminder(this);
    }

    public final void initNavigator(Bundle savedInstanceState) {
        // The activity is passed twice, once for each navigator interface it implements.
        navigator = new FragmentNavigator(savedInstanceState, getSupportFragmentManager(), R.id.main_container,
                this, 4, this, 0);
    }

    public final void switchTab(int index) {
        // currentTab is not changed here; its only assignment is in onTabTransaction.
        navigator.switchTab(index);
    }

    /**
     * Dispatches navigation actions: each one opens its activity for a result,
     * forwarding the extras it needs from the bundle.
     */
    public static class DashboardNavigator implements DashboardActionListener {

        public final MainDashboard dashboard;

        public DashboardNavigator(MainDashboard dashboard) {
            this.dashboard = dashboard;
        }

        @Override
        public void onAction(String action, Bundle data) {

            // A null data bundle in a case that reads it throws, and the exception is dropped, so
            // nothing opens.
            try {
                // The ad loader is dismissed before every action, even unknown ones, which start
                // nothing.
                PremiumAds.dismissAdLoader(dashboard);


                switch (action) {

                    // ---- open selected day workout ----
                    case "open daily": {
                        // The 1-based day from "count" gives both a label and a 0-based index:
                        // count 3 sends "Day - 3" and arrayCount 2. isnormal is false here, unlike
                        // the true sent from ExerciseList.
                        int day = data.getInt("count");

                        Intent intent = new Intent(dashboard, DailyExerciseList.class);
                        intent.putExtra("daycount", "Day - " + day);
                        intent.putExtra("arrayCount", day - 1);
                        intent.putExtra("isnormal", false);

                        // Every branch uses request code 12, so a RESULT_OK from any of these
                        // screens makes onActivityResult switch to the Report tab.
                        dashboard.startActivityForResult(intent, 12);
                        break;
                    }

                    // ---- plan detail ----
                    case "open inter": {
                        Intent intent = new Intent(dashboard, CommonPlan.class);
                        // A missing key passes the Bundle default through: null for the strings, 0
                        // for "pos".
                        intent.putExtra("Image", data.getString("Image"));
                        intent.putExtra("Name", data.getString("Name"));
                        intent.putExtra("pos", data.getInt("pos"));

                        dashboard.startActivityForResult(intent, 12);
                        break;
                    }

                    // ---- exercise list ----
                    case "open random": {
                        Intent intent = new Intent(dashboard, NewExercisesList.class);
                        intent.putExtra("Name", data.getString("Name"));
                        intent.putExtra("p_id_", data.getString("p_id_"));
                        intent.putExtra("p_name_", data.getString("p_name_"));

                        dashboard.startActivityForResult(intent, 12);
                        break;
                    }

                    // ---- Customized Workouts ----
                    case "open custom": {
                        Intent intent = new Intent(dashboard, CustomizedWorkoutsActivity.class);
                        dashboard.startActivityForResult(intent, 12);
                        break;
                    }

                    // ---- Recommended Workouts list ----
                    case "open random more": {
                        Intent intent = new Intent(dashboard, RecommendedMoreActivity.class);
                        intent.putExtra("FocusPart_", data.getString("FocusPart_"));
                        intent.putExtra("FocusPart", data.getString("FocusPart"));
                        intent.putExtra("WorkoutLevel_", data.getString("WorkoutLevel_"));

                        dashboard.startActivityForResult(intent, 12);
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

}
