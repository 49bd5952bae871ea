package com.rennerel.exercise_app.activites;

import PercyFTW0.RBMods;
import PercyFTW0.hidden.Hidden0;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.WeightDatabaseHelper;

import app.heightweight.FragmentNavigator;
import app.heightweight.PreferenceStore;
import app.heightweight.PremiumAds;
import app.heightweight.WorkoutRepository;
import app.report.DailyWorkoutFragment;
import app.style.InterstitialAdListener;

public class MainDashboard extends AppCompatActivity implements FragmentNavigator.NavigationListener, FragmentNavigator.TransactionListener {


    public BottomNavigationView bottomNav;
    public int currentTab = 0;

    public InterstitialAdListener resultListener;

    public PreferenceStore preferences;

    public FragmentNavigator fragmentManager;

    public DailyWorkoutFragment daily_workout;
    public WeightDatabaseHelper databaseHelper;
    public WorkoutRepository workoutRepository;
    public App application;

    static {
        // Runs once at class load, before any native method below can be called.
        RBMods.registerNativesForClass(0, MainDashboard.class);
        Hidden0.special_clinit_0_220(MainDashboard.class);
    }

    public static native boolean k(MainDashboard dashboard, MenuItem item);

    private native boolean s(MenuItem item);

    @Override
    public native void a(Fragment fragment, FragmentNavigator.TransactionKind kind);

    @Override
    public native void c(Fragment fragment, int index);

    @Override
    public native Fragment d(int index);

    public final native void l();

    public native void m();

    public final native void n();

    public native void o();

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onBackPressed();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    public final native int p();

    public final native void q();

    public native boolean r();

    public final native void t();

    public final native void u();

    public final native void v();

    public final native void w(Bundle bundle);

    public native void x();

    public final native void y(int index);

    /**
     * Dispatches navigation actions: each one opens its activity for a result,
     * forwarding the extras it needs from the bundle.
     */
    public static class DashboardNavigator implements InterstitialAdListener {

        public final MainDashboard dashboard;

        public DashboardNavigator(MainDashboard dashboard) {
            this.dashboard = dashboard;
        }

        @Override
        public void onAction(String action, Bundle data) {

            try {
                // Runs for every action, including unknown ones, which otherwise do nothing.
                PremiumAds.dismissAdLoader(dashboard);


                // Every launch uses request code 12, so results can't be told apart by request
                // code.
                switch (action) {

                    // ---- open selected day workout ----
                    case "open daily": {
                        // count is 1-based. For count 3 the label is "Day - 3" and arrayCount is
                        // 2. A missing key reads 0, giving arrayCount -1.
                        int day = data.getInt("count");

                        Intent intent = new Intent(dashboard, DailyExerciseList.class);
                        intent.putExtra("daycount", "Day - " + day);
                        intent.putExtra("arrayCount", day - 1);
                        // Daily lists open with isnormal false, while ExerciseList passes true to
                        // StartExercise.
                        intent.putExtra("isnormal", false);

                        dashboard.startActivityForResult(intent, 12);
                        break;
                    }

                    // ---- plan detail ----
                    case "open inter": {
                        Intent intent = new Intent(dashboard, CommonPlan.class);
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
                        // The id is passed on as a String.
                        intent.putExtra("p_id_", data.getString("p_id_"));
                        intent.putExtra("p_name_", data.getString("p_name_"));

                        dashboard.startActivityForResult(intent, 12);
                        break;
                    }

                    // ---- Customized Workouts ----
                    case "open custom": {
                        Intent intent = new Intent(dashboard, CustomizedWorkoutsActivity.class);
                        // The only action that doesn't read the bundle, so it works with null
                        // data.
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
