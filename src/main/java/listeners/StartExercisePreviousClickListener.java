/*
 * Bridges a View click to a static StartExercise handler and supplies the activity held here.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.StartExercise;

/**
 * Sends taps to StartExercise.invokeGoToPreviousExercise.
 */
public final class StartExercisePreviousClickListener implements View.OnClickListener {
  public final StartExercise activity;

  public StartExercisePreviousClickListener(StartExercise activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Static call form, so the activity is passed explicitly.
    StartExercise.invokeGoToPreviousExercise(activity, v);
  }
}
