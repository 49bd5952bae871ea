/*
 * Opens the dashboard as a user who has finished onboarding, switches to the workouts tab, and
 * checks the category pager and what tapping its first card starts.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.activites.CommonPlan;
import com.rennerel.exercise_app.activites.MainDashboard;

import java.time.Duration;

import app.heightweight.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkoutCategoriesFragmentTest {

    @Test
    public void theSliderShowsTheCategoriesWithAdCellsAndACardOpensItsPlan() {
        // BodyFocusPartTest shows that onboarding ends by storing "user" as "userEnter", so
        // setting it first opens the dashboard in that finished state.
        new PreferenceStore(RuntimeEnvironment.getApplication()).setStringPreference("user", "userEnter");
        MainDashboard d = Robolectric.buildActivity(MainDashboard.class).setup().get();
        d.findViewById(R.id.nav_workouts).performClick();
        // Runs main-looper tasks due within the next 100 ms, so the tab change and the pager's
        // first layout are done before view holders are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        RecyclerView pager = d.findViewById(R.id.viewPager);
        // 11 categories and, without premium, 4 ad cells
        assertEquals(15, pager.getAdapter().getItemCount());
        // This returns null unless position 0 is laid out, which the idle step above provides.
        RecyclerView.ViewHolder first = pager.findViewHolderForAdapterPosition(0);
        assertEquals("All", ((TextView) first.itemView.findViewById(R.id.planName)).getText().toString());
        assertEquals(d.getString(R.string.workout_description_list_1),
                ((TextView) first.itemView.findViewById(R.id.planDescription)).getText().toString());

        first.itemView.performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(CommonPlan.class.getName(), next.getComponent().getClassName());
        assertEquals("all.webp", next.getStringExtra("Image"));
        assertEquals("All", next.getStringExtra("Name"));
        // The -1 default tells a missing extra apart from position 0.
        assertEquals(0, next.getIntExtra("pos", -1));
    }
}
