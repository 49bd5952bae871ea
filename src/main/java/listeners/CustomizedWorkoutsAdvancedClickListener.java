/*
 * Connects a View click to a static CustomizedWorkoutsActivity handler, in the same shape as the
 * Beginner, Intermediate and Start listeners.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.CustomizedWorkoutsActivity;

/**
 * Routes each click to CustomizedWorkoutsActivity.onAdvancedClick with the tapped view; the
 * activity is fixed at construction.
 */
public final class CustomizedWorkoutsAdvancedClickListener
    implements View.OnClickListener {
  public final CustomizedWorkoutsActivity activity;

  public CustomizedWorkoutsAdvancedClickListener(CustomizedWorkoutsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // The static handler gets the activity as an argument because it is not invoked on an
    // instance.
    CustomizedWorkoutsActivity.onAdvancedClick(activity, v);
  }
}
