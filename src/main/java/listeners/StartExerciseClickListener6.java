package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.StartExercise;

/**
 * Sends taps to StartExercise.invokeShowExerciseInfo; keeping this listener keeps the activity
 * reachable.
 */
public final class StartExerciseClickListener6 implements View.OnClickListener {
  public final StartExercise activity;

  public StartExerciseClickListener6(StartExercise activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    StartExercise.invokeShowExerciseInfo(activity, v);
  }
}
