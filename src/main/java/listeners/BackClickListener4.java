package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.CustomMyWorkoutListActivity;

/**
 * Sends taps on the back arrow to CustomMyWorkoutListActivity.onBackClicked.
 */
public final class BackClickListener4 implements View.OnClickListener {
  public final CustomMyWorkoutListActivity activity;

  public BackClickListener4(CustomMyWorkoutListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    CustomMyWorkoutListActivity.onBackClicked(activity, view);
  }
}
