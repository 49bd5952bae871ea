/*
 * Shows a two-column grid of recommended workouts for the body part and level passed in the
 * intent. It also passes back the result of the workout screen opened from the grid. loadWorkouts
 * runs on every resume: it reads an asset JSON list, keeps entries whose bodyPart and Type match
 * the FocusPart_ and WorkoutLevel_ extras, and fills name, calories, duration and id from matching
 * database rows. A tap starts the intent built by the adapter with request code 12, and
 * onActivityResult passes any startover extra back to this screen's caller before closing.
 */
package com.rennerel.exercise_app.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import java.sql.SQLException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.heightweight.PremiumAds;
import app.heightweight.AppUtils;

import app.ui.list.RecommendedMoreAdapter2;
import listeners.RecommendedMoreBackClickListener;

public class RecommendedMoreActivity extends AppCompatActivity {

    /**
     * Replaced with a new list at the start of each loadWorkouts, so reloading on resume rebuilds
     * the grid instead of adding to it.
     */
    public ArrayList<Exercise> workoutList=new ArrayList<>();
    public RecyclerView recyclerView;
    public ImageView backButton;
    /**
     * These fields are never reset between loads. An unmatched entry on a later resume can
     * therefore take values left over from the previous load's last match.
     */
    public String workoutCalories = null;
    public TextView focusedPartText;
    public WorkoutDbHelper workoutDatabase;
    public ArrayList<Exercise> workouts;
    public String imageUrl,workoutName;
    public int workoutDuration,workoutId;

    /**
     * Static entry point that lets code outside this class trigger the private exitActivity.
     */
    public static void handleBackClick(RecommendedMoreActivity activity, View view) {
        activity.exitActivity(view);
    }

    /**
     * Dismisses the ad loader before the default back handling closes the screen.
     */
    @Override
    public void onBackPressed() {
        PremiumAds.dismissAdLoader(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommended_more);
        // Opened in onCreate, before the first onResume queries the database in loadWorkouts. A
        // failed open is only logged.
        workoutDatabase = WorkoutDbHelper.getInstance(App.getInstance());
        try {
            workoutDatabase.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        initViews();
        backButton.setOnClickListener(new RecommendedMoreBackClickListener(this));
    }



    @Override
    public void onResume() {
        super.onResume();
        AppUtils.saveDarkModePreference(this);
        // Runs on every resume, so the grid is rebuilt, for example after returning from a workout
        // that did not finish this screen.
        loadWorkouts();
    }
    // ==========================
    // DATA LOADING
    // ==========================
    public final void loadWorkouts() {
        workoutList = new ArrayList<>();
        workouts = new ArrayList<>();
        workouts=workoutDatabase.getWorkoutsWhere("p_id");

        // FocusPart is only shown as the heading. Filtering uses the separate FocusPart_ and
        // WorkoutLevel_ extras.
        focusedPartText.setText(getIntent().getStringExtra("FocusPart"));
        String focusPart = getIntent().getStringExtra("FocusPart_");
        String workoutLevel = getIntent().getStringExtra("WorkoutLevel_");


        String json = AppUtils.readAssetFile(this,"recommendWorkoutData.json");
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = null;
            try {
                jsonObject = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {

                // Both fields must match exactly, case included. A missing key makes getString
                // throw JSONException, which is logged and skips that entry only.
                if (jsonObject.getString("bodyPart").equals(focusPart) && jsonObject.getString("Type").equals(workoutLevel)) {

                    imageUrl = jsonObject.getString("imgURL");

                    // workoutName, workoutCalories, workoutDuration and workoutId are fields.
                    // An entry with no database match reuses the values from the last match, or
                    // null and 0 if none has matched yet.
                    if (workouts != null && !workouts.isEmpty())
                    {
                        // The loop does not break on a match, so when several rows match, the last
                        // one supplies the values.
                        for (int j=0;j<workouts.size();j++)
                        {
                            // Exercise getters are read crosswise here. getRating supplies the id
                            // compared with "Id", getThumbnail the calories, and getExerciseId
                            // the duration. Both id and title must match after trimming.
                            if (String.valueOf(workouts.get(j).getRating()).trim().equals(jsonObject.getString("Id").trim()))
                            {
                                if (workouts.get(j).getTitle().trim().equals(jsonObject.getString("Workout").trim())) {
                                    workoutName = workouts.get(j).getTitle();
                                    workoutCalories = workouts.get(j).getThumbnail();
                                    workoutDuration = workouts.get(j).getExerciseId();
                                    workoutId = workouts.get(j).getRating();

                                }
                            }
                        }
                    }

                    // Every entry that passes the filter is added, whether or not a database row
                    // matched it.
                    workoutList.add(new Exercise(imageUrl,workoutName,workoutCalories,workoutDuration,workoutId));
                }

            } catch (JSONException e) {
                e.printStackTrace();

            }
        }

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new RecommendedMoreAdapter2(this,workoutList, new RecommendedMoreAdapter2.IntentCallback() {
            @Override
            public void onSelected(Intent intent) {
                PremiumAds.dismissAdLoader(RecommendedMoreActivity.this);
                // Request code 12 is the only code that onActivityResult acts on.
                startActivityForResult(intent,12);
            }
        }));
    }



    // ==========================
    // RESULT CALLBACK
    // ==========================
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves this screen open.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            Intent resultIntent = new Intent();
            if (data != null && data.getStringExtra("startover") != null)
                resultIntent.putExtra("startover", data.getStringExtra("startover"));
            // Returns RESULT_OK even when there is no startover extra, in which case the result
            // intent is empty.
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    // ==========================
    // INIT VIEWS
    // ==========================
    public final void initViews() {
        recyclerView = findViewById(R.id.recycler_view_recommended_more);
        backButton = findViewById(R.id.back);
        focusedPartText = findViewById(R.id.focused_part);
        try {
            backButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_left, null));
        } catch (Exception ignore){}

    }

    private void exitActivity(View v) {
        PremiumAds.dismissAdLoader(this);
        finish();
    }

}
