/*
 * Sends overlay taps to a static NewExercisesList method that receives only the view.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.NewExercisesList;

/**
 * Holds no state, so one instance can serve any number of views.
 */
public final class NewExercisesOverlayClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View v) {
    NewExercisesList.onCloseClick(v);
  }
}
