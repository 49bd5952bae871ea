/*
 * Keeps the BodyFocusPart it was built with and passes the tapped view on unchanged; the
 * activity's toggleAbs holds all the behavior.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.BodyFocusPart;

/**
 * Sends taps to BodyFocusPart.toggleAbs.
 */
public final class BodyFocusPartAbsClickListener
    implements View.OnClickListener {
  public final BodyFocusPart activity;

  public BodyFocusPartAbsClickListener(BodyFocusPart activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.toggleAbs(view);
  }
}
