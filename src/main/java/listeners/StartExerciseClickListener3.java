package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.StartExercise;

/**
 * Sends taps to StartExercise.invokeOnPauseClicked; keeping this listener keeps the activity
 * reachable.
 */
public final class StartExerciseClickListener3 implements View.OnClickListener {
  public final StartExercise activity;

  public StartExerciseClickListener3(StartExercise activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    StartExercise.invokeOnPauseClicked(activity, v);
  }
}
