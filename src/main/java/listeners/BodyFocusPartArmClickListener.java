/*
 * Bound to one BodyFocusPart at construction. Each tap and its view go unchanged to the activity,
 * whose toggleArm holds all the behavior.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.BodyFocusPart;

/**
 * Sends taps to BodyFocusPart.toggleArm.
 */
public final class BodyFocusPartArmClickListener
    implements View.OnClickListener {
  public final BodyFocusPart activity;

  public BodyFocusPartArmClickListener(BodyFocusPart activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.toggleArm(view);
  }
}
