/*
 * Connects a View click to a static CustomizedWorkoutsActivity handler, in the same shape as the
 * three level listeners.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.CustomizedWorkoutsActivity;

/**
 * Routes each click to CustomizedWorkoutsActivity.onStartClick with the tapped view; the activity
 * is fixed here.
 */
public final class CustomizedWorkoutsStartClickListener
    implements View.OnClickListener {
  public final CustomizedWorkoutsActivity activity;

  public CustomizedWorkoutsStartClickListener(CustomizedWorkoutsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // The static handler gets the activity as an argument because it is not invoked on an
    // instance.
    CustomizedWorkoutsActivity.onStartClick(activity, v);
  }
}
