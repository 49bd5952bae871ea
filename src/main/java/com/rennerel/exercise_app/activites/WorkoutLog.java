/*
 * Lists the workouts recorded on one date, which arrives in the starting Intent as "selectedDate".
 * onCreate opens both database helpers, finds the views, shows the date, fetches the sessions for
 * that date and hands them to a DateWorkoutAdapter in a vertical list. The back arrow and system
 * back both dismiss the ad loader before leaving.
 */
package com.rennerel.exercise_app.activites;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.WeightDatabaseHelper;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import java.sql.SQLException;
import java.util.ArrayList;

import app.style.WorkoutSession;

import app.heightweight.PremiumAds;

import app.ui.list.DateWorkoutAdapter;

public class WorkoutLog extends AppCompatActivity {

    public WorkoutDbHelper exerciseDatabase;
    public WeightDatabaseHelper workoutDatabase;
    public String workoutId;
    public String selectedDate;
    public TextView selectedDateText;
    public RecyclerView recyclerView;
    public DateWorkoutAdapter logAdapter;
    public ArrayList<WorkoutSession> logItems = new ArrayList<>();

    /**
     * Must run before anything touches backButton, selectedDateText or recyclerView; onCreate
     * calls it after opening the databases and before reading the extras.
     */
    public final void initViews(){
        backButton = findViewById(R.id.back);
        backButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
        selectedDateText = findViewById(R.id.textViewSelectedDate);
        recyclerView = findViewById(R.id.recyclerView);
        try{
            backButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_arrow_back_ios_24, null));
        }catch (Exception ignored){}
    }

    @Override
    public void onBackPressed() {
        PremiumAds.dismissAdLoader(this);
        super.onBackPressed();
    }

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_log);
        workoutDatabase = WeightDatabaseHelper.getInstance(App.getInstance());
        exerciseDatabase = WorkoutDbHelper.getInstance(App.getInstance());
        // A SQLException from either open is only printed; the screen still loads and queries the
        // helper afterwards.
        try {
            workoutDatabase.openDatabase();
            exerciseDatabase.openDatabase();
        } catch (SQLException sqlEx) {
            sqlEx.printStackTrace();
        }
        initViews();
        // workoutId is read from the Intent, but only selectedDate is passed to the query below.
        workoutId = getIntent().getStringExtra("workoutId");
        selectedDate = getIntent().getStringExtra("selectedDate");
        selectedDateText.setText(selectedDate);
        // Replaces the initial empty list; the adapter is given this list object directly.
        logItems = workoutDatabase.getWorkoutsByDate(selectedDate);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        logAdapter = new DateWorkoutAdapter(this, logItems);
        recyclerView.setAdapter(logAdapter);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as onBackPressed: the ad loader is dismissed before the activity
                // finishes.
                PremiumAds.dismissAdLoader(WorkoutLog.this);
                finish();
            }
        });
    }
}
