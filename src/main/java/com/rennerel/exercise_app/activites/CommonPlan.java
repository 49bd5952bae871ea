/*
 * Shows one named workout plan: a banner image, a status bar color and a slider of sub-plans
 * loaded from the workout database. onCreate binds views and opens the database, then setupPlan
 * reads the "Name" and "Image" extras, picks the matching workouts and posts the slider adapter
 * after a delay. A tap on a sub-plan opens ExerciseList with request code 12, either always when
 * PremiumAds reports ads enabled or only for positions under a stored count; otherwise an ad
 * dialog is shown. A successful result from ExerciseList is passed back to this screen's caller
 * before it finishes. Static helpers forward to private methods so that code holding an activity
 * reference can reach them.
 */
package com.rennerel.exercise_app.activites;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.github.islamkhsh.CardSliderViewPager;
import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import app.heightweight.AppUtils;
import app.heightweight.PreferenceStore;
import app.heightweight.PremiumAds;

import app.ui.list.SubPlanAdapter;

import listeners.CommonPlanBackClickListener;
import listeners.CommonPlanSubPlanClickListener;
import listeners.CommonPlanApplySliderRunnable;

import java.sql.SQLException;
import java.util.ArrayList;

public class CommonPlan extends AppCompatActivity {
    public ImageView planImageView;
    public ImageView backButton;
    public TextView titleText;
    public String planName;

