/*
 * Bridges a View click to a static StartExercise handler and supplies the activity held here.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.StartExercise;

/**
 * Sends taps to StartExercise.invokeOnQuitClicked.
 */
public final class StartExerciseExitClickListener implements View.OnClickListener {
  public final StartExercise activity;

  public StartExerciseExitClickListener(StartExercise activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Static call form, so the activity is passed explicitly.
    StartExercise.invokeOnQuitClicked(activity, v);
  }
}
