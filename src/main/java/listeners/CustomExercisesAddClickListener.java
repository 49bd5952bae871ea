/*
 * Fixes one CustomExercisesList activity and forwards every View click to one of its static
 * handlers.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.CustomExercisesList;

/**
 * Sends taps to CustomExercisesList.onAddClick with the tapped view.
 */
public final class CustomExercisesAddClickListener
    implements View.OnClickListener {
  /**
   * Set once; passed as the first argument on every tap.
   */
  public final CustomExercisesList activity;

  public CustomExercisesAddClickListener(CustomExercisesList activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    CustomExercisesList.onAddClick(activity, view);
  }
}
