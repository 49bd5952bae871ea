/*
 * Screen for one saved workout: it reads the workout id and name from the launching Intent, loads
 * that workout's exercises from WorkoutDbHelper into a RecyclerView, and fills the header with the
 * minutes, calories, level icon and image of the matching workout row. Every onResume rebuilds
 * this state in a fixed order: setupWorkoutData, updateStartButtonText, setClickListeners, then
 * loadRecommendedImages, which needs the planLevel and header name that setupWorkoutData sets. A
 * bottom sheet offers edit, rename, change image, delete and cancel; each option first slides the
 * sheet down and runs its action when the animation ends. Child screens are started with request
 * code 12, and onActivityResult decides whether to pass a result back and finish.
 */
package com.rennerel.exercise_app.activites;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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
import listeners.NewExercisesBackClickListener;
import listeners.NewExercisesOverlayClickListener;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are public and shared with the anonymous listeners and lambdas below, which read
 * them when tapped, not when registered.
 */
public class NewExercisesList extends AppCompatActivity {
    /**
     * workoutId is kept as a String and turned into an int with Integer.parseInt wherever the
     * database needs a number, so a non-numeric id throws at those calls.
     */
    public String workoutId, workoutName, planName, caloriesText, imageUrl;
    public PreferenceStore prefs;

    public TextView startTip, planNameText, planTimeText, planCaloriesText, startWorkoutButton, letsStartText;
    public TextView editExercisesText, renameWorkoutText, changeImageText, deleteExerciseText, cancelText;

    public ConstraintLayout bottomSheet, letsStartLayout;
    public AppBarLayout appBar;
    public int workoutMinutes;
    /**
     * Starts empty so the level switch matches no case and the level image stays unchanged until a
     * matching workout row supplies a value.
     */
    public String planLevel = "";
    public View dimView, overlayView, bottomOverlay;
    public ArrayList<Exercise> exercises = new ArrayList<>();
    /**
     * Holds the media rows for the last tapped exercise; only the first entry is used to build the
     * detail Intent.
     */
    public ArrayList<Exercise> exerciseMedia;

    public ImageView moreButton, backButton, planLevelImage, workoutImage, workoutImageAlt, minImage, calImage, proTipIcon;

    /**
     * Read from the isnormal extra and used by updateStartButtonText, where both branches pick the
     * label by the same hasResumeNormal check.
     */
    public boolean isNormal = true;
    public WorkoutDbHelper database;
    public ArrayList<Exercise> workoutExercises = new ArrayList<>();
    public DailyExerciseAdapter exerciseAdapter;
    public RecyclerView exerciseRecycler;
    /**
     * Refilled from the database on every rename save, so the duplicate-name check sees current
     * titles.
     */
    public ArrayList<Exercise> allWorkouts = new ArrayList<>();

    /**
     * Opens the shared database before anything reads from it; a SQLException is only printed, and
     * the activity continues. Views must be bound by initViews before the extras are read and the
     * back listener is attached. The other listeners and the list are set up in onResume, so they
     * are rebuilt each time the screen returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_exercises_list);
        database = WorkoutDbHelper.getInstance(App.getInstance());
        try {
            database.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        prefs = new PreferenceStore(this);
        initViews();
        isNormal = getIntent().getBooleanExtra("isnormal", true);
        workoutId = getIntent().getStringExtra("p_id_");
        workoutName = getIntent().getStringExtra("p_name_");
        planName = getIntent().getStringExtra("plan_name_");

        backButton.setOnClickListener(new NewExercisesBackClickListener(this));
    }

    /**
     * Disabling the back button first means further taps are not dispatched while the activity is
     * leaving or resetting its prompt.
     */
    public static void onBackClick(NewExercisesList activity, View v) {
        activity.backButton.setClickable(false);
        activity.onBackPressed();
    }

    public static void onCloseClick(View v) {
        ignoreClick(v);
    }

