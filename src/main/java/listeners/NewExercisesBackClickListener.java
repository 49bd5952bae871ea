/*
 * Bridges a View click to a static NewExercisesList handler and supplies the activity held here.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.NewExercisesList;

/**
 * Sends taps to NewExercisesList.onBackClick.
 */
public final class NewExercisesBackClickListener implements View.OnClickListener {
  public final NewExercisesList activity;

  public NewExercisesBackClickListener(NewExercisesList activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Static call form, so the activity is passed explicitly.
    NewExercisesList.onBackClick(activity, v);
  }
}
