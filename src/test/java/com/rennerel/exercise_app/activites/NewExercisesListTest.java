/*
 * Tests the workout detail screen NewExercisesList and the screens it hands off to: StartExercise,
 * the rename dialog, SelectImageActivity, AddedCustomExercisesListActivity and, for recommended
 * workouts, RecommendedMoreActivity. Custom workouts are created with the create, catalogue,
 * start, next, row, text and nameDialog helpers of CustomizedWorkoutsActivityTest. Results are
 * checked both on screen and by reading WorkoutDbHelper directly. Each test starts from a new
 * database helper and closes it afterwards. Actions behind the more button are reached through
 * sheet(), which waits for posted work between the two clicks.
 */
package com.rennerel.exercise_app.activites;

import static com.rennerel.exercise_app.activites.CustomizedWorkoutsActivityTest.catalogue;
import static com.rennerel.exercise_app.activites.CustomizedWorkoutsActivityTest.create;
import static com.rennerel.exercise_app.activites.CustomizedWorkoutsActivityTest.nameDialog;
import static com.rennerel.exercise_app.activites.CustomizedWorkoutsActivityTest.next;
import static com.rennerel.exercise_app.activites.CustomizedWorkoutsActivityTest.row;
import static com.rennerel.exercise_app.activites.CustomizedWorkoutsActivityTest.start;
import static com.rennerel.exercise_app.activites.CustomizedWorkoutsActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.heightweight.AppUtils;
import app.heightweight.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class NewExercisesListTest {
    /**
     * Opened in open() and closed in close(); tests use it to read back what the screens wrote.
     */
    WorkoutDbHelper db;

    @Before
    public void open() {
        WorkoutDbHelper.instance = null; // the helper is process-wide: each test has new files
        db = WorkoutDbHelper.getInstance(App.getInstance());
        // Seeds customWorkoutCount before any screen reads it, so every test starts from the same
        // count.
        new PreferenceStore(App.getInstance()).setIntPreference("customWorkoutCount", 5);
    }

    @After
    public void close() {
        // Closes the helper opened for this test; the next test's open() clears the static
        // instance before building its own.
        db.close();
    }

    static NewExercisesList detail(String id, String name) {
        // The detail screen takes its workout from the p_id_ and p_name_ extras, which end in an
        // underscore, unlike the p_id extra it later sends to StartExercise.
        Intent intent = new Intent().putExtra("p_id_", id).putExtra("p_name_", name);
        return start(NewExercisesList.class, intent);
    }

    static void sheet(NewExercisesList screen, int item) {
        // The more button opens the action sheet; the 600 ms idle lets its posted work run so the
        // item view exists before it is clicked.
        screen.moreButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        screen.findViewById(item).performClick();
        // A second 600 ms idle lets the chosen action and the sheet's dismissal finish before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static Exercise workout(int id) {
        // Scans the rows returned for "c_id =2" and matches the requested id against getRating();
        // returns null when no row matches, which the delete test relies on.
        for (Exercise row : WorkoutDbHelper.getInstance(App.getInstance()).getWorkoutsWhere("c_id =2"))
            if (row.getRating() == id) return row;
        return null;
    }

    @Test
    public void aCustomWorkoutIsShownStartedRenamedAndRepictured() throws Exception {
        create("Evening", catalogue(2));
        NewExercisesList screen = detail("1000", "Evening");
        assertEquals(View.VISIBLE, screen.moreButton.getVisibility());
        // Two catalogue exercises of 30 s each make 60 s, shown as "1" plus the Minutes string.
        assertEquals("1 " + screen.getString(R.string.Minutes), screen.planTimeText.getText().toString());
        assertEquals(2, screen.exerciseRecycler.getAdapter().getItemCount());
        assertEquals("30 sec", text(row(screen.exerciseRecycler, 0), R.id.setsCount));

        screen.startWorkoutButton.performClick();
        // The start button alone does not launch the player; the follow-up "let's start" click
        // sends StartExercise with request code 12.
        screen.letsStartText.performClick();
        Intent run = next(screen, StartExercise.class, 12).intent;
        // "aaa" carries the exercise list as a serializable ArrayList: both exercises of the
        // workout.
        assertEquals(2, ((ArrayList<?>) run.getSerializableExtra("aaa")).size());
        assertEquals("1000", run.getStringExtra("p_id"));

        sheet(screen, R.id.tv_rename_workout);
        // An empty name is rejected with the please_enter_name toast.
        nameDialog("");
        assertEquals(screen.getString(R.string.please_enter_name), ShadowToast.getTextOfLatestToast());
        // Entering the title of an existing workout makes the dialog's R.id.text view visible
        // instead of saving.
        Dialog dialog = nameDialog(db.getAllWorkouts().get(0).getTitle());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.text).getVisibility());
        nameDialog("Late evening");
        // A new unique name is saved, confirmed by a toast, and written to both the database row
        // and the on-screen header.
        assertEquals(screen.getString(R.string.name_updated), ShadowToast.getTextOfLatestToast());
        assertEquals("Late evening", workout(1000).getTitle());
        assertEquals("Late evening", screen.planNameText.getText().toString());

        // Remembered so the picker can be shown to open with the current picture selected.
        String before = workout(1000).getPicture();
        sheet(screen, R.id.tv_change_image);
        Intent pick = next(screen, SelectImageActivity.class, 12).intent;
        assertEquals("1000", pick.getStringExtra("p_id"));
        SelectImageActivity images = start(SelectImageActivity.class, pick);
        assertEquals(before, images.workoutImage);
        // Picks the sixth image (index 5); Done then writes imageUrls[5] as the workout's picture.
        row(images.imageRecyclerView, 5).findViewById(R.id.image_of_recommended_more).performClick();
        images.doneTextView.performClick();
        assertEquals(images.imageUrls.get(5), workout(1000).getPicture());
        // The picker returns to the detail screen with the renamed title as p_name_.
        Intent back = next(images, NewExercisesList.class, 12).intent;
        assertEquals("Late evening", back.getStringExtra("p_name_"));
    }

    @Test
    public void editingRewritesTheExercisesAndDeletingRemovesTheWorkout() throws Exception {
        create("Evening", catalogue(2));
        ArrayList<Exercise> before = db.getExercisesForWorkout(1000);
        NewExercisesList screen = detail("1000", "Evening");

        sheet(screen, R.id.tv_edit_exercises);
        AddedCustomExercisesListActivity picked =
                start(AddedCustomExercisesListActivity.class, next(screen, AddedCustomExercisesListActivity.class, 12).intent);
        RecyclerView list = picked.exerciseRecyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        // Calling onMove from row 0 to row 1 swaps the two exercises as a drag would.
        picked.itemTouchCallback.onMove(list, list.getChildViewHolder(row(list, 0)), list.getChildViewHolder(row(list, 1)));
        // Running the save on the calling thread means the database is written before the
        // assertions below read it.
        picked.executor = Runnable::run;
        picked.saveExerciseText.performClick();
        next(picked, NewExercisesList.class, 12);
        ArrayList<Exercise> rows = db.getExercisesForWorkout(1000);
        assertEquals(2, rows.size());
        // The saved order is the swapped one: the former second exercise is now first.
        assertEquals(before.get(1).getSource(), rows.get(0).getSource());
        assertEquals(before.get(0).getSource(), rows.get(1).getSource());
        // The duration of 30 travels with the exercise through the rewrite.
        assertEquals(30, rows.get(0).getSets());
        assertEquals(1, workout(1000).getExerciseId());

        // A fresh detail screen is opened on the saved workout before deleting.
        screen = detail("1000", "Evening");
        sheet(screen, R.id.tv_delete_exercise);
        // Delete removes the workout row and all its exercise rows and finishes the screen, with
        // no confirmation step.
        assertEquals(null, workout(1000));
        assertEquals(0, db.getExercisesForWorkout(1000).size());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRecommendedWorkoutListsAndOpensItsDetail() throws Exception {
        // Uses the first entry of the recommendWorkoutData.json asset. Its bodyPart and Type fill
        // FocusPart_ and WorkoutLevel_, while FocusPart is only the label shown in the header.
        JSONObject pick = new org.json.JSONArray(
                AppUtils.readAssetFile(App.getInstance(), "recommendWorkoutData.json")).getJSONObject(0);
        Intent intent = new Intent().putExtra("FocusPart", "Chosen part")
                .putExtra("FocusPart_", pick.getString("bodyPart")).putExtra("WorkoutLevel_", pick.getString("Type"));
        RecommendedMoreActivity more = start(RecommendedMoreActivity.class, intent);
        assertEquals("Chosen part", more.focusedPartText.getText().toString());
        View card = row(more.recyclerView, 0);
        assertEquals(pick.getString("Workout"), text(card, R.id.textViewWorkoutName));
        card.findViewById(R.id.image_of_recommended_more).performClick();
        Intent open = next(more, NewExercisesList.class, 12).intent;
        assertEquals(pick.getString("Id"), open.getStringExtra("p_id_"));
        // Opening a recommended workout sets a boolean preference keyed by its trimmed workout
        // name.
        assertTrue(new PreferenceStore(App.getInstance()).getBooleanPreference(pick.getString("Workout").trim()));

        NewExercisesList screen = start(NewExercisesList.class, open);
        assertEquals(pick.getString("Workout"), screen.planNameText.getText().toString());
        assertTrue(screen.exerciseRecycler.getAdapter().getItemCount() > 0);
        // Recommended workouts hide the more button, so the rename, edit, image and delete sheet
        // is not offered for them.
        assertEquals(View.GONE, screen.moreButton.getVisibility());
    }
}
