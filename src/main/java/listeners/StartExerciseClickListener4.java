package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.StartExercise;

/**
 * Sends taps to StartExercise.invokeShowVolumeDialog; keeping this listener keeps the activity
 * reachable.
 */
public final class StartExerciseClickListener4 implements View.OnClickListener {
  public final StartExercise activity;

  public StartExerciseClickListener4(StartExercise activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    StartExercise.invokeShowVolumeDialog(activity, v);
  }
}
