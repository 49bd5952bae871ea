/*
 * Robolectric tests of WorkoutDbHelper against its prefilled workout database: the daily plan
 * position and its wrap, each workout's exercises and details, the plan flags and
 * recommendWorkoutData.json entries that must each find a workout, resume marks, and a custom
 * workout stored and deleted. Each test clears the static instance around getInstance and close,
 * so every test gets its own helper. Workouts are linked through getRating, the workout id that
 * getExercisesForWorkout takes, and an exercise's id is its getScore.
 */
package com.rennerel.exercise_app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.heightweight.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class WorkoutDbHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private WorkoutDbHelper db;

    @Before
    public void setUp() throws Exception {
        WorkoutDbHelper.instance = null;
        db = WorkoutDbHelper.getInstance(app);
        db.openDatabase();
    }

    @After
    public void tearDown() {
        db.close();
        WorkoutDbHelper.instance = null;
    }

    @Test
    public void dailyPlanStartsOnDayOneAdvancesAndWrapsAfterTheLastDay() {
        ArrayList<Exercise> days = db.getStandaloneWorkouts();
        // Day one is workout 144 at Beginner level; getNotes carries the level.
        assertEquals(144, days.get(0).getRating());
        assertEquals("Beginner", days.get(0).getNotes());
        // The pair is (index in the day list, workout id); a fresh plan starts at (0, 144).
        assertEquals(Pair.create(0, 144), db.getCompletedWorkoutPosition());

        // advanceToNextWorkout returns the new position, and the stored position then matches it.
        assertEquals(Pair.create(1, 145), db.advanceToNextWorkout());
        assertEquals(Pair.create(1, 145), db.getCompletedWorkoutPosition());

        // From index 1, size - 2 more steps reach the last index, whose workout is 161.
        for (int i = 2; i < days.size(); i++) {
            db.advanceToNextWorkout();
        }
        // The cast unboxes second so the call resolves to assertEquals(long, long); an int against
        // an Integer would make the overload ambiguous.
        assertEquals(161, (int) db.getCompletedWorkoutPosition().second);
        // One step past the last day wraps back to day one.
        assertEquals(Pair.create(0, 144), db.advanceToNextWorkout());

        // Moves off day one so the reset has a position to undo.
        db.advanceToNextWorkout();
        db.resetAllProgress();
        assertEquals(Pair.create(0, 144), db.getCompletedWorkoutPosition());
    }

    @Test
    public void workoutExercisesCarryTimeImageAndDetails() throws Exception {
        ArrayList<Exercise> exercises = db.getExercisesForWorkout(31);
        assertEquals(3, exercises.size());
        Exercise first = exercises.get(0);
        assertEquals(30, first.getSets());
        assertEquals("FALSE", first.getLabel());
        // AssetManager.open throws when no asset has that name, so this fails unless the file
        // named by getSound exists.
        app.getAssets().open(first.getSound()).close();

        // The detail row, looked up by exercise id, must agree with the list row on source and
        // asset and carry a description.
        Exercise details = db.getExerciseDetails(first.getScore()).get(0);
        assertEquals(first.getSource(), details.getSource());
        assertNotNull(details.getDesc1());
        assertEquals(first.getSound(), details.getSound());
    }

    @Test
    public void everyPlanAndRecommendationFindsItsWorkout() throws Exception {
        // Each flag is given as the whole condition text and must select at least one workout.
        for (String flag : Arrays.asList("c_id", "c_id_2", "c_id_3", "c_id_4", "c_id_5", "c_id_6",
                "c_id_7", "c_id_8", "c_id_9", "c_id_10", "c_id_11")) {
            ArrayList<Exercise> plan = db.getWorkoutsWhere(flag);
            assertFalse(flag, plan.isEmpty());
            Exercise w = plan.get(0);
            // parseDouble throws on a non-numeric thumbnail, which also fails the test.
            assertTrue(flag, w.getExerciseId() > 0 && Double.parseDouble(w.getThumbnail()) > 0);
            assertTrue(flag, Arrays.asList("Beginner", "Intermediate", "Advanced").contains(w.getNotes()));
            // The first workout's id must lead to at least one exercise.
            assertFalse(flag, db.getExercisesForWorkout(w.getRating()).isEmpty());
        }
        JSONArray recommended = new JSONArray(AppUtils.readAssetFile(app, "recommendWorkoutData.json"));
        for (int i = 0; i < recommended.length(); i++) {
            JSONObject r = recommended.getJSONObject(i);
            // Each recommendation's Id must match a workout with the same title and level.
            Exercise w = db.getWorkoutsWhere("p_id = " + r.getString("Id")).get(0);
            assertEquals(r.getString("Workout"), w.getTitle());
            assertEquals(r.getString("Type"), w.getNotes());
        }
        assertEquals("COMPLETE BODY", db.getWorkoutsWhere("p_id = 31").get(0).getTitle());
    }

    @Test
    public void aFailedCopyLeavesNoDatabaseFileBehind() {
        // DB_NAME is static, so it is restored in finally even when the assertion fails; otherwise
        // later tests would use the missing name.
        String name = WorkoutDbHelper.DB_NAME;
        WorkoutDbHelper.DB_NAME = "Missing.db";
        try {
            // A helper for a name with nothing to copy must leave no file at its database path.
            new WorkoutDbHelper(app);
            assertFalse(app.getDatabasePath("Missing.db").exists());
        } finally {
            WorkoutDbHelper.DB_NAME = name;
        }
    }

    @Test
    public void resumeMarksAreReadInRowOrderAndReset() {
        ArrayList<Exercise> exercises = db.getExercisesForWorkout(31);
        // Marks the middle one of workout 31's three exercises.
        db.markNormalResume(exercises.get(1).getScore());

        assertTrue(db.hasResumeNormal(31));
        // One state per exercise in row order: only the marked second exercise is 1, and its index
        // is also the resume index.
        assertEquals(Arrays.asList(0, 1, 0), db.getSegmentStates(31));
        assertEquals(1, db.getResumeIndex(31));
        assertEquals(Arrays.asList(exercises.get(1).getScore()), db.getResumeExerciseIds(31, "Normal"));

        // Clears both the resume flag and the segment states.
        db.resetWorkoutProgress(31);
        assertFalse(db.hasResumeNormal(31));
        assertEquals(Arrays.asList(0, 0, 0), db.getSegmentStates(31));
    }

    @Test
    public void customWorkoutIsStoredWithItsPictureMinutesAndSeconds() {
        Exercise workout = new Exercise();
        // Id 1000 becomes the custom workout's id, read back through getRating.
        workout.setCustomId(1000);
        workout.setWorkoutName("MY WORKOUT");
        workout.setDistanceKm(12.5);
        workout.setMinutes(2);
        workout.setCustomLevel("Advanced");
        workout.setWorkoutImage("https://example.invalid/pic.png");
        workout.setCategory("Custom");
        workout.setCalories(2);
        db.insertWorkout(workout);

        // Borrows streak and sound from an existing exercise for the custom step.
        Exercise row = db.getBasicExercises("4").get(0);
        Exercise step = new Exercise();
        step.setScore(5000);
        step.setStreak(row.getStreak());
        // Sets is stored as text and read back as the int 45.
        step.setSets("45");
        step.setIsCompleted("FALSE");
        // Reps holds the workout id: 1000 ties this step to the workout inserted above.
        step.setReps(1000);
        step.setSummary("SQUATS");
        step.setSound(row.getSound());
        step.setCategory("Custom");
        db.insertWorkoutExercise(step);

        // c_id =2 selects the custom workouts.
        Exercise custom = db.getWorkoutsWhere("c_id =2").get(0);
        assertEquals(1000, custom.getRating());
        assertEquals("https://example.invalid/pic.png", custom.getPicture());
        assertEquals(2, custom.getExerciseId());
        assertEquals("12.5", custom.getThumbnail());
        assertEquals("Advanced", custom.getNotes());
        Exercise saved = db.getExercisesForWorkout(1000).get(0);
        assertEquals(45, saved.getSets());
        assertEquals("SQUATS", saved.getSource());
        // The new step, id 5000, comes last among all workout exercises.
        assertEquals(5000, db.getAllWorkoutExercises().get(db.getAllWorkoutExercises().size() - 1).getScore());

        // Deleting by the id text removes both the workout and its steps.
        db.deleteWorkout("1000");
        assertTrue(db.getWorkoutsWhere("c_id =2").isEmpty());
        assertTrue(db.getExercisesForWorkout(1000).isEmpty());
    }
}
