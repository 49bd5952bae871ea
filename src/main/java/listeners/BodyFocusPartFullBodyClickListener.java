/*
 * Bridges Android's click callback to an instance method of BodyFocusPart and passes the tapped
 * view on unchanged.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.BodyFocusPart;

/**
 * Sends taps to BodyFocusPart.toggleFullBody.
 */
public final class BodyFocusPartFullBodyClickListener
    implements View.OnClickListener {
  /**
   * Fixed in the constructor, so all taps reach the same activity instance.
   */
  public final BodyFocusPart activity;

  public BodyFocusPartFullBodyClickListener(BodyFocusPart activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.toggleFullBody(view);
  }
}
