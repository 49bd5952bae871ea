/*
 * Walks the app from its launcher intent through every activity it starts next, acting like a user
 * on each screen and saving a PNG of every state. Each pass of the loop builds the activity from
 * the intent the previous one started, so the chain stops when a screen starts nothing or after
 * MAX_STEPS passes. actOn chooses the clicks by activity type, and click drains the main looper
 * after each click so its effects show before the next screenshot. save numbers files with the
 * shared shot counter, so the file names sort in the order they were taken.
 */
package com.rennerel.exercise_app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.rennerel.exercise_app.activites.BodyFocusPart;
import com.rennerel.exercise_app.activites.MainDashboard;
import com.rennerel.exercise_app.activites.NewUserProfile;
import com.rennerel.exercise_app.activites.WorkoutLevel;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a device would: the manifest's launcher intent, then every activity the app
 * itself starts next, doing on each onboarding screen what a user does (clicking its views), and
 * on the dashboard each bottom-bar item. A PNG of each screen goes to target/screens/.
 * Run: mvn test -Dtest=AppStartRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartRun {
    /**
     * Caps the walk so screens that keep starting one another cannot run forever.
     */
    private static final int MAX_STEPS = 10;
    private final File dir = new File("target/screens");
    /**
     * Incremented before use, so the first file is 01-<name>.png.
     */
    private int shot;

    @Test
    public void startTheApp() throws Exception {
        dir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher intent", next);
        for (int step = 0; step < MAX_STEPS && next != null; step++) {
            // Resolves the component's class so Robolectric can build it with the same intent,
            // extras included.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            idle();
            save(activity.getWindow().getDecorView(), cls.getSimpleName());
            // A screen that finished itself during setup is photographed but not clicked.
            if (!activity.isFinishing()) actOn(activity);
            // Pops the next intent the application recorded; null ends the loop.
            next = shadowOf(app).getNextStartedActivity();
            System.out.println("AppStartRun: " + cls.getSimpleName() + " -> "
                    + (next == null ? "nothing" : next.getComponent().getShortClassName()));
        }
    }

    /** What a user does on each screen before it moves on. */
    private void actOn(Activity activity) throws Exception {
        if (activity instanceof NewUserProfile) {
            click(activity, R.id.iv_female);
            for (int row : new int[]{R.id.layoutHeight, R.id.layoutWeight, R.id.layoutTargetWeight}) {
                click(activity, row);
                // Each row opens a dialog, and the latest one is the one just shown; its save
                // button is pressed to close it before the next row.
                Dialog dialog = ShadowDialog.getLatestDialog();
                save(dialog.getWindow().getDecorView(), "HeightWeightDialog");
                dialog.findViewById(R.id.tv_save).performClick();
                idle();
            }
            save(activity.getWindow().getDecorView(), "NewUserProfile-filled");
            click(activity, R.id.tv_next);
        } else if (activity instanceof WorkoutLevel) {
            click(activity, R.id.constraint_intermediate);
            save(activity.getWindow().getDecorView(), "WorkoutLevel-chosen");
            click(activity, R.id.tv_next);
        } else if (activity instanceof BodyFocusPart) {
            click(activity, R.id.image_arm);
            click(activity, R.id.image_abs);
            save(activity.getWindow().getDecorView(), "BodyFocusPart-chosen");
            click(activity, R.id.tv_next);
        } else if (activity instanceof MainDashboard) {
            // Each bottom-bar item is clicked in turn, and the screen is saved under the item's
            // resource name, e.g. MainDashboard-nav_report.
            for (int item : new int[]{R.id.nav_workouts, R.id.nav_report, R.id.nav_settings}) {
                click(activity, item);
                save(activity.getWindow().getDecorView(), "MainDashboard-"
                        + activity.getResources().getResourceEntryName(item));
            }
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void save(View view, String name) throws Exception {
        // A zero width means no layout pass has run, so the view is given the qualifier's size in
        // pixels: 360 by 640 dp at xhdpi's 2x density is 720 by 1280.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 720, 1280);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("AppStartRun: saved " + file);
    }
}
