/*
 * Routes Android clicks to a static NewExercisesList handler together with the activity supplied
 * at construction.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.NewExercisesList;

/**
 * Sends taps to NewExercisesList.onNextClick.
 */
public final class NewExercisesClickListener3 implements View.OnClickListener {
  public final NewExercisesList activity;

  public NewExercisesClickListener3(NewExercisesList activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Passes the stored activity first and the tapped view second.
    NewExercisesList.onNextClick(activity, v);
  }
}
