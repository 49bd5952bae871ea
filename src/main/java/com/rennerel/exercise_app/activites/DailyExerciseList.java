/*
 * Shows one standalone workout picked by the "arrayCount" intent extra. onCreate uses that
 * position to find the workout in the database's standalone list, loads its exercises into a
 * RecyclerView, and fills the header with the name, level icon, calories, minutes and a picture
 * from Images at the same position. Tapping an exercise opens ExerciseDetail with that exercise's
 * media fields as extras. The start button first shows a tip overlay, and confirming it launches
 * StartExercise for a result. The start button's clickable flag doubles as the record of whether
 * that overlay is open, which onBackPressed reads.
 */
package com.rennerel.exercise_app.activites;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import app.heightweight.AppUtils;
import app.heightweight.PremiumAds;
import app.heightweight.PreferenceStore;

import app.ui.list.DailyExerciseAdapter;

import listeners.DailyExerciseListShowTipClickListener;
import listeners.DailyExerciseListOverlayClickListener;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Random;

public class DailyExerciseList extends AppCompatActivity {
    public RecyclerView exerciseRecycler;
    public TextView startWorkoutButton, letsStartText, planName, planTime, planCalories, startWorkoutTip;
    public WorkoutDbHelper database;
    public DailyExerciseAdapter exerciseAdapter;
    public String workoutId, dayCount;
    /**
     * Exercises of the selected workout: the adapter shows them, item click positions index into
     * them, and the whole list goes to StartExercise as the "aaa" extra.
     */
    public ArrayList<Exercise> dailyExercises = new ArrayList<>();
    /**
     * All standalone workouts; the "arrayCount" extra is an index into this list.
     */
    public ArrayList<Exercise> allExercises = new ArrayList<>();
    /**
     * Media rows for the most recently tapped exercise; only the first row is read.
     */
    public ArrayList<Exercise> exerciseList;
    /**
     * Read from the "isnormal" extra, defaulting to true, and forwarded unchanged to
     * StartExercise.
     */
    public boolean isNormal = true;
    /**
     * Indexed by the same "arrayCount" position as allExercises, so that position must be below
     * the array's 25 entries; positions 16 to 24 reuse welcome1 to welcome9.
     */
    public int[] Images = {R.drawable.welcome1, R.drawable.welcome2, R.drawable.welcome3,
            R.drawable.welcome4, R.drawable.welcome5, R.drawable.welcome6, R.drawable.welcome7,
            R.drawable.welcome8, R.drawable.welcome9, R.drawable.welcome10, R.drawable.welcome11,
            R.drawable.welcome12, R.drawable.welcome13, R.drawable.welcome14, R.drawable.welcome15,
            R.drawable.welcome16, R.drawable.welcome1, R.drawable.welcome2, R.drawable.welcome3,
            R.drawable.welcome4, R.drawable.welcome5, R.drawable.welcome6, R.drawable.welcome7,
            R.drawable.welcome8, R.drawable.welcome9};
    public ImageView cal_image, min_image, back, pro_icon, levelIcon, workoutImage, workoutImageBackground;
    public ConstraintLayout bottom_layout, constraint_letsStart;
    public AppBarLayout appbar;
    public View dimView, overlayView;
    public PreferenceStore prefs;
    /**
     * Holds the decimal text of string resource ids rather than the tip texts; showRandomTip
     * parses an entry back with Integer.parseInt to look up the text.
     */
    public String[] pre_workout_tips = {String.valueOf(R.string.pre_workout_tip_list_1), String.valueOf(R.string.pre_workout_tip_list_2),
            String.valueOf(R.string.pre_workout_tip_list_3), String.valueOf(R.string.pre_workout_tip_list_4),
            String.valueOf(R.string.pre_workout_tip_list_5), String.valueOf(R.string.pre_workout_tip_list_6)};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_exercise_list);

        database = WorkoutDbHelper.getInstance(App.getInstance());
        prefs = new PreferenceStore(this);


        bindViews();

        // If opening fails, the exception is only printed and the queries below still run.
        try {
            database.openDatabase();
        } catch (SQLException ea) {
            ea.printStackTrace();
        }
        allExercises = database.getStandaloneWorkouts();

        // The extras must exist and hold "arrayCount", or getExtras() is null and this throws. The
        // chosen workout's rating serves as its id: it selects the exercises, is saved under
        // "p_iidd", and is kept in workoutId for the resume check and StartExercise.
        dailyExercises = database.getExercisesForWorkout(allExercises.get(getIntent().getExtras().getInt("arrayCount")).getRating());
        prefs.setStringPreference("p_iidd", String.valueOf(allExercises.get(getIntent().getExtras().getInt("arrayCount")).getRating()));
        workoutId = String.valueOf(allExercises.get(getIntent().getExtras().getInt("arrayCount")).getRating());
        dayCount = getIntent().getExtras().getString("daycount");
        isNormal = getIntent().getExtras().getBoolean("isnormal", true);
        planName.setText(getIntent().getExtras().getString("daycount"));

        try {
            // A "darkmode" value of 1 picks the dark placeholder and any other value picks the
            // light one. Any exception or OutOfMemoryError while loading is swallowed, so the
            // screen still opens without the picture.
            int darkmodeValue = prefs.getIntValue("darkmode");
            try {
                if (darkmodeValue == 1) {
                    Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_load_img_dark, null);
                    Glide.with(this).load(Images[getIntent().getExtras().getInt("arrayCount")]).placeholder(drawable).into(workoutImage);
                } else {
                    Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_load_image, null);
                    Glide.with(this).load(Images[getIntent().getExtras().getInt("arrayCount")]).placeholder(drawable).into(workoutImage);
                }
            } catch (Exception e) {
            }
        } catch (OutOfMemoryError ignored) {
        }
        // The same picture is loaded without a placeholder into the background view; only
        // OutOfMemoryError is caught here.
        try {
            Glide.with(this).load(Images[getIntent().getExtras().getInt("arrayCount")]).into(workoutImageBackground);
        } catch (OutOfMemoryError ignored) {
        }

        // Any other level string leaves levelIcon as the layout set it; a null string would throw
        // NullPointerException, because a String switch calls hashCode on it.
        switch (allExercises.get(getIntent().getExtras().getInt("arrayCount")).getNotes()) {
            case "Beginner":
                try {
                    levelIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.beginnerd, null));
                } catch (Exception e) {

                }
                break;
            case "Intermediate":
                try {
                    levelIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.intermediate, null));
                } catch (Exception e) {

                }
                break;
            case "Advanced":
                try {
                    levelIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.advannced, null));
                } catch (Exception e) {

                }
                break;
        }

        // Calories come from the workout's weight field and minutes from its exerciseId field,
        // each followed by a space and the localized unit word, e.g. a weight of 120 gives "120 "
        // plus the Calories string.
        planCalories.setText(allExercises.get(getIntent().getExtras().getInt("arrayCount")).getWeight() + " " + getResources().getString(R.string.Calories));
        planTime.setText(allExercises.get(getIntent().getExtras().getInt("arrayCount")).getExerciseId() + " " + getResources().getString(R.string.Minutes));
        exerciseRecycler.setHasFixedSize(true);
        exerciseRecycler.setLayoutManager(new LinearLayoutManager(this));
        exerciseAdapter = new DailyExerciseAdapter(this, dailyExercises);
        exerciseRecycler.setAdapter(exerciseAdapter);
        exerciseAdapter.setClickListener(new DailyExerciseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Media rows are fetched by the tapped exercise's score. If the list is empty or
                // any step throws, the exception is swallowed and the tap does nothing.
                try {
                    exerciseList = database.getExerciseMedia(dailyExercises.get(position).getScore());
                    Intent explanationIntent = new Intent(DailyExerciseList.this, ExerciseDetail.class);
                    explanationIntent.putExtra("w_name", exerciseList.get(0).getSource());
                    explanationIntent.putExtra("desc1", exerciseList.get(0).getPreviewText());
                    // Appending "" turns a null field into the text "null", so these extras are
                    // never null; "w_name" and "desc1" are passed as they are.
                    explanationIntent.putExtra("desc2", exerciseList.get(0).getShortName() + "");
                    explanationIntent.putExtra("desc3", exerciseList.get(0).getGuideUrl() + "");
                    explanationIntent.putExtra("desc4", exerciseList.get(0).getHelpText() + "");
                    explanationIntent.putExtra("desc5", exerciseList.get(0).getAltText() + "");
                    explanationIntent.putExtra("v_link", exerciseList.get(0).getImagePath() + "");
                    explanationIntent.putExtra("gif", exerciseList.get(0).getSound() + "");
                    // The ad loader is dismissed before leaving this screen.
                    PremiumAds.dismissAdLoader(DailyExerciseList.this);
                    startActivity(explanationIntent);

                } catch (Exception e) {

                }
            }
        });
        // The first tap on the start button only opens the tip overlay; the workout starts from
        // letsStartText.
        startWorkoutButton.setOnClickListener(new DailyExerciseListShowTipClickListener(this));

        letsStartText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setStringPreference("firstWorkoutComplete", "Yes");
                constraint_letsStart.setVisibility(View.GONE);
                // Clickable goes back to true so onBackPressed finishes instead of closing the
                // overlay, while enabled stays false to block repeat taps until onResume
                // re-enables it.
                startWorkoutButton.setClickable(true);
                startWorkoutButton.setEnabled(false);
                Intent startIntent = new Intent(DailyExerciseList.this, StartExercise.class);
                startIntent.putExtra("aaa", dailyExercises);
                startIntent.putExtra("daily", 123);
                startIntent.putExtra("p_name", dayCount);
                startIntent.putExtra("isnormal", isNormal);
                startIntent.putExtra("p_id", workoutId + "");
                // Request code 12 is the one onActivityResult checks.
                startActivityForResult(startIntent, 12);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Made unclickable first so a second tap cannot call onBackPressed again.
                back.setClickable(false);
                onBackPressed();
            }
        });
        // Sets the label once here; onResume sets it again on every return.
        updateStartButtonText();
    }

    /**
     * Static entry point that takes the activity as an argument, so a separate listener class can
     * reach the private showRandomTip.
     */
    public static void handleShowTip(DailyExerciseList activity, View view) {
        activity.showRandomTip(view);
    }

    public static void ignoreClick(View view) {
    }

    /**
     * Opens the overlay and marks the start button unclickable, which onBackPressed and
     * hideLetsStart read as "overlay open". NoDragCallback stops the app bar from being dragged
     * while the overlay is up. The casts require appbar to sit in a CoordinatorLayout with an
     * AppBarLayout.Behavior.
     */
    private void showRandomTip(View v) {
        constraint_letsStart.setVisibility(View.VISIBLE);
        Random randomManager = new Random();
        startWorkoutButton.setClickable(false);
        // Empty listener so the overlay swallows clicks
        overlayView.setOnClickListener(new DailyExerciseListOverlayClickListener());
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        behavior.setDragCallback(new NoDragCallback());


        // nextInt excludes its bound, so with six tips the index is 0 to 5.
        int i = randomManager.nextInt(pre_workout_tips.length);
        startWorkoutTip.setText(getResources().getString(Integer.parseInt(pre_workout_tips[i])));
    }

    /**
     * Closes the overlay and restores the start button; onBackPressed calls this while the overlay
     * is open.
     */
    public final void hideLetsStart() {
        constraint_letsStart.setVisibility(View.GONE);
        startWorkoutButton.setClickable(true);
        startWorkoutButton.setEnabled(true);
    }

    /**
     * The bottom margin depends on PremiumAds.isAdsEnabled(). The recycler gets new MATCH_PARENT
     * layout params carrying only that margin, which replace its params from the layout file.
     * bindViews binds exerciseRecycler before calling this.
     */
    public final void applyBottomMargin() {
        int marginres;
        if (PremiumAds.isAdsEnabled()) {
            marginres = R.dimen.exercies_list_bottom_margin_premium;
        } else {
            marginres = R.dimen.exercies_list_bottom_margin_not_premium;
        }
        int marginInPixels = (int) getResources().getDimension(marginres);
        ConstraintLayout.LayoutParams marginParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        marginParams.setMargins(0, 0, 0, marginInPixels);
        exerciseRecycler.setLayoutParams(marginParams);
    }

    @Override
    public void onResume() {
        // Runs on each return, e.g. from StartExercise, so the label matches the saved resume
        // state and the button disabled by letsStartText works again.
        AppUtils.saveDarkModePreference(this);
        updateStartButtonText();
        startWorkoutButton.setEnabled(true);
        super.onResume();
    }

    /**
     * The label reads "resume" when hasResumeDaily reports saved progress for workoutId, and
     * "start" otherwise; both values of isNormal lead to the same choice. Any exception, such as a
     * non-numeric workoutId, is swallowed and the label stays as last set.
     */
    public final void updateStartButtonText() {
        try {
            if (!isNormal) {
                startWorkoutButton.setText(getResources().getString(R.string.start_workout));
                if (database.hasResumeDaily(Integer.parseInt(workoutId))) {
                    startWorkoutButton.setText(getResources().getString(R.string.resume_workout));
                } else {
                    startWorkoutButton.setText(getResources().getString(R.string.start_workout));
                }
            } else {
                startWorkoutButton.setText(getResources().getString(R.string.start_workout));
                if (database.hasResumeDaily(Integer.parseInt(workoutId))) {
                    startWorkoutButton.setText(getResources().getString(R.string.resume_workout));
                } else {
                    startWorkoutButton.setText(getResources().getString(R.string.start_workout));
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the StartExercise launch finishing with RESULT_OK is handled, and a null data
        // intent is ignored.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            if (data != null) {
                // A "startover" value of "true" keeps this screen open and refreshes the label.
                // Any other value, or a missing extra, returns RESULT_OK with "from" = "DE" to the
                // caller and closes.
                if (data.getStringExtra("startover") != null) {
                    if (data.getStringExtra("startover").equals("true")) {
                        updateStartButtonText();
                    } else {
                        Intent result = new Intent();
                        result.putExtra("from", "DE");
                        setResult(Activity.RESULT_OK, result);
                        finish();
                    }
                } else {
                    Intent result = new Intent();
                    result.putExtra("from", "DE");
                    setResult(Activity.RESULT_OK, result);
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An unclickable start button means the tip overlay is showing, so back closes the overlay
        // instead of the screen.
        if (startWorkoutButton.isClickable()) {
            PremiumAds.dismissAdLoader(DailyExerciseList.this);
            finish();
        } else {
            hideLetsStart();
        }
    }

    /**
     * Assigns every view field, so onCreate must call it after setContentView and before using any
     * view. It also sets the overlay alphas and the recycler's bottom margin.
     */
    public void bindViews() {
        exerciseRecycler = findViewById(R.id.rv_dailyExercise);
        startWorkoutButton = findViewById(R.id.textViewStartWorkout);
        letsStartText = findViewById(R.id.textViewLetsStartWorkout);

        planName = findViewById(R.id.textViewPlanName);
        planTime = findViewById(R.id.textViewPlanTime);
        planCalories = findViewById(R.id.textViewPlanCalories);
        back = findViewById(R.id.back);
        levelIcon = findViewById(R.id.ImageViewPlanLevel);
        min_image = findViewById(R.id.min_daily_image);
        pro_icon = findViewById(R.id.popup_daily_icon);
        cal_image = findViewById(R.id.cal_daily_image);
        workoutImage = findViewById(R.id.workout_image);
        workoutImageBackground = findViewById(R.id.workout_image_1);
        startWorkoutTip = findViewById(R.id.start_workout_tip);
        bottom_layout = findViewById(R.id.bottom_up);
        appbar = findViewById(R.id.appbar);
        constraint_letsStart = findViewById(R.id.constraint_lets_start);
        back = findViewById(R.id.back);
        dimView = findViewById(R.id.view);
        overlayView = findViewById(R.id.view_2);
        // Dims the two overlay views; overlayView is the one that catches clicks while the tip is
        // shown.
        overlayView.setAlpha(0.8f);
        dimView.setAlpha(0.5f);
        applyBottomMargin();
        // Failures to load these icons are swallowed, and the icons stay as the layout defines
        // them.
        try {
            cal_image.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.cal, null));
            min_image.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.min, null));
            back.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_back, null));
            pro_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.pro_tip, null));
        } catch (Exception r) {

        }
    }


}
