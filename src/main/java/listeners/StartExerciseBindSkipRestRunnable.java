/*
 * Captures an activity, a layout and a dialog so that a later run() can hand all three to a static
 * StartExercise method.
 */
package listeners;

import android.app.Dialog;
import android.widget.LinearLayout;

import com.rennerel.exercise_app.activites.StartExercise;

/**
 * When run, passes the layout and dialog captured at construction to
 * StartExercise.invokeBindSkipRest; the call happens then, not when built.
 */
public final class StartExerciseBindSkipRestRunnable implements Runnable {
  public final StartExercise activity;

  /**
   * All three fields are final, so every run() passes exactly the references captured in the
   * constructor.
   */
  public final LinearLayout layout;

  public final Dialog dialog;

  public StartExerciseBindSkipRestRunnable(StartExercise activity, LinearLayout layout, Dialog dialog) {
    this.activity = activity;
    this.layout = layout;
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    StartExercise.invokeBindSkipRest(activity, layout, dialog);
  }
}