    /**
     * Binds every view before applyListMargin runs, because that method replaces the
     * RecyclerView's layout params and would fail on an unbound view. The overlay alphas are fixed
     * here once. Drawable load failures are swallowed, and the affected icons keep whatever the
     * layout gave them.
     */
    public void initViews() {

        exerciseRecycler = findViewById(R.id.rv_dailyExercise);
        startWorkoutButton = findViewById(R.id.textViewStartWorkout);
        letsStartText = findViewById(R.id.textViewLetsStartWorkout);
        planNameText = findViewById(R.id.textViewPlanName);
        planLevelImage = findViewById(R.id.ImageViewPlanLevel);
        workoutImage = findViewById(R.id.workout_image);
        workoutImageAlt = findViewById(R.id.workout_image_1);
        planTimeText = findViewById(R.id.textViewPlanTime);
        planCaloriesText = findViewById(R.id.textViewPlanCalories);
        editExercisesText = findViewById(R.id.tv_edit_exercises);
        renameWorkoutText = findViewById(R.id.tv_rename_workout);
        changeImageText = findViewById(R.id.tv_change_image);
        deleteExerciseText = findViewById(R.id.tv_delete_exercise);
        cancelText = findViewById(R.id.cancel);
        startTip = findViewById(R.id.start_workout_tip);

        bottomSheet = findViewById(R.id.bottom_up);
        appBar = findViewById(R.id.appbar);
        letsStartLayout = findViewById(R.id.constraint_lets_start);
        minImage = findViewById(R.id.min_new_image);
        calImage = findViewById(R.id.cal_new_image);
        proTipIcon = findViewById(R.id.icon_new);

        backButton = findViewById(R.id.back);
        moreButton = findViewById(R.id.more);
        dimView = findViewById(R.id.view);
        overlayView = findViewById(R.id.view_1);
        bottomOverlay = findViewById(R.id.view_2);

        overlayView.setAlpha(0.5f);
        bottomOverlay.setAlpha(0.8f);

        applyListMargin();

        try {
            backButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_back, null));
            moreButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_opt, null));
            minImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.min, null));
            calImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.cal, null));
            proTipIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.pro_tip, null));
        } catch (Exception e) {

        }
    }

    /**
     * Without extras it falls back to the exercises of workout 1 and skips the header entirely.
     * With extras, it stores the id in the p_iidd preference and then scans the rows from
     * getWorkoutsWhere. For every row whose getRating() and getTitle() equal the id and name after
     * trimming, it takes calories, minutes and level from that row, so when several rows match,
     * the last one wins. The adapter, item click, start button and lets-start listeners are
     * created anew on each call.
     */
    public final void setupWorkoutData() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            workoutName = data.getString("p_name_");
            workoutId = data.getString("p_id_");
            exercises = database.getExercisesForWorkout(Integer.parseInt(workoutId));
            prefs.setStringPreference("p_iidd", "" + workoutId);
            planNameText.setText(workoutName);

            workoutExercises = database.getWorkoutsWhere(workoutId);
            if (workoutExercises != null && !workoutExercises.isEmpty()) {
                for (int i = 0; i < workoutExercises.size(); i++) {
                    int rowId = workoutExercises.get(i).getRating();
                    String workoutTitle = workoutExercises.get(i).getTitle();

                    // Worked example: with workoutId "7 " and a row whose getRating() is 7, the
                    // trimmed texts match and the header values load. The stricter untrimmed test
                    // below then fails on the trailing space, so the stored image is not loaded
                    // and the more button stays hidden.
                    if (workoutId.trim().equals(String.valueOf(rowId).trim()) && workoutName.trim().equals(workoutTitle.trim())) {
                        caloriesText = workoutExercises.get(i).getThumbnail();
                        workoutMinutes = workoutExercises.get(i).getExerciseId();
                        planLevel = workoutExercises.get(i).getNotes();

                        // A stricter test on the same row: untrimmed equality plus getCalories()
                        // == 2. Only such rows load the stored image from getPicture and make the
                        // more button visible; this is the only place that shows it.
                        if ((workoutId.equals(String.valueOf(rowId))) && (workoutName.equals(workoutTitle)) && 2 == workoutExercises.get(i).getCalories()) {

                            imageUrl = workoutExercises.get(i).getPicture();
                            try {
                                Drawable placeholderImage;
                                // A darkmode value of 1 selects the dark placeholder; any other
                                // value, including an unset one, selects the light one.
                                if (prefs.getIntValue("darkmode") == 1) {
                                    placeholderImage = ContextCompat.getDrawable(this, R.drawable.ic_load_img_dark);
                                } else {
                                    placeholderImage = ContextCompat.getDrawable(this, R.drawable.ic_load_image);
                                }
                                Glide.with(getApplicationContext())
                                        .load(imageUrl)
                                        .placeholder(placeholderImage)
                                        .into(workoutImage);
                            } catch (Exception | OutOfMemoryError e) {
                            }
                            try {
                                Glide.with(getApplicationContext()).load(imageUrl).into(workoutImageAlt);
                                dimView.setAlpha(0.5f);
                            } catch (Exception | OutOfMemoryError e) {

                            }
                            moreButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // Only these three exact, case-sensitive strings change the icon; any other level text
            // leaves the previous drawable in place.
            switch (planLevel) {
                case "Intermediate":
                    try {
                        planLevelImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.intermediate, null));
                    } catch (Exception e) {
                    }
                    break;

                case "Beginner":
                    try {
                        planLevelImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.beginnerd, null));
                    } catch (Exception e) {
                    }
                    break;

                case "Advanced":
                    try {
                        planLevelImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.advannced, null));
                    } catch (Exception e) {
                    }
                    break;
            }

            // If no row matched, the minutes keep their previous value, which is 0 on the first
            // run.
            planTimeText.setText(workoutMinutes + " " + getResources().getString(R.string.Minutes));
            planCaloriesText.setText(caloriesText + " " + getResources().getString(R.string.Calories));
        } else {
            exercises = database.getExercisesForWorkout(1);
        }

        exerciseRecycler.setHasFixedSize(true);
        exerciseRecycler.setLayoutManager(new LinearLayoutManager(this));
        exerciseAdapter = new DailyExerciseAdapter(this, exercises);
        exerciseRecycler.setAdapter(exerciseAdapter);

        exerciseAdapter.setClickListener(new DailyExerciseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    // The tapped exercise's getScore() is the key for its media rows. Any failure,
                    // such as an empty media list, is caught, so the tap silently does nothing.
                    exerciseMedia = database.getExerciseMedia(exercises.get(position).getScore());
                    Intent intent = new Intent(NewExercisesList.this, ExerciseDetail.class);
                    // w_name and desc1 are passed as returned; the other fields are concatenated
                    // with an empty string, so they always arrive as String extras.
                    intent.putExtra("w_name", exerciseMedia.get(0).getSource());
                    intent.putExtra("desc1", exerciseMedia.get(0).getPreviewText());
                    intent.putExtra("desc2", "" + exerciseMedia.get(0).getShortName());
                    intent.putExtra("desc3", "" + exerciseMedia.get(0).getGuideUrl());
                    intent.putExtra("desc4", "" + exerciseMedia.get(0).getHelpText());
                    intent.putExtra("desc5", "" + exerciseMedia.get(0).getAltText());
                    intent.putExtra("v_link", "" + exerciseMedia.get(0).getImagePath());
                    intent.putExtra("gif", "" + exerciseMedia.get(0).getSound());
                    PremiumAds.dismissAdLoader(NewExercisesList.this);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

        startWorkoutButton.setOnClickListener(v -> showStartPrompt(v));

        letsStartText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the prompt and re-enabling the start button before launching means the
                // screen is already reset when StartExercise returns through onActivityResult with
                // request 12.
                letsStartLayout.setVisibility(View.GONE);
                try {
                    prefs.setStringPreference("firstWorkoutComplete", "Yes");

                    startWorkoutButton.setEnabled(true);
                    Intent intent = new Intent(NewExercisesList.this,
                            StartExercise.class);
                    // The whole exercise list travels in the Intent under the key aaa, alongside
                    // the id under both workoutId and p_id.
                    intent.putExtra("aaa", exercises);
                    intent.putExtra("workoutId", workoutId);
                    intent.putExtra("p_name", workoutName);
                    intent.putExtra("p_id", "" + workoutId);
                    intent.putExtra("isnormal", true);
                    startActivityForResult(intent, 12);
                } catch (Exception e) {

                }
            }
        });


    }


    /**
     * Called on every resume, so each call replaces the previous listeners instead of adding to
     * them. Every sheet option is routed through a slide-down method, so its action runs only
     * after the 300 ms exit animation ends.
     */
    public final void setClickListeners() {

        moreButton.setOnClickListener(v -> showBottomSheet(v));
        overlayView.setOnClickListener(v -> slideSheetDown(v));

        editExercisesText.setOnClickListener(v -> slideSheetDownForEdit(v));

        renameWorkoutText.setOnClickListener(v -> slideSheetDownForRename(v));

        changeImageText.setOnClickListener(v -> slideSheetDownForImage(v));

        deleteExerciseText.setOnClickListener(v -> slideSheetDownForDelete(v));

        cancelText.setOnClickListener(v -> slideSheetDownForCancel(v));
    }


    /**
     * The end action runs only when the animation completes; hiding the sheet earlier would cut
     * the slide short.
     */
    private void slideSheetDownForEdit(View v) {
        bottomSheet.animate()
                .translationY(1000)  // sufficiently large value to ensure it's off-screen
                .setDuration(300)
                .withEndAction(() -> startCustomWorkout());
    }

    /**
     * Hands the current exercises to the App instance as favorites after clearing its categories.
     * It also records the id and name in preferences, so the custom-exercise screen can find the
     * workout it is editing. Request code 12 routes that screen's result through onActivityResult.
     */
    private void startCustomWorkout() {
        hideBottomSheet();

        App myApp = (App) getApplicationContext();
        myApp.setCategories(new ArrayList<>());
        myApp.setFavorites(exercises);

        prefs.setStringPreference("customWorkoutId", workoutId);
        prefs.setStringPreference("customWorkoutName", workoutName);

        PremiumAds.dismissAdLoader(this);
        Intent intent = new Intent(this, AddedCustomExercisesListActivity.class);
        intent.putExtra("customExercise", exercises);
        intent.putExtra("p_id", workoutId);
        startActivityForResult(intent, 12);
    }

    /**
     * The sheet and overlay are set to GONE, but the sheet's translationY stays at 1000;
     * showBottomSheet resets it before sliding back up.
     */
    private void hideBottomSheet() {
        bottomSheet.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
    }

    /**
     * Bound to the dim overlay, so tapping outside the sheet closes it the same way the cancel
     * option does.
     */
    private void slideSheetDown(View v) {
        bottomSheet.animate()
                .translationY(1000)  // sufficiently large value to ensure it's off-screen
                .setDuration(300)
                .withEndAction(() -> hideBottomSheet());
    }

    /**
     * The workout row is deleted before leaving. finishActivity(12) closes any child still open
     * under request code 12. onBackPressed then finishes this screen as long as the start button
     * is clickable.
     */
    private void deleteWorkoutAndExit() {
        hideBottomSheet();
        database.deleteWorkout(workoutId);
        finishActivity(12);
        onBackPressed();
    }

    /**
     * The name is taken from the header text rather than the workoutName field, so a rename made
     * in the dialog is already reflected.
     */
    private void startSelectImage() {
        hideBottomSheet();
        prefs.setStringPreference("customWorkoutId", workoutId);
        prefs.setStringPreference("customWorkoutName", planNameText.getText().toString().trim());

        App myApp = (App) getApplicationContext();
        myApp.setFavorites(exercises);

        Intent intent = new Intent(this, SelectImageActivity.class);
        intent.putExtra("p_id", workoutId);
        startActivityForResult(intent, 12);
    }

    private void slideSheetDownForImage(View v) {
        bottomSheet.animate()
                .translationY(1000)  // sufficiently large value to ensure it's off-screen
                .setDuration(300)
                .withEndAction(() -> startSelectImage());
    }

    /**
     * The clickable flag ends up false, which is what onBackPressed checks to know the prompt is
     * showing. App bar dragging is switched off with NoDragBehaviorCallback; resetStartPrompt does
     * not restore it. The tip index is drawn from 0 to 5 for the six entries in tipStrings.
     */
    private void showStartPrompt(View v) {
        letsStartLayout.setVisibility(View.VISIBLE);
        startWorkoutButton.setClickable(true);
        Random rand = new Random();
        startWorkoutButton.setClickable(false);
        bottomOverlay.setOnClickListener(new NewExercisesOverlayClickListener());
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();

        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) lp.getBehavior();
        behavior.setDragCallback(new NoDragBehaviorCallback());
        int index = rand.nextInt(tipStrings.length);
        // Each tipStrings entry holds a string resource id written as decimal text, so parseInt
        // recovers the id before the lookup.
        startTip.setText(getResources().getString(Integer.parseInt(tipStrings[index])));
    }

    /**
     * Restores the state that onBackPressed treats as no prompt showing: the layout hidden and the
     * start button clickable and enabled.
     */
    public final void resetStartPrompt() {
        letsStartLayout.setVisibility(View.GONE);
        startWorkoutButton.setClickable(true);
        startWorkoutButton.setEnabled(true);
    }


    private void slideSheetDownForDelete(View v) {
        bottomSheet.animate()
                .translationY(1000)  // sufficiently large value to ensure it's off-screen
                .setDuration(300)
                .withEndAction(() -> deleteWorkoutAndExit());
    }

    /**
     * The sheet is placed 1000 px below its rest position, then animated back to 0 over 350 ms
     * after a 100 ms delay. The overlay appears at once so it catches outside taps during the
     * slide.
     */
    private void showBottomSheet(View view) {

        // Set initial translationY for slide-up animation
        bottomSheet.setVisibility(View.VISIBLE);
        bottomSheet.setTranslationY(1000);
        bottomSheet.animate().translationY(0).setDuration(350).setStartDelay(100);
        overlayView.setVisibility(View.VISIBLE);


    }

    private void hideBottomSheetOnCancel() {
        bottomSheet.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
    }

    private void slideSheetDownForCancel(View v) {
        bottomSheet.animate()
                .translationY(1000)  // sufficiently large value to ensure it's off-screen
                .setDuration(300)
                .withEndAction(() -> hideBottomSheetOnCancel());
    }

    /**
     * The dialog opens only after the sheet is gone, because this runs as the slide-down end
     * action.
     */
    private void hideBottomSheetAndRename() {
        bottomSheet.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
        showRenameDialog();
    }

    /**
     * The EditText is prefilled with the current header name, and the layout's error view is left
     * for handleRenameSave to reveal. The window background is made transparent after create(),
     * because getWindow() is used only once the dialog exists.
     */
    public final void showRenameDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(NewExercisesList.this);
        View dialogView = getLayoutInflater().inflate(R.layout.add_custom_exercises_dialog, null);

        dialogBuilder.setView(dialogView);
        EditText workoutName = dialogView.findViewById(R.id.enter_workout_name);
        TextView addButton = dialogView.findViewById(R.id.tv_save_workout);
        TextView heading = dialogView.findViewById(R.id.text_w);
        TextView error = dialogView.findViewById(R.id.text);
        TextView cancel = dialogView.findViewById(R.id.close);

        workoutName.setText(planNameText.getText().toString().trim());
        heading.setText(getResources().getString(R.string.rename_your_workout));
        AlertDialog dialog = dialogBuilder.create();

        addButton.setOnClickListener(v -> handleRenameSave(workoutName, error, dialog, v));


        cancel.setOnClickListener(v -> dismissDialog(dialog, v));

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    private void slideSheetDownForRename(View v) {
        bottomSheet.animate()
                .translationY(1000)  // sufficiently large value to ensure it's off-screen
                .setDuration(300)
                .withEndAction(() -> hideBottomSheetAndRename());
    }

    /**
     * Reads a JSON array from assets and looks for entries whose Workout equals the header text
     * and whose Type equals planLevel, both exact and case-sensitive. Each match loads its imgURL
     * into both image views. Because this runs after setupWorkoutData in onResume, a match issues
     * a later Glide request on the same views than any stored image. With several matches, the
     * last entry's URL is the final one.
     */
    public final void loadRecommendedImages() {
        String jsonString = AppUtils.readAssetFile(this, "recommendWorkoutData.json");
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int j = 0; j < jsonArray.length(); j++) {
            JSONObject entry = null;
            try {
                entry = jsonArray.getJSONObject(j);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (entry.getString("Workout").equals(planNameText.getText().toString().trim())) {
                    if (entry.getString("Type").equals(planLevel)) {
                        imageUrl = entry.getString("imgURL");
                        try {
                            Drawable placeholderImage;
                            if (prefs.getIntValue("darkmode") == 1) {
                                placeholderImage = ContextCompat.getDrawable(this, R.drawable.ic_load_img_dark);
                            } else {
                                placeholderImage = ContextCompat.getDrawable(this, R.drawable.ic_load_image);
                            }
                            Glide.with(getApplicationContext())
                                    .load(imageUrl)
                                    .placeholder(placeholderImage)
                                    .into(workoutImage);
                        } catch (Exception | OutOfMemoryError e) {
                        }
                        try {

                            dimView.setAlpha(0.5f);
                            Glide.with(getApplicationContext()).load(imageUrl).into(workoutImageAlt);
                        } catch (Exception | OutOfMemoryError e) {
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The start button is clickable unless showStartPrompt has run. So back leaves the screen
        // normally, but while the prompt is showing it only closes the prompt.
        if (startWorkoutButton.isClickable()) {
            String hideKeyWorkout = prefs.getStringValue("CompleteBodyCompletedHide");
            // An empty key means no specific workout is recorded, so the general COMPLETE BODY
            // flag is cleared as well.
            if (hideKeyWorkout.trim().equals("")) {
                prefs.setBoolean("COMPLETE BODY", false);
            }
            prefs.setBoolean(hideKeyWorkout.trim(), false);

            PremiumAds.dismissAdLoader(this);
            finish();
        } else {
            resetStartPrompt();
        }

    }

    /**
     * Resource ids are stored as strings here and parsed back in showStartPrompt. Adding a tip
     * means adding one entry; the random index follows the array length.
     */
    public String[] tipStrings = {String.valueOf(R.string.pre_workout_tip_list_1),
            String.valueOf(R.string.pre_workout_tip_list_2),
            String.valueOf(R.string.pre_workout_tip_list_3),
            String.valueOf(R.string.pre_workout_tip_list_4),
            String.valueOf(R.string.pre_workout_tip_list_5),
            String.valueOf(R.string.pre_workout_tip_list_6)};

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 12 with RESULT_OK is handled. If startover is absent, or present with any
        // value other than exactly "true", this screen returns RESULT_OK with from=E and finishes.
        // Example: startover "false" finishes; startover "true" keeps the screen open, and
        // onResume reloads it.
        super.onActivityResult(requestCode, resultCode, data);

        // Check if the request code is 12 and the result code is RESULT_OK
        if (requestCode == 12 && resultCode == RESULT_OK) {

            // Check if data intent is not null
            if (data != null) {

                // Check if the "startover" extra is present in the data intent
                if (data.getStringExtra("startover") != null) {

                    // If "startover" is not "true", set the result and exit
                    if (!data.getStringExtra("startover").equals("true")) {
                        Intent intent = new Intent();
                        intent.putExtra("from", "E");
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                } else {

                    // If "startover" extra is not present, set the result and exit
                    Intent intent = new Intent();
                    intent.putExtra("from", "E");
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }

        }
    }

    /**
     * Static so the rename dialog's cancel lambda can call it without holding any activity state;
     * the view argument is unused.
     */
    public static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * PremiumAds.isAdsEnabled picks between the two bottom-margin dimensions. The RecyclerView
     * gets new MATCH_PARENT params with only that bottom margin, replacing the params it had.
     */
    public final void applyListMargin() {
        int resId = PremiumAds.isAdsEnabled() ? R.dimen.exercies_list_bottom_margin_premium : R.dimen.exercies_list_bottom_margin_not_premium;
        int px = (int) getResources().getDimension(resId);
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, 0, px);
        exerciseRecycler.setLayoutParams(lp);
    }

    /**
     * An empty or whitespace-only name shows a toast and leaves the dialog open. Otherwise the
     * trimmed text is compared with every stored workout title by exact, case-sensitive equality.
     * Example: keeping the current name "Legs" matches its own row, so the error view shows and
     * nothing is saved. On success the database, header text and workoutName field are all updated
     * before the dialog closes.
     */
    private void handleRenameSave(EditText workoutName, TextView error, AlertDialog dialog, View v) {
        if (workoutName.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, R.string.please_enter_name, Toast.LENGTH_SHORT).show();
            return;
        }

        allWorkouts = database.getAllWorkouts();
        ArrayList<String> workoutsList = new ArrayList<>();

        if (allWorkouts != null && !allWorkouts.isEmpty()) {
            for (int i = 0; i < allWorkouts.size(); i++) {
                workoutsList.add(allWorkouts.get(i).getTitle());
            }
        }

        if (workoutsList.contains(workoutName.getText().toString().trim())) {
            error.setVisibility(View.VISIBLE);
        } else {
            Exercise workouts = new Exercise();
            workouts.setTitle(workoutName.getText().toString().trim());
            database.updateWorkoutName(workoutId, workouts);
            planNameText.setText(workoutName.getText().toString().trim());
            // The parameter named workoutName shadows the field, so this. is needed to update the
            // field that later Intents and preferences read.
            this.workoutName = workoutName.getText().toString().trim();
            Toast.makeText(this, R.string.name_updated, Toast.LENGTH_SHORT).show();
            dialog.dismiss();

        }
    }


    /**
     * Either branch sets the resume label when hasResumeNormal reports true for the parsed id, and
     * the start label otherwise. Any exception, such as a null or non-numeric workoutId, is
     * swallowed, and the button keeps its current text.
     */
    public final void updateStartButtonText() {
        try {
            if (!isNormal) {
                if (database.hasResumeNormal(Integer.parseInt(workoutId))) {
                    startWorkoutButton.setText(getResources().getString(R.string.resume_workout));
                } else {
                    startWorkoutButton.setText(getResources().getString(R.string.start_workout));
                }
            } else {
                if (database.hasResumeNormal(Integer.parseInt(workoutId))) {
                    startWorkoutButton.setText(getResources().getString(R.string.resume_workout));
                } else {
                    startWorkoutButton.setText(getResources().getString(R.string.start_workout));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Dark mode is saved before setupWorkoutData reads the darkmode value for the placeholder
     * choice. The start button is re-enabled last, after a child screen such as StartExercise
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppUtils.saveDarkModePreference(this);
        setupWorkoutData();
        updateStartButtonText();
        setClickListeners();
        loadRecommendedImages();
        if (startWorkoutButton != null) {
            startWorkoutButton.setEnabled(true);
        }
    }

    /**
     * Kept as an empty handler so a view can consume clicks without any side effect.
     */
    public static void ignoreClick(View v) {
        // Does nothing; the overlay only swallows clicks.
    }

    // Custom DragCallback that never allows dragging.
    public class NoDragBehaviorCallback extends AppBarLayout.Behavior.DragCallback {

        @Override
        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
            // Returning false for every touch keeps the app bar from being dragged while the start
            // prompt covers the list.
            return false; // Preventing any drag behavior
        }
    }
}
