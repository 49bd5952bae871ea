/*
 * Bridges a View click callback to an instance method of BodyFocusPart and passes the tapped view
 * along.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.BodyFocusPart;

/**
 * Sends taps to BodyFocusPart.finishOnboarding.
 */
public final class BodyFocusPartNextClickListener
    implements View.OnClickListener {
  /**
   * Set once in the constructor; every tap reaches this activity.
   */
  public final BodyFocusPart activity;

  public BodyFocusPartNextClickListener(BodyFocusPart activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finishOnboarding(view);
  }
}
