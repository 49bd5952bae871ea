/*
 * Shows a two-column grid of workout image URLs and records the tapped one through a selection
 * callback. On Done, the screen takes one of two paths. When the app-wide favorites list is
 * non-empty, it edits an existing workout: it writes the new picture to that workout and returns
 * to NewExercisesList. Otherwise it saves a new custom workout and copies its exercises, on a
 * single background thread. selectedImage, nextCustomId, database and prefs are shared between
 * these steps, and initViews must run before the other init methods because it opens the database,
 * creates the executor and finds the views. The static invoke methods let listener and runnable
 * classes from another package reach this activity's private methods.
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
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.heightweight.AppUtils;
import app.heightweight.PreferenceStore;
import app.heightweight.PremiumAds;

import app.ui.list.SelectImageAdapter;
import listeners.SelectImageSelectionCallbackListener;
import listeners.SelectImageDoneClickListener;
import listeners.SelectImageBackClickListener;
import listeners.SelectImageSaveWorkoutRunnable;

/**
 * The public fields are read and written both by this activity and by the helper listener classes,
 * so renaming or re-typing any of them affects those classes too.
 */
public class SelectImageActivity extends AppCompatActivity {

    public RecyclerView imageRecyclerView;//grid of selectable workout images
    public TextView doneTextView;//done button
    public ImageView backImageView;
    public Executor executor; //runs the workout saving off the main thread
    public PreferenceStore prefs;
    public ArrayList<String> imageUrls = new ArrayList<>();
    public String selectedImage = null;//url of the selected image
    public String workoutId = null;//Id of workout
    public String workoutImage = null;//current image of the workout
    /**
     * Stays 1000 unless the last stored workout has a rating above 999. initDoneButton sets it
     * before any click, and it becomes both the new workout's custom id and the reps value of
     * every exercise copied for it.
     */
    public int nextCustomId = 1000;//custom id initial value

    public WorkoutDbHelper database;
    public ArrayList<Exercise> exerciseList;
    public int workoutMinutes = 0;//workout minutes of custom workout
    public double calories = 0;//calories of custom workout
    /**
     * Used as the first exercise id only when the workout exercise table is empty; otherwise it is
     * replaced by the last row's score plus one before each insert.
     */
    public int nextExerciseId = 1395;
    public Exercise currentExercise;
    public ArrayList<Exercise> matchedExercises;
    public ArrayList<Exercise> selectedExercises = new ArrayList<>();//array list that has new workout exercise
    public ArrayList<Exercise> workoutExercises = new ArrayList<>();//array list that has the workouts matching the workout id
    /**
     * Incremented on the first Done click and never reset in this class, so Done acts at most once
     * per activity instance and later clicks do nothing.
     */
    public int clickGuard = 0;//for preventing multiple clicks

    /**
     * Each bridge forwards straight to the instance method, so it runs on whatever thread calls
     * it.
     */
    public static void invokeSetSelectedImage(SelectImageActivity activity, String image) {
        activity.setSelectedImage(image);
    }

    public static void invokeProceedToExercises(SelectImageActivity activity, View view) {
        activity.onDoneClicked(view);
    }

    /**
     * Despite its name, this bridge runs the back-arrow handling in onBackClicked.
     */
    public static void invokeOpenNewExercises(SelectImageActivity activity, View view) {
        activity.onBackClicked(view);
    }

    public static void invokeSaveWorkout(SelectImageActivity activity) {
        activity.saveWorkout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views. initViews also opens the
        // database and creates the executor, which initImageUrls and initDoneButton rely on, so
        // the calls below must keep this order.
        setContentView(R.layout.activity_select_image);

        //initialize all the views
        initViews();

        //initialize all the image urls
        initImageUrls();

        //initialize done button click listener
        initDoneButton();

        // Set the click listeners of the ImageView (back arrow)
        backImageView.setOnClickListener(new SelectImageBackClickListener(this));

    }


