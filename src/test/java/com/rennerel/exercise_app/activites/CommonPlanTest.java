/*
 * Opens CommonPlan through Robolectric with an image name and a plan name, then checks it against
 * the rows the workout database returns for the query "c_id". The pager's adapter must hold one
 * card per row, and the image name must end up as the app token. Two cards are bound by hand:
 * position 0, which falls below the free count read from preferences, and position `free`, the
 * first locked one. Clicking the open card must start ExerciseList with that row's id and title
 * and store its level. Clicking the locked card must start nothing.
 */
package com.rennerel.exercise_app.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import java.time.Duration;
import java.util.ArrayList;

import app.heightweight.PreferenceStore;
import app.ui.list.SubPlanAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonPlanTest {
    @Before
    public void freshDatabase() {
        // the helper is a process-wide singleton; each test starts from the shipped database
        WorkoutDbHelper.instance = null;
    }


    @Test
    public void thePlanShowsItsWorkoutsOpensTheFreeOnesAndLocksTheRest() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        PreferenceStore prefs = new PreferenceStore(app);
        Intent open = new Intent(app, CommonPlan.class).putExtra("Image", "all.webp").putExtra("Name", "All");
        CommonPlan plan = Robolectric.buildActivity(CommonPlan.class, open).setup().get();
        // Running 800 ms of main-looper time lets delayed tasks posted while the screen sets up
        // finish, so the adapter is filled before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        WorkoutDbHelper db = WorkoutDbHelper.getInstance(app);
        db.openDatabase();
        // The same query is used here to build the expected list, so the test holds for however
        // many rows the shipped database has.
        ArrayList<Exercise> rows = db.getWorkoutsWhere("c_id");
        RecyclerView pager = plan.findViewById(R.id.subPlanviewPager);
        SubPlanAdapter adapter = (SubPlanAdapter) pager.getAdapter();
        assertEquals(rows.size(), adapter.getItemCount());
        assertEquals("all.webp", app.getToken());

        int free = prefs.getIntValue("categoryWorkoutCount");
        // The free count must be at least 1 and below the row count, so that both an open card at
        // index 0 and a locked card at index `free` exist. Otherwise the second binding would be
        // past the end, or there would be no locked card to test.
        assertTrue(free >= 1 && rows.size() > free);
        // Creating and binding the holder directly, with view type 0, shows a card without needing
        // a layout pass of the pager.
        SubPlanAdapter.SubPlanViewHolder card = adapter.createViewHolder(pager, 0);
        adapter.bindViewHolder(card, 0);
        assertEquals(rows.get(0).getNotes(), card.levelText.getText().toString());
        assertEquals(View.GONE, card.premiumIcon.getVisibility());
        card.container.performClick();
        Intent next = shadowOf(plan).getNextStartedActivity();
        assertEquals(ExerciseList.class.getName(), next.getComponent().getClassName());
        assertEquals(rows.get(0).getRating(), next.getIntExtra("p_id", -1));
        assertEquals(rows.get(0).getTitle(), next.getStringExtra("p_name"));
        assertTrue(next.getBooleanExtra("isnormal", false));
        assertEquals(rows.get(0).getNotes(), prefs.getStringValue("level"));

        // A new holder is bound for the locked card, so nothing set while binding position 0
        // carries over into it.
        SubPlanAdapter.SubPlanViewHolder locked = adapter.createViewHolder(pager, 0);
        adapter.bindViewHolder(locked, free);
        assertEquals(View.VISIBLE, locked.premiumIcon.getVisibility());
        locked.container.performClick();
        // The earlier getNextStartedActivity call already took the ExerciseList intent, so null
        // here means the locked click started nothing.
        assertNull(shadowOf(plan).getNextStartedActivity());
    }
}
