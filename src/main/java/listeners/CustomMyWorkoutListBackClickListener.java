/*
 * Bridges a View click to a static back handler on CustomMyWorkoutListActivity and supplies the
 * activity held here.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.CustomMyWorkoutListActivity;

/**
 * Sends taps on the back arrow to CustomMyWorkoutListActivity.onBackClicked.
 */
public final class CustomMyWorkoutListBackClickListener implements View.OnClickListener {
  public final CustomMyWorkoutListActivity activity;

  public CustomMyWorkoutListBackClickListener(CustomMyWorkoutListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Called in static form with the activity as an argument; the tapped view is passed on
    // unchanged.
    CustomMyWorkoutListActivity.onBackClicked(activity, view);
  }
}
