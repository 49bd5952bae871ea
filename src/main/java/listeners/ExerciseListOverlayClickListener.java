/*
 * Sends taps on the dim overlay to a static ExerciseList method that receives only the view.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.ExerciseList;

/**
 * Holds no state, so one instance can serve any number of views.
 */
public final class ExerciseListOverlayClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View v) {
    ExerciseList.onDimClick(v);
  }
}
