/*
 * Connects a View click to a static CustomizedWorkoutsActivity handler, in the same shape as the
 * Beginner, Advanced and Start listeners.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.CustomizedWorkoutsActivity;

/**
 * Routes each click to CustomizedWorkoutsActivity.onIntermediateClick with the tapped view; the
 * activity is fixed at construction.
 */
public final class CustomizedWorkoutsIntermediateClickListener
    implements View.OnClickListener {
  public final CustomizedWorkoutsActivity activity;

  public CustomizedWorkoutsIntermediateClickListener(CustomizedWorkoutsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // The static handler gets the activity as an argument because it is not invoked on an
    // instance.
    CustomizedWorkoutsActivity.onIntermediateClick(activity, v);
  }
}