    //For Workout
    public WorkoutDbHelper database;
    /**
     * Workouts for the chosen plan, indexed by slider position; openExerciseList reads the tapped
     * entry from it.
     */
    public ArrayList<Exercise> exercises;
    public PreferenceStore preferences;
    public CardSliderViewPager sliderPager;
    public App app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_plan);
        // bindViews has to run first, since setupPlan uses the preferences, database, app and
        // title view it sets up, and bindBackClick needs backButton.
        bindViews();
        setupPlan();
        bindBackClick();
    }

    public final void bindViews() {
        preferences = new PreferenceStore(this);
        // Uses the shared database helper from the application instance; an SQLException while
        // opening is only printed, and setup continues.
        database = WorkoutDbHelper.getInstance(App.getInstance());
        try {
            database.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        app = ((App) getApplicationContext());
        sliderPager = findViewById(R.id.subPlanviewPager);
        planImageView = findViewById(R.id.planImage);
        titleText = findViewById(R.id.tv_name);
        backButton = findViewById(R.id.iv_back);
        try {
            backButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_arrow_back_ios_24, null));
        } catch (Exception e) {
            //ignore
        }
    }

    public final void bindBackClick() {
        backButton.setOnClickListener(new CommonPlanBackClickListener(this));
    }

    /**
     * Static entry points that only forward to the private instance methods.
     */
    public static void onBackIconClicked(CommonPlan activity, View view) {
        activity.exitToPrevious(view);
    }

    public static void onSliderAdapterReady(CommonPlan activity, SubPlanAdapter sliderAdapter) {
        activity.applySliderAdapter(sliderAdapter);
    }

    public static void onPlanItemClicked(CommonPlan activity, int position) {
        activity.openExerciseList(position);
    }

    /**
     * The ad loader is dismissed before finishing, as on the system back path.
     */
    private void exitToPrevious(View view) {
        PremiumAds.dismissAdLoader(this);
        finish();
    }

    public final void setupPlan() {
        // Passes the "Image" extra to the application object through setToken.
        app.setToken((getIntent().getStringExtra("Image")));
        planName = getIntent().getStringExtra("Name");
        titleText.setText(planName);
        // A stored "darkmode" of 1 selects the dark placeholder; any other value keeps the light
        // one.
        int darkmode = preferences.getIntValue("darkmode");
        int non = R.drawable.ic_load_image;
        if (darkmode == 1) {
            non = R.drawable.ic_load_img_dark;
        }
        Drawable nonDrawble = ResourcesCompat.getDrawable(getResources(), non, null);
        exercises = new ArrayList<>();
        // A null "Name" extra makes this switch throw NullPointerException; a name matching no
        // case leaves exercises as the empty list, so the adapter is built over no items.
        switch (planName) {
            case "7 Minute":
                // Each case passes its own key to getWorkoutsWhere and sets the banner, with the
                // placeholder shown while Glide loads, plus a status bar color.
                exercises = database.getWorkoutsWhere("c_id_3");
                Glide.with(this).load(R.drawable.sevenminnew).placeholder(nonDrawble).into(planImageView);
                AppUtils.setStatusBarColor(this, R.color.sambuca);
                break;

            case "Beginner":

                exercises = database.getWorkoutsWhere("c_id_4");
                Glide.with(this).load(R.drawable.beginner).placeholder(nonDrawble).into(planImageView);
                AppUtils.setStatusBarColor(this, R.color.outer_space);
                break;

            case "Fat Loss":
                exercises = database.getWorkoutsWhere("c_id_5");
                Glide.with(this).load(R.drawable.fatloss).placeholder(nonDrawble).into(planImageView);
                AppUtils.setStatusBarColor(this, R.color.pickled_bluewood);
                break;

            case "Butt":
                exercises = database.getWorkoutsWhere("c_id_6");
                Glide.with(this).load(R.drawable.butt).placeholder(nonDrawble).into(planImageView);
                AppUtils.setStatusBarColor(this, R.color.orange);
                break;


            case "Hot":
                exercises = database.getWorkoutsWhere("c_id_2");
                Glide.with(this).load(R.drawable.hot).placeholder(nonDrawble).into(planImageView);
                AppUtils.setStatusBarColor(this, R.color.el_salva);
                break;

            case "All":
                exercises = database.getWorkoutsWhere("c_id");
                Glide.with(this).load(R.drawable.all).placeholder(nonDrawble).into(planImageView);
                AppUtils.setStatusBarColor(this, R.color.bouquet);
                break;
            case "Abs":
                exercises = database.getWorkoutsWhere("c_id_7");
                Glide.with(this).load(R.drawable.abs).placeholder(nonDrawble).into(planImageView);
                AppUtils.setStatusBarColor(this, R.color.mirage);
                break;
            case "Stretch":
                exercises = database.getWorkoutsWhere("c_id_8");
                Glide.with(this).load(R.drawable.stretch).placeholder(nonDrawble).into(planImageView);
                AppUtils.setStatusBarColor(this, R.color.thunder);
                break;
            case "High Intensity":
                exercises = database.getWorkoutsWhere("c_id_9");
                Glide.with(this).load(R.drawable.highintense).placeholder(nonDrawble).into(planImageView);
                AppUtils.setStatusBarColor(this, R.color.sherpa_blue);
                break;

            case "No Jumping":
                exercises = database.getWorkoutsWhere("c_id_11");
                Glide.with(this).load(R.drawable.nojumping).placeholder(nonDrawble).into(planImageView);
                AppUtils.setStatusBarColor(this, R.color.kashmir_blue);
                break;
            case "Legs & Arms":
                exercises = database.getWorkoutsWhere("c_id_10");
                Glide.with(this).load(R.drawable.legsandarms).placeholder(nonDrawble).into(planImageView);
                AppUtils.setStatusBarColor(this, R.color.colcard);
                break;
        }

        SubPlanAdapter sliderAdapter = new SubPlanAdapter(this, exercises, this);
        // The adapter also gets the plan name as bodyPart.
        sliderAdapter.bodyPart = getIntent().getStringExtra("Name");
        int adapterDelayMs = 700;
        // The adapter is posted 700 ms later on this thread's looper, the main one since onCreate
        // runs there, instead of being set during onCreate.
        new Handler(Looper.myLooper()).postDelayed(new CommonPlanApplySliderRunnable(this, sliderAdapter), adapterDelayMs);
    }

    /**
     * Sets the adapter, slides the pager in and attaches the sub-plan click listener, so item
     * clicks only work after this delayed step.
     */
    private void applySliderAdapter(SubPlanAdapter sliderAdapter) {
        sliderPager.setAdapter(sliderAdapter);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        sliderPager.startAnimation(animation);
        sliderAdapter.setListener(new CommonPlanSubPlanClickListener(this));
    }

    public boolean initialized = false;

    /**
     * Example: with "categoryWorkoutCount" at 3 and ads off, positions 0 to 2 open ExerciseList
     * and position 3 or more shows the category dialog.
     */
    private void openExerciseList(int position) {
        try {
            if (PremiumAds.isAdsEnabled()) {
                preferences = new PreferenceStore(this);
                // The stored "level", "calories" and "time" values come from getNotes,
                // getThumbnail and getExerciseId of the tapped exercise.
                preferences.setStringPreference("level", exercises.get(position).getNotes());
                preferences.setStringPreference("calories", String.valueOf(exercises.get(position).getThumbnail()));
                preferences.setStringPreference("time", String.valueOf(exercises.get(position).getExerciseId()));
                preferences.getIntValue("buttonColor");

                Intent intent = new Intent(this, ExerciseList.class);
                // p_id comes from getRating and p_name from getTitle; the request code 12 is the
                // one onActivityResult checks.
                intent.putExtra("p_id", exercises.get(position).getRating());
                intent.putExtra("p_name", exercises.get(position).getTitle());
                intent.putExtra("isnormal", true);
                intent.putExtra("plan_name", planName);
                startActivityForResult(intent, 12);
            } else if (position < preferences.getIntValue("categoryWorkoutCount")) {
                preferences = new PreferenceStore(this);
                preferences.setStringPreference("level", exercises.get(position).getNotes());
                preferences.setStringPreference("calories", String.valueOf(exercises.get(position).getThumbnail()));
                preferences.setStringPreference("time", String.valueOf(exercises.get(position).getExerciseId()));
                preferences.getIntValue("buttonColor");

                Intent intent = new Intent(this, ExerciseList.class);
                intent.putExtra("p_id", exercises.get(position).getRating());
                intent.putExtra("p_name", exercises.get(position).getTitle());
                intent.putExtra("isnormal", true);
                intent.putExtra("plan_name", planName);
                PremiumAds.dismissAdLoader(this);
                startActivityForResult(intent, 12);
            } else {
                showCategoryDialog();
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Hands the "Category Dialog" placement to PremiumAds for positions beyond the allowed count.
     */
    public final void showCategoryDialog() {
        PremiumAds.showAdIfEnabled(this, "Category Dialog");
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Replays the slide-in on every resume; failures, for example before the pager is
            // ready, are swallowed.
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
            sliderPager.startAnimation(animation);
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from ExerciseList counts; this screen then reports RESULT_OK
        // with "from" set to "E" and closes, passing the result to whoever started it.
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            try {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("from", "E");
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            } catch (Exception e) {
                //ignore
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The ad loader is dismissed before the default back handling finishes the activity.
        PremiumAds.dismissAdLoader(this);
        super.onBackPressed();
    }
}
