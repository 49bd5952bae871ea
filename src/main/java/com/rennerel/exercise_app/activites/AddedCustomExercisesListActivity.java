/*
 * Shows the exercises chosen for a custom workout as a list whose rows can be dragged into a new
 * order, and saves them either as a new named workout or as an update to one whose id and name sit
 * in preferences. onCreate sets up the database and views, builds the list by matching names from
 * the App's categories or favorites against the bundled exerciseData.json asset and the database,
 * and then attaches the click handlers. The App object is the shared state: its favorites, custom
 * workouts, categories and workouts lists carry selections between this screen and
 * CustomExercisesList, NewExercisesList and SelectImageActivity. An empty favorites list means a
 * new workout: save opens a name dialog, and the totals go into preferences before
 * SelectImageActivity opens or saveWorkout runs. A non-empty one means an update: save runs
 * finishWorkout on a single background thread, which rewrites the workout's exercise rows and
 * stats and then opens NewExercisesList.
 */
package com.rennerel.exercise_app.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.heightweight.AppUtils;
import app.heightweight.PreferenceStore;
import app.heightweight.PremiumAds;

import app.ui.list.ExerciseAdapter;

public class AddedCustomExercisesListActivity extends AppCompatActivity {

    public ItemTouchHelper.SimpleCallback itemTouchCallback;
    /**
     * Score given to the next inserted exercise row. saveExercisesToDatabase works it out from the
     * last stored row and leaves it at its previous value (0 at first) when the table is empty.
     */
    public int nextId;
    public App app;
    public boolean isSaved = false;
    public PreferenceStore prefs;
    public ImageView backButton;
    public WorkoutDbHelper database;
    /**
     * Id of the workout being updated, read from the customWorkoutId preference just before use;
     * saveExercisesToDatabase parses it as an int.
     */
    public String customWorkoutId;
    public TextView addMoreText;
    public TextView saveExerciseText;

    public Executor executor;

    public RecyclerView exerciseRecyclerView;

    /**
     * Sum of getDistanceKm() over the basic-exercise matches, set by computeWorkoutTotals and
     * stored as text in preferences or in the workout stats.
     */
    public double totalCalories = 0.0;
    public ArrayList<Exercise> allExercises;
    public ArrayList<Exercise> matchingExercises;
    /**
     * Rows where c_id = 2, refreshed in onResume; only its size is used, compared with the
     * customWorkoutCount preference.
     */
    public ArrayList<Exercise> customExercises;
    public ArrayList<Exercise> workoutExercises;

    /**
     * Scratch copy of App's favorites or custom workouts, used while the list is built.
     */
    public ArrayList<Exercise> cachedExercises = new ArrayList<>();
    public Exercise currentExercise = new Exercise();

    /**
     * Rows shown in the list, in display order; a drag swaps entries here, and both save paths
     * start from it.
     */
    public ArrayList<Exercise> selectedExercises = new ArrayList<>();
    /**
     * Filled by computeWorkoutTotals with one entry per database match and then handed to App as
     * its workouts; it is final, so it is cleared rather than replaced.
     */
    public final ArrayList<Exercise> expandedExercises = new ArrayList<>();

