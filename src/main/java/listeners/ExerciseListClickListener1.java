package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.ExerciseList;

/**
 * Sends taps to ExerciseList.onLetsStartClick; keeping this listener keeps the activity reachable.
 */
public final class ExerciseListClickListener1
    implements View.OnClickListener {
  public final ExerciseList activity;

  public ExerciseListClickListener1(ExerciseList activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    ExerciseList.onLetsStartClick(activity, view);
  }
}
