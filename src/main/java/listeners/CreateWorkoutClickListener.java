/*
 * Bridges a View click to a static CustomMyWorkoutListActivity handler and supplies the activity
 * held here.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.CustomMyWorkoutListActivity;

/**
 * Sends taps on the create button to CustomMyWorkoutListActivity.onCreateClicked.
 */
public final class CreateWorkoutClickListener implements View.OnClickListener {
  public final CustomMyWorkoutListActivity activity;

  public CreateWorkoutClickListener(CustomMyWorkoutListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // In the static call form the activity goes in as an argument, not as the receiver.
    CustomMyWorkoutListActivity.onCreateClicked(activity, view);
  }
}
