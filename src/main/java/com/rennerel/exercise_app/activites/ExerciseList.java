/*
 * Shows one workout plan before it starts: the plan's name, level badge, time and calories, a
 * header image, and its exercises in a list. onCreate runs bindViews, then loadWorkoutData, then
 * setClickListeners, so the database helper, preference store and views exist before any data is
 * loaded or listeners attached. The start button opens a panel with a random tip. Confirming there
 * launches StartExercise with request code 12, and its result decides whether this screen closes
 * with its own result. Tapping an exercise row opens ExerciseDetail with that exercise's media
 * text. Back closes the panel when it is open and the screen otherwise.
 */
package com.rennerel.exercise_app.activites;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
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

import listeners.ExerciseListLetsStartClickListener;
import listeners.ExerciseListStartPanelClickListener;
import listeners.ExerciseListBackClickListener;
import listeners.ExerciseListOverlayClickListener;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseList extends AppCompatActivity {

    public RecyclerView rv_dailyExercise;
    public WorkoutDbHelper dbHelper;
    public TextView letsStartWorkout;
    public TextView startWorkout,startWork_tips;
    public ArrayList<Exercise> exerciseItems;
    public DailyExerciseAdapter adapter;
    public ConstraintLayout clLetsStart;
    public AppBarLayout appBarLayout;
    public PreferenceStore store;
    /**
     * Exercises of the shown workout; starts empty, is replaced in loadWorkoutData, then handed to
     * the adapter and sent to StartExercise.
     */
    public ArrayList<Exercise> exercises = new ArrayList<>();
    /**
     * Workout id from the "p_id" extra, 0 when absent; it keys the exercise query, the resume
     * check and the saved "p_iidd" preference.
     */
    public int p_id;
    public ImageView min,calo,proTip,Img,Img1;
    public boolean isNormal=true;
    /**
     * level comes from the "level" preference and must equal a JSON entry's "Type" for the header
     * image to load; it stays null when the intent has no extras.
     */
    public String p_name, level;


    public ImageView back;
    public String imageURL;
    public View view;
    public View overlayView;

    /**
     * Each entry is a string resource id written as decimal text; showStartPanel parses one back
     * with Integer.parseInt before looking the string up.
     */
    public final String[] tipResIds = {
            String.valueOf(R.string.pre_workout_tip_list_1),
            String.valueOf(R.string.pre_workout_tip_list_2),
            String.valueOf(R.string.pre_workout_tip_list_3),
            String.valueOf(R.string.pre_workout_tip_list_4),
            String.valueOf(R.string.pre_workout_tip_list_5),
            String.valueOf(R.string.pre_workout_tip_list_6)};


    // Consumes clicks on the overlay view
    public static void consumeClick(View ignoredView) {

    }

    /**
     * This and the three methods below are public static entry points that forward to a handler,
     * taking the activity where needed, so code outside this class can reach the private ones.
     */
    public static void onDimClick(View view) {
        consumeClick(view);
    }

    public static void onLetsStartClick(ExerciseList activity, View view) {
        activity.launchStartExercise(view);
    }

    public static void onStartWorkoutClick(ExerciseList activity, View view) {
        activity.showStartPanel(view);
    }

    public static void onBackButtonClick(ExerciseList activity, View view) {
        activity.goBack(view);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_list);

        // Order matters: bindViews sets dbHelper, store and every view field that loadWorkoutData
        // and setClickListeners dereference.
        bindViews();

        loadWorkoutData();

        setClickListeners();

    }


    @Override
    public void onResume() {
        super.onResume();

        AppUtils.saveDarkModePreference(this);

        // Re-checked on every resume so that, after returning from StartExercise, the label
        // follows dbHelper.hasResumeNormal(p_id) at that moment.
        updateStartButtonText();

        if (startWorkout != null) {

            startWorkout.setEnabled(true);
        }
    }

    // Setup all click handlers
    public final void setClickListeners() {

        startWorkout.setOnClickListener(new ExerciseListStartPanelClickListener(this));

        letsStartWorkout.setOnClickListener(new ExerciseListLetsStartClickListener(this));

        // The overlay listener is not set here; showStartPanel sets it each time the panel opens.
        back.setOnClickListener(new ExerciseListBackClickListener(this));

    }

    // Show start panel
    private void showStartPanel(View startWorkout) {

        clLetsStart.setVisibility(View.VISIBLE);

        Random random = new Random();

        // startWorkout's clickable flag doubles as the panel-open marker read by onBackPressed:
        // false means the panel is showing.
        this.startWorkout.setClickable(false);

        // Setting a click listener makes the overlay clickable, so it takes the taps on the area
        // it covers while the panel shows.
        overlayView.setOnClickListener(new ExerciseListOverlayClickListener());

        // The cast needs the app bar to sit in a CoordinatorLayout with an AppBarLayout.Behavior;
        // the drag callback then stops the app bar from being dragged by touch.
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();

        AppBarLayout.Behavior behavior =
                (AppBarLayout.Behavior) layoutParams.getBehavior();

        behavior.setDragCallback(new NonDraggableBehavior());

        // Index is 0..tipResIds.length-1, e.g. 0..5 for six tips.
        int index = random.nextInt(tipResIds.length);

        startWork_tips.setText(
                getResources().getString(Integer.parseInt(tipResIds[index]))
        );
    }

    // Back button handler
    private void goBack(View back) {

        // Disabling the arrow first ignores repeated taps while back is handled; hideStartPanel
        // makes it clickable again when only the panel closes.
        back.setClickable(false);

        onBackPressed();
    }

    // Hide start panel
    public final void hideStartPanel() {

        clLetsStart.setVisibility(View.GONE);

        // Restoring clickable marks the panel closed, so the next back press leaves the screen.
        startWorkout.setClickable(true);

        startWorkout.setEnabled(true);

        // The back arrow closes the panel without closing the screen, so it takes taps again.
        back.setClickable(true);
    }

    // Start exercise activity
    private void launchStartExercise(View letsStartWorkout) {

        // The panel is closed before leaving, so it is not showing when this screen comes back to
        // the front.
        clLetsStart.setVisibility(View.GONE);

        startWorkout.setClickable(true);

        try {

            startWorkout.setEnabled(true);

            Intent intent = new Intent(
                    ExerciseList.this,
                    StartExercise.class
            );

            // exercises goes under key "aaa" as an ArrayList extra; the id is sent twice, as int
            // "workoutId" and as text "p_id" (e.g. 7 and "7"); isnormal is true here whatever this
            // screen received.
            intent.putExtra("aaa", exercises);

            intent.putExtra("workoutId", p_id);

            intent.putExtra("p_name", p_name);

            intent.putExtra("p_id", p_id + "");

            intent.putExtra("isnormal", true);

            // Request code 12 is the one onActivityResult checks for.
            startActivityForResult(intent, 12);


        } catch (Exception e) {

        }
    }


    public final void loadWorkoutData() {

        // Defaults apply when extras are missing: isnormal true, p_id 0.
        isNormal = getIntent().getBooleanExtra("isnormal", true);

        p_id = getIntent().getIntExtra("p_id", 0);

        Bundle bundle = getIntent().getExtras();

        // Without extras the header keeps the layout's values and workout 1 is listed; level stays
        // null, so no recommended image entry matches.
        if (bundle != null) {
            p_name = bundle.getString("p_name");
            exercises = dbHelper.getExercisesForWorkout(p_id);
            store.setStringPreference("p_iidd", p_id + "");

            planName.setText(p_name);

            level = store.getStringValue("level");

            // Only these three level names change the badge; any other value keeps the layout's
            // image.
            switch (level) {

                case "Intermediate":
                    try {
                        planLevel.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.intermediate, null));
                    } catch (Exception ignored) {

                    }

                    break;

                case "Advanced":
                    try {
                        planLevel.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.advannced, null));
                    } catch (Exception ignored){

                    }


                    break;

                case "Beginner":
                    try {
                        planLevel.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.beginnerd, null));
                    } catch (Exception ignored) {

                    }
                    break;
            }

            // Time and calories come from preferences, not from this workout's rows, each followed
            // by a space and the localized unit, e.g. "20" plus the Minutes string.
            planTimer.setText(store.getStringValue("time") + " " + getResources().getString(R.string.Minutes));

            planCal.setText(store.getStringValue("calories") + " " + getResources().getString(R.string.Calories));

        } else {

            // fallback workout
            exercises = dbHelper.getExercisesForWorkout(1);

        }

        // Runs after p_id is set because the resume check is keyed by it; loadRecommendedImage
        // needs the plan name text and level set above.
        updateStartButtonText();

        loadRecommendedImage();

        rv_dailyExercise.setHasFixedSize(true);

        rv_dailyExercise.setLayoutManager(
                new LinearLayoutManager(this)
        );

        adapter = new DailyExerciseAdapter(this, exercises);

        rv_dailyExercise.setAdapter(adapter);

        // The listener gets the row position; that exercise's getScore() keys the media lookup,
        // and only the first returned row is used.
        adapter.setClickListener(position -> {

            try {

                exerciseItems = dbHelper.getExerciseMedia(exercises.get(position).getScore());

                Intent intent = new Intent(ExerciseList.this, ExerciseDetail.class);

                intent.putExtra("w_name", exerciseItems.get(0).getSource());
                String exe_description = exerciseItems.get(0).getPreviewText();
                String description2 = exerciseItems.get(0).getShortName();
                String description3 = exerciseItems.get(0).getGuideUrl();
                String description4 = exerciseItems.get(0).getHelpText();
                String description5 = exerciseItems.get(0).getAltText();
                String videoUrl = exerciseItems.get(0).getImagePath();
                String gifUrl = exerciseItems.get(0).getSound();

                // desc1 is passed as is; the others are prefixed with "" so each becomes a String,
                // a null value turning into the text "null".
                intent.putExtra("desc1", exe_description);
                intent.putExtra("desc2", "" + description2);
                intent.putExtra("desc3", "" + description3);
                intent.putExtra("desc4", "" + description4);
                intent.putExtra("desc5", "" + description5);
                intent.putExtra("v_link", "" + videoUrl);
                intent.putExtra("gif", "" + gifUrl);

                PremiumAds.dismissAdLoader(this);
                // Any failure, such as an empty media result making get(0) throw, is caught and
                // the detail screen does not open.
                startActivity(intent);
            }catch (Exception e){
            }

        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only StartExercise results (request 12) that came back RESULT_OK with data.
        if (requestCode == 12 && resultCode == RESULT_OK && data != null) {

            // A "startover" of "true" keeps this screen open; any other value, or no "startover"
            // at all, closes it with RESULT_OK and "from" set to "E".
            if (data.getStringExtra("startover") != null) {

                String result = data.getStringExtra("startover");

                if (!result.equals("true")) {

                    Intent intent = new Intent();

                    intent.putExtra("from", "E");

                    setResult(RESULT_OK, intent);

                    finish();
                }

            } else {

                Intent intent = new Intent();

                intent.putExtra("from", "E");

                setResult(RESULT_OK, intent);

                finish();
            }
        }
    }



    @Override
    public void onBackPressed() {

        // startWorkout is clickable only while the start panel is closed, so one press closes the
        // panel and the next closes the screen.
        if (startWorkout.isClickable()) {

            PremiumAds.dismissAdLoader(this);

            finish();

        } else {

            hideStartPanel(); // hideDialog
        }
    }



    public void bindViews(){

        // Must run first: dbHelper and store are used by loadWorkoutData and
        // updateStartButtonText. An SQLException on open is only printed, and setup continues.
        dbHelper = WorkoutDbHelper.getInstance(App.getInstance());

        try {
            dbHelper.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        store=new PreferenceStore(this);


        rv_dailyExercise=findViewById(R.id.rv_dailyExercise);
        startWorkout = findViewById(R.id.textViewStartWorkout);
        letsStartWorkout = findViewById(R.id.textViewLetsStartWorkout);
        startWork_tips = findViewById(R.id.start_workout_tip);
        planName = findViewById(R.id.textViewPlanName);
        planLevel = findViewById(R.id.ImageViewPlanLevel);
        Img = findViewById(R.id.workout_image);
        Img1 = findViewById(R.id.workout_image_1);
        planTimer = findViewById(R.id.textViewPlanTime);
        planCal = findViewById(R.id.textViewPlanCalories);

        clLetsStart=findViewById(R.id.constraint_lets_start);
        appBarLayout=findViewById(R.id.appbar);
        min=findViewById(R.id.min_exe_image);
        calo=findViewById(R.id.cal_exe_image);
        proTip=findViewById(R.id.icon_exe);
        back=findViewById(R.id.back);

        view=findViewById(R.id.view);
        overlayView = findViewById(R.id.view_2);
        overlayView.setAlpha(0.8f);


        // Called after rv_dailyExercise is bound, since it replaces that view's layout params.
        applyBottomMargin();
        try {

            back.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.ic_back,null));

            min.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.min,null));

            calo.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.cal,null));

            proTip.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.pro_tip,null));
        }catch (Exception ex){

        }


    }

    public TextView planName, planTimer, planCal;

    public ImageView planLevel;


    public final void applyBottomMargin() {

        // The space left below the list depends on whether ads are enabled.
        int resId = PremiumAds.isAdsEnabled()
                ? R.dimen.exercies_list_bottom_margin_premium
                : R.dimen.exercies_list_bottom_margin_not_premium;

        int marginPx = (int) getResources().getDimension(resId);

        // The new params carry only full-size dimensions and this margin, so they replace whatever
        // params the list had from the layout.
        ConstraintLayout.LayoutParams params =
                new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );

        params.setMargins(0, 0, 0, marginPx);

        rv_dailyExercise.setLayoutParams(params);
    }


    public final void updateStartButtonText() {

        try {

            // Any exception leaves the button text as it was.
            if (dbHelper.hasResumeNormal(p_id)) {

                startWorkout.setText(
                        getResources().getString(R.string.resume_workout)
                );

            } else {

                startWorkout.setText(
                        getResources().getString(R.string.start_workout)
                );
            }

        } catch (Exception e) {

        }
    }

    public final void loadRecommendedImage() {

        try {

            // The asset is a JSON array of objects with "Workout", "Type" and "imgURL"; an entry
            // is used only when Workout equals the trimmed plan name and Type equals level.
            String json = AppUtils.readAssetFile(this, "recommendWorkoutData.json");

            JSONArray entries = new JSONArray(json);

            for (int i = 0; i < entries.length(); i++) {

                JSONObject entry = entries.getJSONObject(i);

                if (entry.getString("Workout").equals(planName.getText().toString().trim())
                        && entry.getString("Type").equals(level)) {

                    // Every matching entry loads, so with several matches the last one's URL ends
                    // up in imageURL and the two image views.
                    imageURL = entry.getString("imgURL");

                    try {
                        Drawable mpdrawable;

                        // A darkmode value of 1 picks the dark placeholder; any other value picks
                        // the light one.
                        if (store.getIntValue("darkmode") == 1) {
                            mpdrawable = ContextCompat.getDrawable(this, R.drawable.ic_load_img_dark);
                        } else {
                            mpdrawable = ContextCompat.getDrawable(this, R.drawable.ic_load_image);
                        }

                        Glide.with(getApplicationContext()).load(imageURL)
                                .placeholder(mpdrawable).into(Img);  //------Recommended image
                        // view is set to half opacity only when a match is found; otherwise it
                        // keeps its layout alpha.
                        view.setAlpha(0.5f);


                        Glide.with(getApplicationContext()).load(imageURL).into(Img1);  //------Recommended image


                    } catch (Exception | OutOfMemoryError e) {
                    }

                }
            }

        } catch (JSONException e) {
            // A malformed file or a missing key stops the scan there; images for entries already
            // matched still load.
            e.printStackTrace();
        }

    }

    // Custom behavior to disable AppBar dragging
    public class NonDraggableBehavior extends AppBarLayout.Behavior.DragCallback {

        @Override
        public boolean canDrag(AppBarLayout appBarLayout) {

            // Returning false blocks drag gestures on the app bar itself.
            return false;
        }
    }

}
