package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.ExerciseList;

/**
 * Sends taps to ExerciseList.onBackButtonClick; keeping this listener keeps the activity
 * reachable.
 */
public final class ExerciseListClickListener3
    implements View.OnClickListener {
  public final ExerciseList activity;

  public ExerciseListClickListener3(ExerciseList activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    ExerciseList.onBackButtonClick(activity, view);
  }
}
