/*
 * Tests the workout summary screen and the share card built from it, each against freshly reset
 * database files. setUp drops both helper singletons and opens the workout database, so every test
 * reads the shipped rows for workout NORMAL. The summary tests mark exercises done, open
 * CompletedWorkout with their ids, and compare its totals with sums over the same rows.
 * openShareCard builds the card from fixed extras and waits for its delayed capture. The later
 * tests need that wait before they read shareUri or the saved picture, and they check the provider
 * Uri, the send intents and the gallery save.
 */
package com.rennerel.exercise_app.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WeightDatabaseHelper;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.heightweight.PermissionUtils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

/** The summary after a workout and the share card made from it. */
@RunWith(RobolectricTestRunner.class)
public class CompletedWorkoutTest {

    /**
     * The workout id, passed as "pid" and used for every lookup. Its exercises are read back from
     * the database, so no count is hard-coded.
     */
    static final int NORMAL = 31;

    Application app;
    WorkoutDbHelper db;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WorkoutDbHelper.instance = null;     // the helpers are process-wide: each test has new files
        WeightDatabaseHelper.instance = null;
        db = WorkoutDbHelper.getInstance(app);
        db.openDatabase();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The share card for a 3-exercise, 1-minute ABS workout, after its delayed capture has run. */
    ShareCompleteWorkoutActivity openShareCard() {
        // totalTime is 1 and totalCalories is sent as a long (12L). These give the "1" and the
        // singular minute label asserted in the send test; "totexd" and "tottimed" are passed
        // along but never asserted.
        Intent intent = new Intent(app, ShareCompleteWorkoutActivity.class).putExtra("totalExercise", 3)
                .putExtra("totalCalories", 12L).putExtra("totalTime", 1).putExtra("totexd", 5)
                .putExtra("tottimed", 9).putExtra("p_name", "ABS");
        ShareCompleteWorkoutActivity a =
                Robolectric.buildActivity(ShareCompleteWorkoutActivity.class, intent).setup().get();
        // Idling two seconds is what lets the delayed capture run before callers read shareUri or
        // the png file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    @Test
    public void totalsMatchTheExercisesRunAndShareCarriesThem() {
        ArrayList<Exercise> run = db.getExercisesForWorkout(NORMAL);
        ArrayList<Integer> ids = new ArrayList<>();
        double calories = 0;
        // Each exercise's getScore is the id sent as "w_e_id", and calories are the sum of
        // getDistanceKm. Marking every exercise through markNormalResume first lets the later
        // empty check show that finishing the whole workout clears those marks.
        for (Exercise e : run) {
            ids.add(e.getScore());
            calories += e.getDistanceKm();
            db.markNormalResume(e.getScore());
        }
        Intent intent = new Intent(app, CompletedWorkout.class).putExtra("pid", NORMAL)
                .putExtra("isnormal", true).putExtra("p_name", "COMPLETE BODY")
                .putIntegerArrayListExtra("w_e_id", ids);
        CompletedWorkout a = Robolectric.buildActivity(CompletedWorkout.class, intent).setup().get();

        assertEquals("" + run.size(), text(a, R.id.totalExercise));
        // The summed double is rounded for display, e.g. 11.6 shows as "12". The share intent must
        // carry the same rounded value as a long.
        assertEquals("" + Math.round(calories), text(a, R.id.totalCalories));
        // the whole workout was done: its stored time shows, here and on the share card
        assertEquals("" + db.getWorkoutTotalTime(NORMAL), text(a, R.id.totalTime));
        assertEquals("COMPLETE BODY", text(a, R.id.textViewWorkoutName));
        // a finished workout leaves no step to resume
        assertTrue(db.getResumeExerciseIds(NORMAL, "Normal").isEmpty());

        a.findViewById(R.id.share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareCompleteWorkoutActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(run.size(), share.getIntExtra("totalExercise", -1));
        assertEquals(Math.round(calories), share.getLongExtra("totalCalories", -1));
        ShareCompleteWorkoutActivity card = Robolectric.buildActivity(ShareCompleteWorkoutActivity.class, share).setup().get();
        // A card built from the forwarded intent must show the same minutes as the summary.
        assertEquals(text(a, R.id.totalTime), text(card, R.id.totalTime));

        a.findViewById(R.id.textViewStartOver).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Start over finishes with RESULT_OK and puts "startover" as the string "true", not as a
        // boolean, so it is read with getStringExtra.
        assertEquals("true", shadowOf(a).getResultIntent().getStringExtra("startover"));
    }

    @Test
    public void aPartOfAWorkoutLastingAnHourShowsItsFullMinutes() {
        int first = db.getExercisesForWorkout(NORMAL).get(0).getScore();
        // Writes the time straight into Workout_Exercise for the first exercise id, so the summary
        // total below comes only from this one changed row.
        db.database.execSQL("update Workout_Exercise set time = 3590 where w_e_id = ?", new Object[]{first});
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(first);
        Intent intent = new Intent(app, CompletedWorkout.class).putExtra("pid", NORMAL)
                .putExtra("isnormal", true).putExtra("p_name", "COMPLETE BODY")
                .putIntegerArrayListExtra("w_e_id", ids);
        CompletedWorkout a = Robolectric.buildActivity(CompletedWorkout.class, intent).setup().get();
        assertEquals("60", text(a, R.id.totalTime));   // 3590 s and 10 s of change-over
    }

    @Test
    public void shareCardIsSavedThroughTheFileProviderAndSentToTheApp() {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installing a package named com.whatsapp in the shadow package manager gives the send
        // button a target; the sent intent's package must match it.
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        ShareCompleteWorkoutActivity a = openShareCard();

        assertEquals("1", text(a, R.id.totalTime));
        assertEquals(app.getString(R.string.Minute), text(a, R.id.textviewMinutes));
        // The capture writes to-share.png under the app's external pictures directory, and a
        // non-zero length shows it was written.
        assertTrue(new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "to-share.png").length() > 0);
        // The card is shared through the app's FileProvider authority, not as a raw file Uri.
        assertEquals("com.rennerel.exercise_app.provider", a.shareUri.getAuthority());

        a.findViewById(R.id.iv_whatsapp).performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(a.shareUri, (Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aPickedPictureThatCannotBeReadLeavesTheCardAsItWas() {
        // Granting the permissions first makes the picker click go straight to ACTION_PICK instead
        // of a permission request.
        shadowOf(app).grantPermissions(PermissionUtils.getPermissions());
        ShareCompleteWorkoutActivity a = openShareCard();
        Uri card = a.shareUri;
        a.findViewById(R.id.usemy).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // the picker answers without a readable picture
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent());
        assertFalse(a.isFinishing());
        // The empty result intent carries no data, so the screen must stay open and keep the card
        // Uri it had from openShareCard.
        assertEquals(card, a.shareUri);
    }

    @Test
    public void moreSendsTheCardThroughTheChooserAndDownloadSavesItToTheGallery() {
        ShareCompleteWorkoutActivity a = openShareCard();

        a.findViewById(R.id.iv_more).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // More wraps the send intent in ACTION_CHOOSER, so the stream is read from the inner
        // EXTRA_INTENT, and it must be a content Uri.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        shadowOf(app).grantPermissions(PermissionUtils.getPermissions());
        // Clearing shareUri before Download shows that the save sets a new Uri. Its MediaStore
        // authority afterwards means the picture went to the gallery rather than to the file
        // provider.
        a.shareUri = null;
        a.findViewById(R.id.iv_download).performClick();
        assertEquals(app.getString(R.string.image_saved_to_gallery), ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.AUTHORITY, a.shareUri.getAuthority());
    }
}
