/*
 * Bridges Android's View click callback to an instance method of the BodyFocusPart activity and
 * adds no logic of its own.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.BodyFocusPart;

/**
 * Sends taps to BodyFocusPart.toggleButt.
 */
public final class BodyFocusPartButtClickListener
    implements View.OnClickListener {
  /**
   * Set once in the constructor, so every tap goes to this same activity.
   */
  public final BodyFocusPart activity;

  public BodyFocusPartButtClickListener(BodyFocusPart activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.toggleButt(view);
  }
}
