/*
 * Walks the custom-workout flow through its screens: focus parts and level, exercise choice,
 * naming, picture choice. It then reads the stored rows back through WorkoutDbHelper. Each screen
 * is started with the intent the previous one launched, taken and checked by next(), so the chain
 * follows the request codes 11 and 12 the screens use. State passes between screens through App
 * (setCategories, setFavorites, setCustomWorkouts) and PreferenceStore. create() bundles the save
 * and picture steps so a test can make a workout in one call. Setting executor to Runnable::run
 * makes the background saves run inline; one test queues them instead and runs them on another
 * thread.
 */
package com.rennerel.exercise_app.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.heightweight.AppUtils;
import app.heightweight.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class CustomizedWorkoutsActivityTest {
    WorkoutDbHelper db;
    PreferenceStore prefs;

    @Before
    public void open() {
        // Each test gets its own helper and preference store, read by the screens under test
        // through the same App instance.
        WorkoutDbHelper.instance = null; // the helper is process-wide: each test has new files
        db = WorkoutDbHelper.getInstance(App.getInstance());
        prefs = new PreferenceStore(App.getInstance());
    }

    @After
    public void close() {
        // The next test's open() drops the singleton, so closing here releases this test's
        // database before a new helper is made.
        db.close();
    }

    /**
     * Idles the main looper so pending adapter updates apply, then measures and lays the list out
     * at a fixed 1080 by 5000 px. Without a layout pass findViewHolderForAdapterPosition returns
     * null, because no holders are attached yet. The tall height keeps the positions the tests ask
     * for, up to 2, inside the laid-out area.
     */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next activity started for a result and checks its class and request code. The same
     * start is also queued among plain started activities, so it is popped there too. That way
     * later getNextStartedActivity checks, such as assertNull, see only new starts.
     */
    static IntentForResult next(Activity activity, Class<?> screen, int requestCode) {
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        shadowOf(activity).getNextStartedActivity();
        return started;
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Always works on the latest dialog, so a refused name must leave that same dialog on top for
     * the next call. The dialog is returned so callers can check its error text.
     */
    static Dialog nameDialog(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.enter_workout_name)).setText(name);
        dialog.findViewById(R.id.tv_save_workout).performClick();
        return dialog;
    }

    /** The first names of the exercise catalogue. */
    static ArrayList<String> catalogue(int count) throws Exception {
        JSONArray entries = new JSONArray(AppUtils.readAssetFile(App.getInstance(), "exerciseData.json"));
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) names.add(entries.getJSONObject(i).getString("Name"));
        return names;
    }

    /** Saves the given exercises as a new custom workout the way the picker hands them on. */
    static SelectImageActivity create(String name, ArrayList<String> exercises) {
        App.getInstance().setCategories(exercises);
        App.getInstance().setFavorites(new ArrayList<>());
        new PreferenceStore(App.getInstance()).setLevel("Beginner");
        AddedCustomExercisesListActivity picked = start(AddedCustomExercisesListActivity.class, null);
        picked.findViewById(R.id.tv_save_exercise).performClick();
        nameDialog(name);
        SelectImageActivity images = start(SelectImageActivity.class, next(picked, SelectImageActivity.class, 11).intent);
        // Running the executor's tasks on the calling thread makes the save on done finish before
        // create returns.
        images.executor = Runnable::run;
        images.findViewById(R.id.tv_done_exercise).performClick();
        return images;
    }

    @Test
    public void focusPartsKeepTheirRulesAndTheLevelIsStored() {
        CustomizedWorkoutsActivity screen = start(CustomizedWorkoutsActivity.class, null);
        screen.findViewById(R.id.constraint_advanced).performClick();
        // The level is stored as soon as its box is tapped, before Create.
        assertEquals("Advanced", prefs.getLevel());

        screen.findViewById(R.id.tv_create).performClick();
        assertEquals(screen.getString(R.string.please_select_focus_part), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // With arm, abs and butt chosen, the fourth tap, on leg, is not added, so at most three
        // parts are kept.
        for (int id : new int[]{R.id.constraint_arm, R.id.constraint_abs, R.id.constraint_butt, R.id.constraint_leg})
            screen.findViewById(id).performClick();
        assertEquals(new HashSet<>(Arrays.asList("Arm", "Abs", "Butt")), screen.focusParts);

        screen.findViewById(R.id.constraint_full_body).performClick();
        // Full Body replaces every other part, and a single part tapped afterwards replaces Full
        // Body in turn.
        assertEquals(new HashSet<>(Arrays.asList("Full Body")), screen.focusParts);
        screen.findViewById(R.id.constraint_leg).performClick();
        assertEquals(new HashSet<>(Arrays.asList("Leg")), screen.focusParts);
        screen.findViewById(R.id.constraint_leg).performClick();
        assertTrue(screen.focusParts.isEmpty());
        // A second tap on a chosen part removes it; with none left the create button is drawn at
        // half alpha.
        assertEquals(0.5f, screen.createButton.getAlpha(), 0f);
    }

    @Test
    public void aCreatedWorkoutIsStoredWithItsExercisesSecondsTotalsAndPicture() {
        // A count of 1 allows exactly this one custom workout to be saved.
        prefs.setIntPreference("customWorkoutCount", 1);
        CustomizedWorkoutsActivity screen = start(CustomizedWorkoutsActivity.class, null);
        screen.findViewById(R.id.constraint_intermediate).performClick();
        screen.findViewById(R.id.constraint_arm).performClick();
        screen.findViewById(R.id.tv_create).performClick();

        CustomExercisesList choice = start(CustomExercisesList.class, next(screen, CustomExercisesList.class, 11).intent);
        RecyclerView list = choice.findViewById(R.id.recycler_view_custom_exercises);
        ArrayList<String> chosen = new ArrayList<>();
        // Selects the first two rows and records their names in order, so the stored rows can be
        // compared position by position.
        for (int i = 0; i < 2; i++) {
            View item = row(list, i);
            item.findViewById(R.id.selected_exercises).performClick();
            chosen.add(text(item, R.id.text_exercises_name));
        }
        assertEquals("2", choice.addExerciseText.getText().toString());
        choice.addLayout.performClick();

        AddedCustomExercisesListActivity picked =
                start(AddedCustomExercisesListActivity.class, next(choice, AddedCustomExercisesListActivity.class, 11).intent);
        RecyclerView pickedList = picked.findViewById(R.id.recycler_view_added_custom_exercises_list);
        assertEquals(2, pickedList.getAdapter().getItemCount());
        assertEquals(chosen.get(1), text(row(pickedList, 1), R.id.text_exercises_name));
        // Each added exercise shows 30 sec, which matches the 30 stored as its sets below.
        assertEquals("30 sec", text(row(pickedList, 1), R.id.text_exercises_time));
        picked.findViewById(R.id.tv_save_exercise).performClick();
        nameDialog("   ");  // refused: a refused name adds no copy of the exercises
        // The padded name is stored trimmed, as asserted below.
        nameDialog(" Arms at noon ");

        SelectImageActivity images = start(SelectImageActivity.class, next(picked, SelectImageActivity.class, 11).intent);
        images.executor = Runnable::run;
        // Picks the picture at index 2, so the stored picture can't be one chosen by default at
        // index 0.
        String picture = images.imageUrls.get(2);
        row(images.imageRecyclerView, 2).findViewById(R.id.image_of_recommended_more).performClick();
        images.findViewById(R.id.tv_done_exercise).performClick();
        assertTrue(images.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(images).getResultCode());

        ArrayList<Exercise> custom = db.getWorkoutsWhere("c_id =2");
        // One row back shows that the refused blank name stored nothing.
        assertEquals(1, custom.size());
        Exercise workout = custom.get(0);
        assertEquals("Arms at noon", workout.getTitle());
        // The first custom workout gets id 1000; getRating is the id passed on elsewhere as
        // "p_id_", and a second workout gets 1001.
        assertEquals(1000, workout.getRating());
        assertEquals(picture, workout.getPicture());
        // getExerciseId holds total minutes: two 30 s exercises make 60 s, stored as 1.
        assertEquals(1, workout.getExerciseId());
        assertEquals("Intermediate", workout.getNotes());
        assertTrue(picked.totalCalories > 0);
        // The calories are stored as text in the thumbnail column and must parse back to the
        // picker's total within 0.001.
        assertEquals(picked.totalCalories, Double.parseDouble(workout.getThumbnail()), 0.001);

        ArrayList<Exercise> rows = db.getExercisesForWorkout(1000);
        assertEquals(2, rows.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(chosen.get(i), rows.get(i).getSource());
            assertEquals(30, rows.get(i).getSets());
        }
    }

    @Test
    public void saveRefusesBlankAndTakenNamesAndStopsAtTheCustomWorkoutCount() throws Exception {
        prefs.setIntPreference("customWorkoutCount", 1);
        App.getInstance().setCategories(catalogue(1));
        AddedCustomExercisesListActivity picked = start(AddedCustomExercisesListActivity.class, null);
        picked.findViewById(R.id.tv_save_exercise).performClick();
        // A name of only spaces is refused with a toast.
        nameDialog("  ");
        assertEquals(picked.getString(R.string.please_enter_name), ShadowToast.getTextOfLatestToast());
        // The title of a workout already in the database is refused too. The dialog's text view is
        // shown and nothing is started.
        Dialog dialog = nameDialog(db.getAllWorkouts().get(0).getTitle());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.text).getVisibility());
        assertNull(shadowOf(picked).getNextStartedActivity());

        // Uses up the single custom workout this test allows.
        create("First", catalogue(1));
        App.getInstance().setCategories(catalogue(2));
        picked = start(AddedCustomExercisesListActivity.class, null);
        picked.findViewById(R.id.tv_save_exercise).performClick();
        nameDialog("Second");
        assertNull(shadowOf(picked).getNextStartedActivity());
        // At the limit the save starts nothing, but the name and the total of 60 s (two 30 s
        // exercises) are still kept in preferences. The database still has only the first workout.
        assertEquals("Second", prefs.getStringValue("CustomWorkoutName"));
        assertEquals(60, prefs.getIntValue("CustomWorkoutTime"));
        assertEquals(1, db.getWorkoutsWhere("c_id =2").size());
    }

    @Test
    public void aTappedPartKeepsItsListWhenTheScreenResumes() {
        // Arm is the stored part, so after the tap the leg list would be lost if resuming rebuilt
        // the list from this preference.
        prefs.putStringSet("CustomFocusPart", new HashSet<>(Arrays.asList("Arm")));
        ActivityController<CustomExercisesList> controller = Robolectric.buildActivity(CustomExercisesList.class).setup();
        CustomExercisesList choice = controller.get();
        choice.legLayout.performClick();
        String shown = text(row(choice.recyclerView, 0), R.id.text_exercises_name);
        // A full pause, stop, restart, start and resume cycle must leave the leg list's first row
        // in place.
        controller.pause().stop().restart().start().resume();
        assertEquals(shown, text(row(choice.recyclerView, 0), R.id.text_exercises_name));
    }

    @Test
    public void anHourLongWorkoutKeepsItsHoursAndAnEditSavesOnceOffTheMainThread() throws Exception {
        prefs.setIntPreference("customWorkoutCount", 5);
        ArrayList<Exercise> durations = new ArrayList<>();
        // Each exercise lasts 1860 s, so the workout totals 3720 s.
        for (String name : catalogue(2)) durations.add(new Exercise(name, null, 1860));  // 31 minutes each
        App.getInstance().setCustomWorkouts(durations);
        create("Long", catalogue(2));
        // 62 is 3720 / 60, so a total over an hour keeps all its minutes.
        assertEquals(62, db.getWorkoutsWhere("c_id =2").get(0).getExerciseId());

        App.getInstance().setCategories(new ArrayList<>());
        // Empty categories with the stored rows as favourites, plus the id and name in
        // preferences, open the list for editing workout 1000 instead of adding a new one.
        App.getInstance().setFavorites(db.getExercisesForWorkout(1000));
        prefs.setStringPreference("customWorkoutId", "1000");
        prefs.setStringPreference("customWorkoutName", "Long");
        AddedCustomExercisesListActivity picked = start(AddedCustomExercisesListActivity.class, null);
        ArrayList<Runnable> queued = new ArrayList<>();
        // Tasks are only queued here, so both taps happen before any save runs.
        picked.executor = queued::add;
        picked.saveExerciseText.performClick();
        picked.saveExerciseText.performClick();  // a second tap before the worker has run
        // The queued saves run on a separate thread, as a background executor would; idling the
        // main looper then delivers whatever they post back.
        Thread worker = new Thread(() -> queued.forEach(Runnable::run));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1000", next(picked, NewExercisesList.class, 12).intent.getStringExtra("p_id_"));
        // One NewExercisesList start and no other shows the second tap did not save again. The
        // minutes and the two exercise rows are unchanged, not doubled.
        assertNull(shadowOf(picked).getNextStartedActivity());
        assertFalse(AppUtils.loaderDialog.isShowing());
        assertEquals(62, db.getWorkoutsWhere("c_id =2").get(0).getExerciseId());
        assertEquals(2, db.getExercisesForWorkout(1000).size());
    }

    @Test
    public void backFromEditingThePictureLeavesOnlyThisScreen() throws Exception {
        prefs.setIntPreference("customWorkoutCount", 5);
        create("Evening", catalogue(1));
        prefs.setStringPreference("customWorkoutId", "1000");
        App.getInstance().setFavorites(db.getExercisesForWorkout(1000));
        // Opening the picture screen with "p_id" set is the editing case; back must go to the
        // workout's list with request 12 and finish this screen.
        SelectImageActivity images = start(SelectImageActivity.class, new Intent().putExtra("p_id", "1000"));
        images.onBackPressed();
        assertEquals("1000", next(images, NewExercisesList.class, 12).intent.getStringExtra("p_id_"));
        assertTrue(images.isFinishing());
    }

    @Test
    public void myWorkoutsListNewestFirstAndACardOpensIt() throws Exception {
        CustomMyWorkoutListActivity mine = start(CustomMyWorkoutListActivity.class, null);
        // With no custom workouts the empty-state layout shows.
        assertEquals(View.VISIBLE, mine.emptyStateLayout.getVisibility());

        prefs.setIntPreference("customWorkoutCount", 5);
        create("Older", catalogue(1));
        create("Newer", catalogue(2));
        mine = start(CustomMyWorkoutListActivity.class, null);
        assertEquals(View.GONE, mine.emptyStateLayout.getVisibility());
        assertEquals(2, mine.workoutListView.getAdapter().getItemCount());
        // Position 0 is the workout made last, so the list runs newest first.
        View card = row(mine.workoutListView, 0);
        assertEquals("Newer", text(card, R.id.textViewWorkoutName));
        // "Newer" has two 30 s exercises, so it shows 1 MIN.
        assertEquals("1 MIN", text(card, R.id.textViewWorkoutTotalTime));
        card.findViewById(R.id.image_of_recommended_more).performClick();
        Intent detail = next(mine, NewExercisesList.class, 12).intent;
        assertEquals("1001", detail.getStringExtra("p_id_"));
        assertEquals("Newer", detail.getStringExtra("p_name_"));

        mine.createExerciseText.performClick();
        assertEquals(CustomizedWorkoutsActivity.class.getName(),
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        // Create opens the focus-part screen without finishing the list.
        assertFalse(mine.isFinishing());
    }
}