    public ArrayList<Exercise> savedWorkouts = new ArrayList<>();
    /**
     * Names to show, taken from App's categories or from the getSource() of each favorite.
     */
    public ArrayList<String> exerciseNames;
    /**
     * exerciseDuration and totalDuration are summed from getSets(), in the same unit as the value
     * stored per exercise.
     */
    public int exerciseDuration = 0, totalDuration = 0;
    /**
     * Goes from 0 to 1 once a save has started navigating away or an update has started. The
     * save button and the name dialog only act while it is 0, so repeat taps do nothing.
     */
    public int stepCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_added_custom_exercises_list);

        // initViews must run first: it opens the database and finds the views that
        // loadExerciseList and setClickListeners use.
        initViews();
        loadExerciseList();
        setClickListeners();

    }

    public final void initViews() {
        // One shared helper instance; an SQLException on open is only printed, so the screen still
        // opens.
        database = WorkoutDbHelper.getInstance(App.getInstance());
        try {
            database.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // One worker thread, so finishWorkout runs off the main thread and two runs never overlap.
        executor = Executors.newSingleThreadExecutor();
        app = (App) getApplicationContext();
        prefs = new PreferenceStore(AddedCustomExercisesListActivity.this);
        exerciseRecyclerView = findViewById(R.id.recycler_view_added_custom_exercises_list);
        backButton = findViewById(R.id.iv_back);
        addMoreText = findViewById(R.id.tv_add_more_exercise);
        saveExerciseText = findViewById(R.id.tv_save_exercise);
        try {
            // Any exception while loading the icon is swallowed so onCreate still completes.
            backButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_left, null));
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        customExercises = new ArrayList<>();
        // Runs on every return to the screen, so the size check in handleWorkoutNameSave sees the
        // current rows.
        customExercises = database.getWorkoutsWhere("c_id =2");
    }

    public final void setClickListeners() {
        saveExerciseText.setOnClickListener(this::onNextClicked);
        addMoreText.setOnClickListener(this::openCustomExercises);
        // The back icon takes the same two paths as the system back button in onBackPressed.
        backButton.setOnClickListener(this::openNewExercises);
    }

    public final void loadExerciseList() {
        exerciseNames = new ArrayList<>();

        // This local shadows the field; both refer to the application object.
        App app = (App) getApplicationContext();

        // An empty category list means the names must be rebuilt from favorites. The favorites are
        // then also stored as App's custom workouts and their sources as its categories, so a
        // later visit takes the else branch.
        if (app.getCategories().isEmpty()) {
            // Load exercises from favorites
            cachedExercises = new ArrayList<>();

            if (app.getFavorites() != null && !app.getFavorites().isEmpty()) {
                cachedExercises.addAll(app.getFavorites());
            }

            app.setCustomWorkouts(cachedExercises);

            if (cachedExercises != null && !cachedExercises.isEmpty()) {
                for (int i = 0; i < cachedExercises.size(); i++) {
                    exerciseNames.add(cachedExercises.get(i).getSource());
                }
            }

            app.setCategories(exerciseNames);

        } else if (app.getCategories() != null) {
            // Load exercises from existing category list
            exerciseNames.addAll(app.getCategories());
        }

        // The asset order, not the favorites order, sets the row order: each JSON entry whose Name
        // is among exerciseNames adds one row per database match, so a name with two matches shows
        // up twice.
        String jsonString = AppUtils.readAssetFile(this, "exerciseData.json");
        try {
            JSONArray jsonArray = new JSONArray(jsonString);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                if (exerciseNames.contains(jsonObject.getString("Name"))) {
                    final String exerciseName = jsonObject.getString("Name");
                    // The entry's id is the key for the basic-exercise lookup.
                    matchingExercises = database.getBasicExercises(jsonObject.getString("id"));

                    if (matchingExercises != null) {
                        for (int j = 0; j < matchingExercises.size(); j++) {
                            String preview = matchingExercises.get(j).getSound();

                            // Duration falls back to 30 unless a stored custom workout names this
                            // exercise.
                            exerciseDuration = 30; // Default

                            cachedExercises = new ArrayList<>();

                            // Copied again for every match, so it reflects App's current custom
                            // workouts.
                            if (app.getCustomWorkouts() != null) {
                                cachedExercises.addAll(app.getCustomWorkouts());
                            }

                            if (!cachedExercises.isEmpty()) {
                                // There is no break, so the last entry whose source or name equals
                                // the exercise wins. With custom workouts A (source Squat, 40
                                // sets) and B (name Squat, 60 sets), a Squat row gets 60.
                                for (int k = 0; k < cachedExercises.size(); k++) {
                                    if (exerciseName.equals(cachedExercises.get(k).getSource())) {
                                        exerciseDuration = cachedExercises.get(k).getSets();
                                    }
                                    if (exerciseName.equals(cachedExercises.get(k).getName())) {
                                        exerciseDuration = cachedExercises.get(k).getSets();
                                    }
                                }
                            } else {
                                exerciseDuration = 30;
                            }

                            selectedExercises.add(new Exercise(exerciseName, preview, exerciseDuration));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        exerciseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the selectedExercises list object as it is now, the same object the
        // drag callback below reorders.
        ExerciseAdapter adapter = new ExerciseAdapter(this, selectedExercises);
        exerciseRecyclerView.setAdapter(adapter);

        // Drag flags UP|DOWN and swipe flags 0: rows can be moved but never swiped away.
        itemTouchCallback = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPos = viewHolder.getAdapterPosition();
                int toPos = target.getAdapterPosition();

                // The data list is changed before notifyItemMoved, so the adapter sees the new
                // order when it rebinds.
                Collections.swap(selectedExercises, fromPos, toPos);

                recyclerView.getAdapter().notifyItemMoved(fromPos, toPos);
                // The list and the adapter are already updated here; the return value only decides
                // whether ItemTouchHelper goes on to call onMoved.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // No swipe action
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(exerciseRecyclerView);
    }

    private void onNextClicked(View view) {
        // A non-empty favorites list marks an update of an existing workout; an empty one marks a
        // new workout that first needs a name.
        if (!app.getFavorites().isEmpty()) {

            if (stepCount == 0) { // Prevent multiple taps from triggering repeatedly

                // An empty category list means nothing was chosen, so nothing is saved.
                if (app.getCategories().isEmpty()) {
                    Toast.makeText(AddedCustomExercisesListActivity.this, R.string.please_add_exercises, Toast.LENGTH_SHORT).show();
                } else {
                    // The single-thread executor runs queued finishWorkout calls one after
                    // another, never in parallel. The count is set on the tap, before the worker
                    // starts, so later taps on save are ignored.
                    stepCount++;
                    executor.execute(this::finishWorkout);
                }
            }

        } else {
            showWorkoutNameDialog();
        }
    }

    private void openCustomExercises(View view) {
        ArrayList<Exercise> favEmpty = new ArrayList<>();
        app.setCustomWorkouts(favEmpty);

        PremiumAds.dismissAdLoader(AddedCustomExercisesListActivity.this);

        // Both branches hand selectedExercises to CustomExercisesList through App and differ only
        // in request code: 12 when favorites hold entries, 11 otherwise. onActivityResult acts
        // only on 11.
        if (!app.getFavorites().isEmpty()) {
            app.setCustomWorkouts(selectedExercises);
            startActivityForResult(new Intent(AddedCustomExercisesListActivity.this, CustomExercisesList.class), 12);
        } else {
            app.setCustomWorkouts(selectedExercises);
            startActivityForResult(new Intent(AddedCustomExercisesListActivity.this, CustomExercisesList.class), 11);
        }

    }

    private void openNewExercises(View view) {
        ArrayList<Exercise> favEmpty = new ArrayList<>();
        app.setCustomWorkouts(favEmpty);

        PremiumAds.dismissAdLoader(AddedCustomExercisesListActivity.this);

        // New workout: back returns to the picker with the current selection. Existing workout:
        // App's favorites and custom workouts are cleared and NewExercisesList opens for the id
        // and name stored in preferences.
        if (app.getFavorites().isEmpty()) {
            app.setCustomWorkouts(selectedExercises);
            startActivityForResult(new Intent(AddedCustomExercisesListActivity.this, CustomExercisesList.class), 11);
        } else {
            customWorkoutId = prefs.getStringValue("customWorkoutId");
            String customWorkoutName = prefs.getStringValue("customWorkoutName");
            app.setFavorites(favEmpty);
            app.setCustomWorkouts(favEmpty);
            Intent activity2Intent = new Intent(AddedCustomExercisesListActivity.this, NewExercisesList.class);
            activity2Intent.putExtra("p_id_", customWorkoutId);
            activity2Intent.putExtra("p_name_", customWorkoutName);
            // With CLEAR_TOP, if NewExercisesList is already in the task, the activities above it,
            // this one included, are removed and that instance is brought forward.
            activity2Intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(activity2Intent, 12);
        }

    }

    public final void showWorkoutNameDialog() {
        // The dialog opens only while stepCount is 0, so once a save has begun navigating, a tap
        // opens no second dialog.
        if (stepCount == 0) {

            if (app.getCategories().isEmpty()) {
                Toast.makeText(this, getString(R.string.please_add_exercises), Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(AddedCustomExercisesListActivity.this);
                View dialogView = getLayoutInflater().inflate(R.layout.add_custom_exercises_dialog, null);
                builder.setView(dialogView);

                EditText dialog_enter_workout_name = dialogView.findViewById(R.id.enter_workout_name);
                TextView dialog_save_workout = dialogView.findViewById(R.id.tv_save_workout);
                TextView warning = dialogView.findViewById(R.id.text);
                TextView dialogCloseButton = dialogView.findViewById(R.id.close);

                AlertDialog alertDialog = builder.create();

                dialog_save_workout.setOnClickListener(v -> handleWorkoutNameSave(dialog_enter_workout_name,
                        warning, alertDialog, v));

                dialogCloseButton.setOnClickListener(v -> dismissDialog(alertDialog, v));

                // The window background is made transparent so only the inflated layout's own
                // background shows.
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialog.show();
            }
        }
    }

    private void handleWorkoutNameSave(EditText dialog_enter_workout_name, TextView warning, AlertDialog alertDialog, View view) {
        // Totals are computed before any branch so the preferences below get current values;
        // totalDuration here is the raw sum of getSets(), not minutes as in finishWorkout.
        computeWorkoutTotals();

        ArrayList<Exercise> favEmpty = new ArrayList<>();
        app.setCustomWorkouts(favEmpty);
        app.setCustomWorkouts(selectedExercises);

        // The name is trimmed before every check; a blank one shows a toast and leaves the dialog
        // open.
        if (!dialog_enter_workout_name.getText().toString().trim().isEmpty()) {
            savedWorkouts = database.getAllWorkouts();
            ArrayList<String> savedWorkoutName = new ArrayList<>();
            if (savedWorkouts != null && !savedWorkouts.isEmpty()) {
                for (int i = 0; i < savedWorkouts.size(); i++) {
                    savedWorkoutName.add(savedWorkouts.get(i).getTitle());
                }
            }

            // An exact, case-sensitive match against the titles of all stored workouts shows the
            // warning and keeps the dialog open for another name.
            if (savedWorkoutName.contains(dialog_enter_workout_name.getText().toString().trim())) {
                warning.setVisibility(View.VISIBLE);
            } else {

                // With ads enabled, or while customExercises has fewer rows than the
                // customWorkoutCount preference, SelectImageActivity opens with code 11, so its
                // RESULT_OK also closes this screen. Otherwise saveWorkout stores the same values
                // and starts no activity.
                if (PremiumAds.isAdsEnabled()) {
                    PremiumAds.showAdForRequest(AddedCustomExercisesListActivity.this, 800);
                    ArrayList<Exercise> favEmpty1 = new ArrayList<>();
                    app.setFavorites(favEmpty1);
                    stepCount++;
                    final Intent intent = new Intent(this, SelectImageActivity.class);
                    // Preference keys are case-sensitive: CustomWorkoutName is a different key
                    // from the customWorkoutName read in finishWorkout and openNewExercises.
                    prefs.setStringPreference("CustomWorkoutName", dialog_enter_workout_name.getText().toString().trim());
                    prefs.setIntPreference("CustomWorkoutTime", totalDuration);
                    prefs.setStringPreference("CustomWorkoutCal", String.valueOf(totalCalories));
                    startActivityForResult(intent, 11);
                } else {
                    // Still below the stored custom workout count
                    if (customExercises.size() < prefs.getIntValue("customWorkoutCount")) {
                        PremiumAds.showAdForRequest(AddedCustomExercisesListActivity.this, 800);
                        ArrayList<Exercise> favEmpty1 = new ArrayList<>();
                        app.setFavorites(favEmpty1);
                        stepCount++;
                        final Intent intent = new Intent(this, SelectImageActivity.class);
                        prefs.setStringPreference("CustomWorkoutName", dialog_enter_workout_name.getText().toString().trim());
                        prefs.setIntPreference("CustomWorkoutTime", totalDuration);
                        prefs.setStringPreference("CustomWorkoutCal", String.valueOf(totalCalories));
                        startActivityForResult(intent, 11);
                    } else {
                        saveWorkout(dialog_enter_workout_name.getText().toString().trim());
                    }
                }

                // Reached on both non-duplicate branches, so the dialog closes whichever path
                // saved.
                alertDialog.dismiss();
            }
        } else {
            Toast.makeText(AddedCustomExercisesListActivity.this, R.string.please_enter_name, Toast.LENGTH_SHORT).show();
        }
    }

    public static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Clears App's favorites and stores the name, the raw duration and the calories under the same
     * keys as the SelectImageActivity branch; it leaves stepCount at 0 and starts no activity
     * itself.
     */
    public final void saveWorkout(String workoutName) {
        ArrayList<Exercise> favEmpty1 = new ArrayList<>();
        app.setFavorites(favEmpty1);
        prefs.setStringPreference("CustomWorkoutName", workoutName);
        prefs.setIntPreference("CustomWorkoutTime", totalDuration);
        prefs.setStringPreference("CustomWorkoutCal", String.valueOf(totalCalories));

        PremiumAds.showAdIfEnabled(AddedCustomExercisesListActivity.this, "Custom Exercises");
    }

    /**
     * Writes one workout-exercise row for each database match of each entry in App's workouts,
     * which computeWorkoutTotals must fill first. It replaces selectedExercises with a copy of
     * that list and needs customWorkoutId to be set.
     */
    public final void saveExercisesToDatabase() {
        App app = (App) getApplicationContext();

        selectedExercises = new ArrayList<>();

        if (app.getWorkouts() != null && !app.getWorkouts().isEmpty()) {
            selectedExercises.addAll(app.getWorkouts());
        }

        // One Exercise object is filled and passed to insertWorkoutExercise for every row; each
        // field is set again before each insert.
        currentExercise = new Exercise();

        if (selectedExercises != null && !selectedExercises.isEmpty()) {
            for (int i = 0; i < selectedExercises.size(); i++) {
                int time = selectedExercises.get(i).getSets();
                String detail = selectedExercises.get(i).getDetail();
                String exerciseName = selectedExercises.get(i).getName();

                // getDetail() of each workouts entry is the key for the basic-exercise lookup.
                matchingExercises = database.getBasicExercises(detail);

                if (matchingExercises != null && !matchingExercises.isEmpty()) {
                    for (int j = 0; j < matchingExercises.size(); j++) {
                        allExercises = new ArrayList<>();
                        // Read again before each insert, so nextId comes from the table as it
                        // stands at that moment.
                        allExercises = database.getAllWorkoutExercises();

                        // Next id follows the score of the last stored row
                        if (allExercises != null && !allExercises.isEmpty()) {
                            int min = allExercises.size() - 1;
                            // The loop runs exactly once, with k equal to the size: for 5 rows min
                            // is 4, k takes only 5, and nextId becomes the score at index 4 plus
                            // 1.
                            for (int k = allExercises.size(); k > min; k--) {
                                nextId = allExercises.get(k - 1).getScore() + 1;
                            }
                        }

                        currentExercise.setScore(nextId);
                        currentExercise.setStreak(matchingExercises.get(j).getStreak());
                        // The duration is stored as text.
                        currentExercise.setSets(String.valueOf(time));
                        currentExercise.setDifficulty(10);
                        currentExercise.setIsCompleted("FALSE");
                        // customWorkoutId must hold a decimal integer; anything else makes
                        // Integer.parseInt throw NumberFormatException and stops the save.
                        currentExercise.setReps(Integer.parseInt(customWorkoutId));
                        currentExercise.setSummary(exerciseName);
                        currentExercise.setPreviewText(matchingExercises.get(j).getPreviewText());
                        currentExercise.setShortName(matchingExercises.get(j).getShortName());
                        currentExercise.setGuideUrl(matchingExercises.get(j).getGuideUrl());
                        currentExercise.setHelpText(matchingExercises.get(j).getHelpText());
                        currentExercise.setAltText(matchingExercises.get(j).getAltText());
                        currentExercise.setImagePath(matchingExercises.get(j).getImagePath());
                        currentExercise.setSound(matchingExercises.get(j).getSound());
                        currentExercise.setColor(matchingExercises.get(j).getColor());
                        currentExercise.setDistanceKm(matchingExercises.get(j).getDistanceKm());
                        currentExercise.setExtra(matchingExercises.get(j).getExtra());
                        currentExercise.setThemeName("TRUE");
                        currentExercise.setDuration(0);
                        currentExercise.setRestSeconds(1);
                        currentExercise.setSortOrder(0);
                        currentExercise.setCategory("Custom");

                        database.insertWorkoutExercise(currentExercise);
                    }
                }
            }
        }
    }

    /**
     * Sums getSets() into totalDuration and getDistanceKm() of every basic-exercise match into
     * totalCalories. expandedExercises starts empty each time; each match adds one entry to it, and it
     * becomes App's workouts.
     */
    public final void computeWorkoutTotals() {
        App app = (App) getApplicationContext();

        workoutExercises = new ArrayList<>();
        // App's workouts are emptied first; if selectedExercises is null they stay empty, because
        // the final setWorkouts is skipped.
        app.setWorkouts(workoutExercises);
        totalCalories = 0.0;
        totalDuration = 0;
        expandedExercises.clear();

        if (selectedExercises != null) {
            if (!selectedExercises.isEmpty()) {
                for (int i = 0; i < selectedExercises.size(); i++) {
                    // Example: selected rows with 30 and 45 sets give totalDuration 75. If the
                    // first has two matches with getDistanceKm 1.5 and 2.0 and the second one
                    // match with 3.0, totalCalories is 6.5 and expandedExercises holds 3 entries.
                    int duration = selectedExercises.get(i).getSets();
                    totalDuration += duration;

                    // The asset is read and parsed again for each selected exercise, inside the
                    // loop.
                    String jsonString = AppUtils.readAssetFile(this, "exerciseData.json");

                    try {
                        JSONArray jsonArray = new JSONArray(jsonString);
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(j);

                            // Matching is by exact name against each entry's Name.
                            if (selectedExercises.get(i).getName().equals(jsonObject.getString("Name"))) {
                                workoutExercises = database.getBasicExercises(jsonObject.getString("id"));

                                if (workoutExercises != null && !workoutExercises.isEmpty()) {
                                    for (int k = 0; k < workoutExercises.size(); k++) {
                                        double calories = workoutExercises.get(k).getDistanceKm();
                                        totalCalories += calories;

                                        expandedExercises.add(new Exercise(
                                                selectedExercises.get(i).getName(),
                                                jsonObject.getString("id"),
                                                duration
                                        ));
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            app.setWorkouts(expandedExercises);
        }
    }

    public final void finishWorkout() {
        AppUtils.showLoader(AddedCustomExercisesListActivity.this);
        // The id and name come from preferences, not from this screen's fields;
        // saveExercisesToDatabase below needs the id.
        customWorkoutId = prefs.getStringValue("customWorkoutId");
        String workoutName = prefs.getStringValue("customWorkoutName");

        // The workout's old rows are deleted first, so the rows inserted by
        // saveExercisesToDatabase replace them rather than add to them.
        database.deleteWorkoutExercises(customWorkoutId);

        // Fills App's workouts, which saveExercisesToDatabase reads, so it must come before that
        // call.
        computeWorkoutTotals();

        // Keeps the whole minutes: 150 gives 2, and 3720 gives 62.
        int minutes = totalDuration;
        minutes = minutes / 60;
        // totalDuration holds minutes from here on, until computeWorkoutTotals resets it.
        totalDuration = minutes;
        currentExercise = new Exercise();
        currentExercise.setMinutes(totalDuration);
        // Calories go in as text through setThumbnail; updateWorkoutStats saves the minutes and
        // calories to the workout.
        currentExercise.setThumbnail(String.valueOf(totalCalories));
        database.updateWorkoutStats(customWorkoutId, currentExercise);

        saveExercisesToDatabase();

        // One new empty list becomes selectedExercises, favorites and custom workouts at once, and
        // categories are emptied, so the next loadExerciseList takes its rebuild branch.
        selectedExercises = new ArrayList<>();
        app.setFavorites(selectedExercises);
        app.setCustomWorkouts(selectedExercises);
        exerciseNames = new ArrayList<>();
        app.setCategories(exerciseNames);

        final Intent intent = new Intent(AddedCustomExercisesListActivity.this, NewExercisesList.class);
        intent.putExtra("p_id_", customWorkoutId);
        intent.putExtra("p_name_", workoutName);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The screen work runs on the main thread, after the loader that showLoader posted.
        runOnUiThread(() -> {
            PremiumAds.dismissAdLoader(AddedCustomExercisesListActivity.this);

            // Request code 12 gets no handling in onActivityResult.
            startActivityForResult(intent, 12);
            AppUtils.dismissLoader();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 11 with RESULT_OK is acted on: the startover extra, if present, is passed
        // back and this screen finishes, handing the result on to the screen that started it.
        // Other codes or results leave the screen open.
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {

                final Intent resultIntent = new Intent();

                if (data != null && data.getStringExtra("startover") != null) {
                    resultIntent.putExtra("startover", data.getStringExtra("startover"));
                }

                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {

        PremiumAds.dismissAdLoader(AddedCustomExercisesListActivity.this);

        if (app.getFavorites().isEmpty()) {
            ArrayList<Exercise> favEmpty2 = new ArrayList<>();
            app.setCustomWorkouts(favEmpty2);
            app.setCustomWorkouts(selectedExercises);
            startActivityForResult(new Intent(AddedCustomExercisesListActivity.this, CustomExercisesList.class), 11);
        } else {
            customWorkoutId = prefs.getStringValue("customWorkoutId");
            String customWorkoutName = prefs.getStringValue("customWorkoutName");
            ArrayList<Exercise> favEmpty2 = new ArrayList<>();
            app.setFavorites(favEmpty2);
            app.setCustomWorkouts(favEmpty2);
            Intent activity2Intent = new Intent(AddedCustomExercisesListActivity.this, NewExercisesList.class);
            activity2Intent.putExtra("p_id_", customWorkoutId);
            activity2Intent.putExtra("p_name_", customWorkoutName);
            activity2Intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(activity2Intent, 12);
        }

    }
}
