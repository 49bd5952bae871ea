/*
 * Shows the summary screen after a workout ends. It reads the workout id and type from the
 * launching intent, asks the database for the stored workout time and the expected exercise count,
 * and sums per-exercise values for the ids passed in "w_e_id" into exercise, calorie and minute
 * totals plus a random tip. Share recomputes the same totals and opens
 * ShareCompleteWorkoutActivity for request code 12. Start over, cancel, back and a successful
 * share all finish with RESULT_OK, and only start over adds a "startover" extra. settings must
 * exist before bindViews runs, and the views must be bound before loadWorkoutStats writes to them.
 */
package com.rennerel.exercise_app.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import app.heightweight.PremiumAds;
import app.heightweight.PreferenceStore;

public class CompletedWorkout extends AppCompatActivity {
    public TextView workoutNameText;
    public TextView totalExerciseText;
    public TextView totalCaloriesText;
    public TextView totalTimeText;
    public TextView startOverText;
    public TextView minutesText;
    public TextView cancelText;
    public TextView exerciseLabel;
    public TextView endWorkoutText;
    public LinearLayout shareLayout;
    public View alphaView;
    public View backgroundView;
    /**
     * Running sum of per-exercise seconds inside loadWorkoutStats and shareWorkout; both methods
     * zero or overwrite it, so its value between calls is not used.
     */
    public int totalSeconds;
    /**
     * Stored total time for the workout, read once in onCreate; it replaces the summed seconds
     * when the finished count equals expectedExerciseCount.
     */
    public int timedSeconds;
    /**
     * Count of exercises of type "Normal" or "Daily" for workoutId, chosen by isNormal.
     */
    public int expectedExerciseCount;
    public double totalCalories;
    public ImageView shareNextImage;
    public WorkoutDbHelper database;
    public PreferenceStore settings;
    public int workoutId;
    /**
     * Replaced in loadWorkoutStats by the "w_e_id" list from the intent; its size is the completed
     * count that is shown and shared.
     */
    public ArrayList<Integer> workoutIds = new ArrayList<>();
    public boolean isNormal = true;
    public boolean firstTimeComplete = false;
    // String resource ids of the post-workout tips, parsed back to ints when shown
    public String[] tipResIds = {String.valueOf(R.string.post_workout_tip_list_1),
            String.valueOf(R.string.post_workout_tip_list_2), String.valueOf(R.string.post_workout_tip_list_3),
            String.valueOf(R.string.post_workout_tip_list_4), String.valueOf(R.string.post_workout_tip_list_5),
            String.valueOf(R.string.post_workout_tip_list_6), String.valueOf(R.string.post_workout_tip_list_7)};

    /**
     * Static bridges let the anonymous click listeners reach the instance methods through an
     * explicit receiver.
     */
    public static void launchShare(CompletedWorkout workout) {
        workout.shareWorkout();
    }

