/*
 * Adapts View.OnClickListener to a BodyFocusPart instance method and forwards the tapped view as
 * it is.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.BodyFocusPart;

/**
 * Sends taps to BodyFocusPart.toggleLeg.
 */
public final class BodyFocusPartLegClickListener
    implements View.OnClickListener {
  /**
   * Assigned once; each tap goes to this activity.
   */
  public final BodyFocusPart activity;

  public BodyFocusPartLegClickListener(BodyFocusPart activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.toggleLeg(view);
  }
}
