/*
 * Fixes one CustomExercisesList activity and forwards every View click to one of its static
 * handlers.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.CustomExercisesList;

/**
 * Sends taps to CustomExercisesList.onArmClick with the tapped view.
 */
public final class CustomExercisesArmClickListener
    implements View.OnClickListener {
  /**
   * Set once; passed as the first argument on every tap.
   */
  public final CustomExercisesList activity;

  public CustomExercisesArmClickListener(CustomExercisesList activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    CustomExercisesList.onArmClick(activity, view);
  }
}
