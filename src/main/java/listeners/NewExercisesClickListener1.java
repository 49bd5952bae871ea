/*
 * Lets a static NewExercisesList handler receive Android clicks, each paired with one stored
 * activity.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.NewExercisesList;

/**
 * Sends taps to NewExercisesList.onAddClick.
 */
public final class NewExercisesClickListener1 implements View.OnClickListener {
  /**
   * Set once in the constructor, so every tap passes this same activity.
   */
  public final NewExercisesList activity;

  public NewExercisesClickListener1(NewExercisesList activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    NewExercisesList.onAddClick(activity, v);
  }
}