    @Override
    public void onResume() {
        super.onResume();
        AppUtils.saveDarkModePreference(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check the request code to identify the result
        if (requestCode == 11 && resultCode == RESULT_OK) {
            // Only request code 11, the code used when AddedCustomExercisesListActivity is opened
            // from the back handlers, is acted on. An OK result is passed up with the "startover"
            // extra copied only when present, and this screen closes; results for request 12 are
            // ignored here.
            Intent resultIntent = new Intent();
            if(data != null && data.getStringExtra("startover")!= null){
                resultIntent.putExtra("startover", data.getStringExtra("startover"));
            }
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    // Done button: updates the picture of an existing workout or saves a new custom workout
    private void onDoneClicked(View view) {

        if (clickGuard == 0) {
            clickGuard++;
            App app = (App) getApplicationContext();
            // A non-empty favorites list marks edit mode. Here only the picture of the workout
            // named by the "p_id" extra is changed, and no new rows are inserted.
            if (!app.getFavorites().isEmpty()) {

                // This local shadows the workoutId field, so the id is read from the intent again
                // rather than taken from initImageUrls.
                String workoutId = getIntent().getStringExtra("p_id");
                // The fresh Exercise only carries the picture value that updateWorkoutPicture
                // writes for this workout id.
                Exercise workoutItems = new Exercise();
                workoutItems.setWorkoutImage(selectedImage);

                database.updateWorkoutPicture(workoutId,workoutItems);

                String customWorkoutId = prefs.getStringValue("customWorkoutId");
                String customWorkoutName = prefs.getStringValue("customWorkoutName");
                ArrayList<Exercise> emptyList = new ArrayList<>();
                // The app-wide custom workouts, workouts and favorites are all emptied before
                // leaving, so the next screen starts from cleared lists.
                app.setCustomWorkouts(emptyList);
                app.setWorkouts(emptyList);
                app.setFavorites(emptyList);


                Intent someIntent = new Intent(this, NewExercisesList.class);
                someIntent.putExtra("p_id_", customWorkoutId);
                someIntent.putExtra("p_name_", customWorkoutName);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing NewExercisesList in the task is
                // brought forward and the activities above it are removed, rather than a second
                // copy being stacked.
                someIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(someIntent,12);
            } else {
                // A new workout is saved on the single-thread executor so the database inserts run
                // off the main thread.
                executor.execute(new SelectImageSaveWorkoutRunnable(this));
            }
        }
    }


    // Method to set the selected image position
    private void setSelectedImage(String selectedImage) {
        this.selectedImage = selectedImage;
    }


    // Method to initialize views
    public final void initViews() {
        // The helper is obtained with the application instance. A SQLException from openDatabase
        // is only printed, and execution continues to the queries below.
        database = WorkoutDbHelper.getInstance(App.getInstance());
        try {
            database.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // A single-thread executor runs submitted saves one at a time in submission order.
        executor = Executors.newSingleThreadExecutor();
        prefs = new PreferenceStore(SelectImageActivity.this);
        imageRecyclerView = findViewById(R.id.recycler_view_image_list);
        doneTextView = findViewById(R.id.tv_done_exercise);
        backImageView = findViewById(R.id.iv_back);
        try {
            // If the drawable cannot be loaded, the exception is swallowed and the view keeps
            // whatever image the layout gave it.
            backImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_left, null));

        } catch (Exception ignored) {
        }

    }

    // Method to initialize doneButton
    public final void initDoneButton() {

        exerciseList = new ArrayList<>();
        exerciseList = database.getAllWorkouts();

        if (exerciseList != null && !exerciseList.isEmpty()) {
            // start is size-1 and end is size, so the loop body runs exactly once and looks only
            // at the last workout. For example, a last rating of 1004 sets nextCustomId to 1005,
            // while a last rating of 12 leaves it at 1000; an empty or null list also leaves 1000.
            int start = exerciseList.size() - 1;
            int end = exerciseList.size();
            for (int i = end; i > start; i--) {
                int incr = exerciseList.get(i - 1).getRating();
                if (incr > 999) {
                    incr = incr + 1;
                    nextCustomId = incr;
                }
            }
        }
        // The listener is attached only after nextCustomId is computed, so a click can never see
        // the unadjusted default.
        doneTextView.setOnClickListener(new SelectImageDoneClickListener(this));
    }

    // Handles the back arrow click and returns to the previous exercise list
    private void onBackClicked(View v) {
        // Unlike onBackPressed, this handler does not call finish in the edit branch, so this
        // screen stays in the stack behind NewExercisesList unless the clear-top flag removes it.
        App app = (App) getApplicationContext();
        PremiumAds.dismissAdLoader(this);
        if (!app.getFavorites().isEmpty()) {
            String customWorkoutId = prefs.getStringValue("customWorkoutId");
            String customWorkoutName = prefs.getStringValue("customWorkoutName");
            app.setFavorites(new ArrayList<>());

            Intent someIntent = new Intent(this, NewExercisesList.class);
            someIntent.putExtra("p_id_", customWorkoutId);
            someIntent.putExtra("p_name_", customWorkoutName);
            someIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(someIntent,12);
        } else {
            // In create mode, the cleared lists are sent back and the custom exercise list is
            // opened with request 11; its OK result later closes this screen through
            // onActivityResult.
            ArrayList<Exercise> emptyList = new ArrayList<>();
            app.setFavorites(emptyList);
            app.setWorkouts(emptyList);
            Intent someIntent = new Intent(SelectImageActivity.this, AddedCustomExercisesListActivity.class);
            startActivityForResult(someIntent,11);
        }


    }

    /**
     * super.onBackPressed is not called. In create mode the screen therefore stays open until
     * request 11 returns OK, while edit mode finishes it explicitly right after starting
     * NewExercisesList.
     */
    @Override
    public void onBackPressed() {

        App app = (App) getApplicationContext();
        PremiumAds.dismissAdLoader(this);
        if (!app.getFavorites().isEmpty()) {
            String customWorkoutId = prefs.getStringValue("customWorkoutId");
            String customWorkoutName = prefs.getStringValue("customWorkoutName");
            app.setFavorites(new ArrayList<>());

            Intent someIntent = new Intent(this, NewExercisesList.class);
            someIntent.putExtra("p_id_", customWorkoutId);
            someIntent.putExtra("p_name_", customWorkoutName);
            someIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(someIntent,12);
            finish();
        } else {
            ArrayList<Exercise> emptyList = new ArrayList<>();
            app.setWorkouts(emptyList);
            app.setFavorites(emptyList);
            Intent someIntent = new Intent(SelectImageActivity.this, AddedCustomExercisesListActivity.class);
            startActivityForResult(someIntent,11);
        }
    }

    // Saves the new custom workout with its exercises and closes the screen
    public final void saveWorkout() {

        // Show the loader
        AppUtils.showLoader(this);

        App app = (App) getApplicationContext();

        // The order matters. saveCustomWorkout inserts the workout row with nextCustomId, then
        // copyExercisesToCustom stores that same value as the reps of every copied exercise, which
        // links the exercises to the new workout.
        saveCustomWorkout();
        copyExercisesToCustom();

        // After saving, the selection list and the image list are replaced with new empty lists,
        // and those are passed to the app-wide setters so no state from this workout carries into
        // the next screen.
        selectedExercises = new ArrayList<>();
        app.setWorkouts(selectedExercises);
        app.setCustomWorkouts(selectedExercises);
        app.setFavorites(selectedExercises);
        imageUrls = new ArrayList<>();
        app.setCategories(imageUrls);

        // Set result OK and finish the activity
        setResult(RESULT_OK, new Intent());

        // Dismiss the loader
        AppUtils.dismissLoader();

        // Finish the activity
        finish();
    }


    // This method replicates the exercises from the selected workout to the custom workout list.
    public final void copyExercisesToCustom() {

        // Each exercise in the app's workouts list becomes one or more rows: one insert per basic
        // exercise whose detail matches, all tagged as custom and linked by nextCustomId.
        int seconds;
        String name, detail;

        App app = (App) getApplicationContext();

        // selectedExercises starts empty and is only refilled here, so after this step it holds
        // exactly the app's current workouts.
        if (app.getWorkouts() != null && !app.getWorkouts().isEmpty()) {
            selectedExercises.addAll(app.getWorkouts());
        }

        // One Exercise instance is reused for every insert. Each pass overwrites all the fields
        // set below before calling insertWorkoutExercise.
        currentExercise = new Exercise();

        if (selectedExercises != null && !selectedExercises.isEmpty()) {

            for (int i = 0; i < selectedExercises.size(); i++) {
                // The sets value of the selected exercise is treated as its seconds and ends up as
                // text in the group id.
                seconds = selectedExercises.get(i).getSets();
                detail = selectedExercises.get(i).getDetail();
                name = selectedExercises.get(i).getName();

                // Basic exercises are matched by the selected exercise's detail text. No match
                // means nothing is inserted for that entry.
                matchedExercises = database.getBasicExercises(detail);
                if (matchedExercises != null && !matchedExercises.isEmpty()) {

                    int start, end;
                    for (int j = 0; j < matchedExercises.size(); j++) {
                        exerciseList = new ArrayList<>();
                        // The table is read again before every insert, so the new id is always one
                        // more than the score of the row the query returns last at that moment.
                        // For example, a last score of 1400 gives 1401. The inner loop, like the
                        // one in initDoneButton, runs once and looks only at that last row.
                        exerciseList = database.getAllWorkoutExercises();
                        if (exerciseList != null && !exerciseList.isEmpty()) {
                            start = exerciseList.size() - 1;
                            end = exerciseList.size();

                            int incr;
                            for (int k = end; k > start; k--) {
                                incr = exerciseList.get(k - 1).getScore() + 1;
                                nextExerciseId = incr;
                            }
                        }

                        // If the table is empty, nextExerciseId keeps its earlier value: 1395 on
                        // first use, or the id from the previous pass.
                        currentExercise.setScore(nextExerciseId);
                        currentExercise.setStreak(matchedExercises.get(j).getStreak());
                        // The selected exercise's seconds are stored as text in the group id.
                        currentExercise.setGroupId(String.valueOf(seconds));
                        // Type 10, active "FALSE", theme name "TRUE", category "Custom", duration
                        // 0, rest 1 and position 0 are fixed for every copied row. Only the id,
                        // seconds, custom id, name and the fields copied from the matched basic
                        // exercise vary.
                        currentExercise.setType(10);
                        currentExercise.setActive("FALSE");
                        // This reps value equals the custom id given to the workout row in
                        // saveCustomWorkout.
                        currentExercise.setReps(nextCustomId);
                        currentExercise.setSummary(name);
                        currentExercise.setPreviewText(matchedExercises.get(j).getPreviewText());
                        currentExercise.setShortName(matchedExercises.get(j).getShortName());
                        currentExercise.setGuideUrl(matchedExercises.get(j).getGuideUrl());
                        currentExercise.setHelpText(matchedExercises.get(j).getHelpText());
                        currentExercise.setAltText(matchedExercises.get(j).getAltText());
                        currentExercise.setImagePath(matchedExercises.get(j).getImagePath());
                        currentExercise.setSound(matchedExercises.get(j).getSound());
                        currentExercise.setColor(matchedExercises.get(j).getColor());
                        currentExercise.setDistanceKm(matchedExercises.get(j).getDistanceKm());
                        currentExercise.setExtra(matchedExercises.get(j).getExtra());
                        currentExercise.setThemeName("TRUE");
                        currentExercise.setDuration(0);
                        currentExercise.setRestSeconds(1);
                        currentExercise.setPosition(0);
                        currentExercise.setCategory("Custom");

                        database.insertWorkoutExercise(currentExercise);
                    }
                }

            }
        }
    }


    /**
     * Builds the single workout row for the new custom workout from stored preferences, the chosen
     * image and nextCustomId, then inserts it.
     */
    public final void saveCustomWorkout() {
        String level;
        String customWorkoutName = prefs.getStringValue("CustomWorkoutName");
        String customLevelName = prefs.getCustomLevel();
        level = customLevelName;
        // The integer division below drops leftover seconds, so 3930 s also gives 65 minutes, and
        // anything under 60 s gives 0.
        int seconds = prefs.getIntValue("CustomWorkoutTime");
        // Calories are parsed only when the stored text is non-empty; otherwise the field keeps
        // its earlier value, which is 0 at first. Double.parseDouble throws NumberFormatException
        // for text that is not a number.
        if (!prefs.getStringValue("CustomWorkoutCal").equals("")) {
            calories = Double.parseDouble(prefs.getStringValue("CustomWorkoutCal"));
        }
        // The stored time is in seconds. Example: 3900 s gives 3900 / 60 = 65 minutes.
        workoutMinutes = seconds / 60;
        currentExercise = new Exercise();
        currentExercise.setCustomId(nextCustomId);
        currentExercise.setWorkoutName(customWorkoutName);
        // The calorie amount is stored through setDistanceKm, while setCalories below always
        // receives the constant 2.
        currentExercise.setDistanceKm(calories);
        currentExercise.setMinutes(workoutMinutes);
        currentExercise.setCustomLevel(level);
        currentExercise.setWorkoutImage(selectedImage);
        currentExercise.setCategory("Custom");
        currentExercise.setCompleted(0);
        currentExercise.setCalories(2);
        currentExercise.setDuration(0);
        database.insertWorkout(currentExercise);

    }

    // This method initializes the image URLs for different workout types and sets up a RecyclerView with a SelectImageAdapter
    public final void initImageUrls() {
        /*
         * Exercise Image urls
         * */
        String baseUrl = PremiumAds.getStorageBaseUrl() + "/images/workout/";

        // The entries are already URL-encoded and are appended unchanged. Their order here is the
        // order of the grid, two images per row.
        imageUrls.add(baseUrl + "3%20fast%20and%20classic-min.png");
        imageUrls.add(baseUrl + "4%20fast%20abs%20workout-min.png");
        imageUrls.add(baseUrl + "5%20sweat%20it%20for%20burn-min.png");
        imageUrls.add(baseUrl + "6%20toned%20arm-min.png");
        imageUrls.add(baseUrl + "7%20sexy%20legs-min.png");
        imageUrls.add(baseUrl + "8%20better%20back-min.png");
        imageUrls.add(baseUrl + "9%20-hitt%2010%20minutes-min.png");
        imageUrls.add(baseUrl + "10%20body%20Hiit-Tabata-min.png");
        imageUrls.add(baseUrl + "11%20hiit%2020%20minutes-min.png");
        imageUrls.add(baseUrl + "12%20workout%204%20women-min.png");
        imageUrls.add(baseUrl + "14%20fast%20workout%20butt-min.png");
        imageUrls.add(baseUrl + "15%20power%20pump-min.png");
        imageUrls.add(baseUrl + "16%20aerobics-beginners-min.png");
        imageUrls.add(baseUrl + "17%20abs%20for%20begginers-min.png");
        imageUrls.add(baseUrl + "18%20beach%20body-min.png");
        imageUrls.add(baseUrl + "19%20slow%20burn%20fitness-min.png");
        imageUrls.add(baseUrl + "20%20fat%20burn%20exercise-min.png");
        imageUrls.add(baseUrl + "21%20butt%20shaper-min.png");
        imageUrls.add(baseUrl + "23%20blast%20your%20butts-min.png");
        imageUrls.add(baseUrl + "24%20gym%20core%20trainer-min.png");
        imageUrls.add(baseUrl + "25%20ab%20blaster%20workout-min.png");
        imageUrls.add(baseUrl + "30%20fast%20burn%20hit-min.png");
        imageUrls.add(baseUrl + "31%20complete%20body-min.png");
        imageUrls.add(baseUrl + "96%20easy%20fast%20workout-min.png");
        imageUrls.add(baseUrl + "99%20100%20calories%20burn-min.png");
        imageUrls.add(baseUrl + "100%20angel%20like%20body-min.png");
        imageUrls.add(baseUrl + "101%20morning%20stretching-min.png");
        imageUrls.add(baseUrl + "102%20before%20sleep%20stretch-min.png");
        imageUrls.add(baseUrl + "105%20fast%20butt%20workout-min.png");
        imageUrls.add(baseUrl + "115%20sample%20warm%20up-min.png");
        imageUrls.add(baseUrl + "116%20stretch%20it%20in%20office-min.png");
        imageUrls.add(baseUrl + "117%20easy%20core%20workout-min.png");
        imageUrls.add(baseUrl + "118%20lets%20jump-min.png");
        imageUrls.add(baseUrl + "119%20push%20up-min.png");
        imageUrls.add(baseUrl + "120%20squats%20for%20begginers-min.png");
        imageUrls.add(baseUrl + "122%20balance%20your%20body-min.png");
        imageUrls.add(baseUrl + "125%20leg%20shaper-min.png");
        imageUrls.add(baseUrl + "126%20butt%20workout-min.png");
        imageUrls.add(baseUrl + "128%20fast%20legs%20workout-min.png");
        imageUrls.add(baseUrl + "129%20get%20pumped-min.png");
        imageUrls.add(baseUrl + "130%20body%20bulding-min.png");
        imageUrls.add(baseUrl + "131%20core%20excercises-min.png");
        imageUrls.add(baseUrl + "132%20plank%20challenge-min.png");
        imageUrls.add(baseUrl + "victoria%20secret%20abs%20133-min.png");
        imageUrls.add(baseUrl + "shape%20and%20tone%20up%20134-min.png");
        imageUrls.add(baseUrl + "135%20angel%20butt-min.png");
        imageUrls.add(baseUrl + "136%20thighs%20%26%20butt-min.png");
        imageUrls.add(baseUrl + "fast%20glutes%20workout%20137-min.png");
        imageUrls.add(baseUrl + "skinnier%20arms%20147-min.png");
        imageUrls.add(baseUrl + "149%20whole%20body%20chair-min.png");
        imageUrls.add(baseUrl + "150%20box%20box-min.png");
        imageUrls.add(baseUrl + "154%20flat%20stomach-min.png");
        imageUrls.add(baseUrl + "155%20beach%20ready%20abs-min.png");
        imageUrls.add(baseUrl + "156%20workout%20for%20abs-min.png");
        imageUrls.add(baseUrl + "157%20core%20and%20abs%20workout-min.png");
        imageUrls.add(baseUrl + "158-fast%20arms%20workout-min.png");
        imageUrls.add(baseUrl + "fast%20burn%20%20no%20jump%20159-min.png");
        imageUrls.add(baseUrl + "160%20hit%2015%20minutes%20workout-min.png");
        imageUrls.add(baseUrl + "161%20tabata%20burpees-min.png");
        imageUrls.add(baseUrl + "162%20arms%20workout-min.png");
        imageUrls.add(baseUrl + "163%20tight%20core%20%26%20arms-min.png");
        imageUrls.add(baseUrl + "164%20THigh%20fat%20workout-min.png");
        imageUrls.add(baseUrl + "165%20lower%20body%20floor-min.png");
        imageUrls.add(baseUrl + "166%20beach%20ready%20body-min.png");


        App app = (App) getApplicationContext();
        // In edit mode, the workout's current picture is looked up so the grid can show it. Rows
        // count only when their rating, as text, equals the "p_id" extra, and if several match,
        // the last one wins. In create mode, or with no match, workoutImage stays null.
        if (!app.getFavorites().isEmpty()) {
            workoutId = getIntent().getStringExtra("p_id");
            workoutExercises = database.getWorkoutsWhere(workoutId);
            if (workoutExercises != null) {
                for (int i = 0; i < workoutExercises.size(); i++) {
                    if (workoutId.equals(String.valueOf(workoutExercises.get(i).getRating()))) {
                        workoutImage = workoutExercises.get(i).getPicture();
                    }
                }
            }
        }
        // The adapter receives the URL list and the current picture, which is null when a new
        // workout is being created.
        SelectImageAdapter adapter = new SelectImageAdapter(SelectImageActivity.this, imageUrls, workoutImage);
        // A span count of 2 lays the images out in two columns.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(SelectImageActivity.this, 2));
        imageRecyclerView.setAdapter(adapter);
        // The adapter's first bind hands on the current picture (or the first image), so Done
        // before a tap keeps it.
        adapter.setListener(new SelectImageSelectionCallbackListener(this));


    }
}
