/*
 * Lists the workouts that the query "c_id =2" returns, newest row first, in a two-column grid, and
 * shows an empty-state image when there are none. The list is rebuilt in every onResume, so
 * returning from the create screen refreshes it. A tapped item launches its intent for request
 * code 12. An OK result is passed up with any "startover" extra, and this screen then closes. Back
 * and the back button close the screen without setting a result.
 */
package com.rennerel.exercise_app.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.RecommendedMoreAdapter;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import java.sql.SQLException;
import java.util.ArrayList;

import listeners.CustomMyWorkoutListBackClickListener;
import listeners.CreateWorkoutClickListener;

import app.heightweight.AppUtils;
import app.heightweight.PremiumAds;
import app.heightweight.PreferenceStore;

public class CustomMyWorkoutListActivity extends AppCompatActivity {

    public TextView createExerciseText;
    public ImageView backButton;
    public ImageView emptyImage;
    public ConstraintLayout emptyStateLayout;
    public RecyclerView workoutListView;
    /**
     * Rows in query order; displayWorkouts holds the reversed copies handed to the adapter.
     */
    public ArrayList<Exercise> dbWorkouts;
    public WorkoutDbHelper database;
    /**
     * Scratch fields overwritten for each row inside the loop in loadWorkouts.
     */
    public String workoutPicture;
    public String workoutName;
    public String workoutCalories;
    public int workoutMinutes;
    public int workoutId;
    public PreferenceStore settings;
    public ArrayList<Exercise> displayWorkouts = new ArrayList<>();

    /**
     * Static bridges used by the separate listener classes.
     */
    public static void onBackClicked(CustomMyWorkoutListActivity activity, View view) {
        activity.closeScreen(view);
    }

    public static void onCreateClicked(CustomMyWorkoutListActivity activity, View view) {
        activity.openCreateWorkout(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_custom_my_workout_list);
        this.database = WorkoutDbHelper.getInstance(App.getInstance());
        try {
            this.database.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // bindViews creates settings before it reads the dark-mode value.
        bindViews();
        this.createExerciseText.setOnClickListener(new CreateWorkoutClickListener(this));
        this.backButton.setOnClickListener(new CustomMyWorkoutListBackClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.saveDarkModePreference(this);
        // Running the load here, not in onCreate, rebuilds the grid each time the screen comes
        // back into view.
        loadWorkouts();
    }

    public final void bindViews() {
        this.settings = new PreferenceStore(this);
        this.workoutListView = findViewById(R.id.recycler_view_my_workout_list);
        this.createExerciseText = findViewById(R.id.tv_create_exercise);
        this.backButton = findViewById(R.id.back);
        this.emptyImage = findViewById(R.id.image);
        this.emptyStateLayout = findViewById(R.id.constraint_image);
        try {
            this.backButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_left, null));
        } catch (Exception unused) {
        }
        int darkMode = this.settings.getIntValue("darkmode");
        try {
            if (darkMode == 1) {
                this.emptyImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.load_img_dark, null));
            } else {
                this.emptyImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.load_img_11, null));
            }
        } catch (Exception | OutOfMemoryError unused2) {
        }
    }

    public final void loadWorkouts() {
        this.dbWorkouts = new ArrayList<>();
        this.dbWorkouts = this.database.getWorkoutsWhere("c_id =2");
        if (this.dbWorkouts.isEmpty()) {
            // The empty-state view shows only when the query returned nothing.
            this.emptyStateLayout.setVisibility(View.VISIBLE);
        } else {
            this.emptyStateLayout.setVisibility(View.GONE);
        }
        if (this.dbWorkouts != null && !this.dbWorkouts.isEmpty()) {
            // Newest entries first
            int size = this.dbWorkouts.size();
            // Walking from the last index down to 0 reverses the order: rows A, B, C are displayed
            // as C, B, A.
            while (size > 0) {
                this.workoutPicture = this.dbWorkouts.get(size - 1).getPicture();
                this.workoutName = this.dbWorkouts.get(size - 1).getTitle();
                this.workoutCalories = this.dbWorkouts.get(size - 1).getThumbnail();
                this.workoutMinutes = this.dbWorkouts.get(size - 1).getExerciseId();
                this.workoutId = this.dbWorkouts.get(size - 1).getRating();
                // The constructor receives getPicture as the name, getTitle, getThumbnail,
                // getExerciseId and getRating, in that order.
                this.displayWorkouts.add(new Exercise(this.workoutPicture, this.workoutName, this.workoutCalories, this.workoutMinutes, this.workoutId));
                size--;
            }
        }
        // With exactly one workout and the stored flags matching, FirstCustomWC is set to 2, so
        // this condition cannot hold again unless that key changes.
        if (this.displayWorkouts.size() == 1 && this.settings.getIntOrOne("FirstCustomWC") == 1 && this.settings.getBooleanPreference("cRatAndroid") && !"2.9.1".equals(this.settings.getStringValue("ReviewVersion"))) {
            this.settings.setIntForKey("FirstCustomWC", 2);
        }
        // A new layout manager and adapter are set on every load.
        this.workoutListView.setLayoutManager(new GridLayoutManager(this, 2));
        this.workoutListView.setAdapter(new RecommendedMoreAdapter(this, this.displayWorkouts, new RecommendedMoreAdapter.LaunchListener() {
            @Override
            public void onIntentReady(Intent intent) {
                PremiumAds.dismissAdLoader(CustomMyWorkoutListActivity.this);
                // Items use request code 12, which onActivityResult below handles.
                CustomMyWorkoutListActivity.this.startActivityForResult(intent, 12);
            }
        }));
        // The list is replaced after the adapter receives it, so the next onResume starts empty
        // instead of appending duplicates, and the adapter keeps the old list.
        if (!this.displayWorkouts.isEmpty()) {
            this.displayWorkouts = new ArrayList<>();
        }
    }

    private void openCreateWorkout(View view) {
        PremiumAds.dismissAdLoader(this);
        Intent intent = new Intent(this, CustomizedWorkoutsActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
        // CustomizedWorkoutsActivity in the task and brings it forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void closeScreen(View view) {
        PremiumAds.dismissAdLoader(this);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == RESULT_OK) {
            Intent resultIntent = new Intent();
            // "startover" is copied only when the returned data carries it; otherwise an empty
            // intent is returned.
            if (!(data == null || data.getStringExtra("startover") == null)) {
                resultIntent.putExtra("startover", data.getStringExtra("startover"));
            }
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        PremiumAds.dismissAdLoader(this);
        finish();
    }
}