    public static void saveCompletion(CompletedWorkout workout) {
        workout.saveWorkoutCompletion();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_completed_workout);
        this.database = WorkoutDbHelper.getInstance(App.getInstance());
        try {
            // A SQLException here is only printed, so the queries below still run.
            this.database.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        this.settings = new PreferenceStore(this);
        // Falls back to 144 when "pid" is absent; "isnormal" defaults to true, which selects the
        // "Normal" count.
        this.workoutId = getIntent().getIntExtra("pid", 144);
        this.isNormal = getIntent().getBooleanExtra("isnormal", true);
        this.timedSeconds = this.database.getWorkoutTotalTime(this.workoutId);
        if (this.isNormal) {
            this.expectedExerciseCount = this.database.countExercisesByType(this.workoutId, "Normal");
        } else {
            this.expectedExerciseCount = this.database.countExercisesByType(this.workoutId, "Daily");
        }
        // bindViews reads the dark-mode value from settings, which was created just above, and
        // loadWorkoutStats needs the views it binds.
        bindViews();
        loadWorkoutStats();
        // Runs as soon as the screen opens, and again when the user chooses start over.
        saveWorkoutCompletion();
        if (!(getIntent().getExtras() == null || getIntent().getExtras().getString("workout_complete_first_time") == null || !getIntent().getExtras().getString("workout_complete_first_time").equals("workout_complete_first_time"))) {
        }
        Random random = new Random();
        // nextInt(length) yields 0 to 6 for the seven tip ids, so the index is always in range.
        int tipIndex = random.nextInt(this.tipResIds.length);
        this.endWorkoutText.setText(getResources().getString(Integer.parseInt(this.tipResIds[tipIndex])));
        this.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PremiumAds.dismissAdLoader(CompletedWorkout.this);
                CompletedWorkout.launchShare(CompletedWorkout.this);
            }
        });
        // Saves completion again, returns RESULT_OK with "startover" set to "true" and finishes;
        // an exception is swallowed and the screen stays open.
        this.startOverText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    CompletedWorkout.saveCompletion(CompletedWorkout.this);
                    Intent intent = new Intent();
                    CompletedWorkout.this.setResult(RESULT_OK, intent);
                    intent.putExtra("startover", "true");
                    CompletedWorkout.this.finish();
                } catch (Exception unused) {
                }
            }
        });
        // Returns RESULT_OK with no extras; onActivityResult also takes this path by clicking the
        // view.
        this.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PremiumAds.dismissAdLoader(CompletedWorkout.this);
                Intent intent = new Intent();
                CompletedWorkout.this.setResult(RESULT_OK, intent);
                CompletedWorkout.this.finish();
            }
        });
        PremiumAds.showInterstitialAd(this, -1, 1000);
    }

    public final void bindViews() {
        this.totalExerciseText = findViewById(R.id.totalExercise);
        this.totalCaloriesText = findViewById(R.id.totalCalories);
        this.totalTimeText = findViewById(R.id.totalTime);
        this.workoutNameText = findViewById(R.id.textViewWorkoutName);
        this.startOverText = findViewById(R.id.textViewStartOver);
        this.shareLayout = findViewById(R.id.share);
        this.alphaView = findViewById(R.id.constraint);
        this.backgroundView = findViewById(R.id.view);
        this.minutesText = findViewById(R.id.textviewMinutes);
        this.cancelText = findViewById(R.id.tv_cancel);
        this.exerciseLabel = findViewById(R.id.tv_exlabel);
        this.endWorkoutText = findViewById(R.id.end_workout_post);
        this.shareNextImage = findViewById(R.id.image_share_next);
        this.alphaView.setAlpha(0.3f);
        try {
            // Drawable loads are wrapped so a failure leaves the layout's default instead of
            // crashing the screen.
            this.shareNextImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_right_arrow_gray_dark, null));
        } catch (Exception unused) {
        }
        int darkMode = this.settings.getIntValue("darkmode");
        try {
            // Only a stored value of 1 selects the dark background drawable; any other value
            // selects ic_shape.
            if (darkMode == 1) {
                this.backgroundView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_vector, null));
            } else {
                this.backgroundView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_shape, null));
            }
        } catch (Exception unused2) {
        }
    }

    public final void loadWorkoutStats() {
        try {
            Bundle extras = getIntent().getExtras();
            // A missing extras bundle throws here, and the catch at the end leaves every stat view
            // at its layout default.
            Objects.requireNonNull(extras);
            this.workoutIds = extras.getIntegerArrayList("w_e_id");
            // An empty id list shows "0" for every stat with the singular label and returns before
            // any database query.
            if (this.workoutIds.size() == 0) {
                this.workoutNameText.setText(getIntent().getStringExtra("p_name"));
                this.totalExerciseText.setText("0");
                this.totalCaloriesText.setText("0");
                this.totalTimeText.setText("0");
                this.exerciseLabel.setText(getString(R.string.Exercise));
                return;
            }
            // Each exercise adds its getSets value plus 10 seconds, and its getDistanceKm value
            // is added to the calories.
            for (int i = 0; i < this.workoutIds.size(); i++) {
                int exerciseId = this.workoutIds.get(i);
                ArrayList<Exercise> exerciseTimes = this.database.getExerciseTimes(exerciseId);
                // Only the first row returned for each id is used; an empty result throws and
                // skips everything after it, including the name and label.
                int seconds = exerciseTimes.get(0).getSets();
                double distanceKm = exerciseTimes.get(0).getDistanceKm();
                this.totalSeconds += seconds + 10;
                this.totalCalories += distanceKm;
            }
            this.workoutNameText.setText(getIntent().getStringExtra("p_name"));
            this.totalExerciseText.setText("" + this.workoutIds.size());
            this.totalCaloriesText.setText("" + Math.round(this.totalCalories));
            // The count just written is parsed back: 2 ids give "Exercises", 1 gives "Exercise".
            if (Integer.parseInt(this.totalExerciseText.getText().toString()) > 1) {
                this.exerciseLabel.setText(getString(R.string.Exercises));
            } else {
                this.exerciseLabel.setText(getString(R.string.Exercise));
            }
            // Whole minutes rounded up, full hours included. For example, 165 s gives 2.75 and
            // shows 3, and 3700 s shows 62.
            int minutes = (int) Math.ceil(((float) (this.totalSeconds % 86400)) / 60.0f);
            // When every expected exercise was done, the stored workout time (whole minutes, as
            // the share card shows it) replaces the summed seconds.
            if (this.expectedExerciseCount == this.workoutIds.size()) {
                this.totalSeconds = this.timedSeconds;
                this.totalTimeText.setText("" + this.timedSeconds);
                // The singular label is used only when the stored time is exactly 1.
                this.minutesText.setText(getResources().getString(this.timedSeconds == 1 ? R.string.Minute : R.string.Minutes));
            } else if (minutes == 1) {
                this.totalTimeText.setText("" + minutes);
                this.minutesText.setText(getResources().getString(R.string.Minute));
            } else {
                this.totalTimeText.setText("" + minutes);
                this.minutesText.setText(getResources().getString(R.string.Minutes));
            }
            // Totals are cleared after display; shareWorkout sums them again from workoutIds.
            this.totalSeconds = 0;
            this.totalCalories = 0.0d;
        } catch (Exception unused) {
        }
    }

    /**
     * Recomputes the totals the same way as loadWorkoutStats, then sends the count, rounded
     * calories, minutes, expected count, stored time and name to the share screen for request code
     * 12.
     */
    public final void shareWorkout() {
        int minutes;
        try {
            this.totalSeconds = 0;
            this.totalCalories = 0.0d;
            for (int i = 0; i < this.workoutIds.size(); i++) {
                int exerciseId = this.workoutIds.get(i);
                ArrayList<Exercise> exerciseTimes = this.database.getExerciseTimes(exerciseId);
                int seconds = exerciseTimes.get(0).getSets();
                double distanceKm = exerciseTimes.get(0).getDistanceKm();
                this.totalSeconds += seconds + 10;
                this.totalCalories += distanceKm;
            }
            if (this.expectedExerciseCount == this.workoutIds.size()) {
                this.totalSeconds = this.timedSeconds;
                // Both branches drop whole days and hours before rounding up: 3700 s leaves 100 s
                // and sends 2, where the summary shows 62. When every expected exercise was done,
                // the stored time is the input.
                minutes = (int) Math.ceil(((float) ((this.totalSeconds % 86400) % 3600)) / 60.0f);
            } else {
                minutes = (int) Math.ceil(((float) ((this.totalSeconds % 86400) % 3600)) / 60.0f);
            }
            Intent intent = new Intent(this, ShareCompleteWorkoutActivity.class);
            intent.putExtra("totalExercise", this.workoutIds.size());
            intent.putExtra("totalCalories", Math.round(this.totalCalories));
            intent.putExtra("totalTime", minutes);
            intent.putExtra("totexd", this.expectedExerciseCount);
            intent.putExtra("tottimed", this.timedSeconds);
            intent.putExtra("p_name", getIntent().getStringExtra("p_name"));
            PremiumAds.dismissAdLoader(this);
            startActivityForResult(intent, 12);
        } catch (Exception unused) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A share screen that returns OK also closes this one through the cancel path, so the
        // caller gets RESULT_OK too.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            this.cancelText.performClick();
        }
    }

    public final void saveWorkoutCompletion() {
        // The workout id is passed as a string, and isNormal picks which type's resume state is
        // reset.
        this.database.resetResumeForType(String.valueOf(this.workoutId), this.isNormal);
    }

    @Override
    public void onBackPressed() {
        // Back behaves like cancel: RESULT_OK with no extras.
        PremiumAds.dismissAdLoader(this);
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }
}
