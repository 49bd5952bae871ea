/*
 * Sends overlay taps to a static DailyExerciseList method that gets only the view and never an
 * activity.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.DailyExerciseList;

/**
 * Holds no state, so one instance can serve any number of views.
 */
public final class DailyExerciseListOverlayClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View v) {
    DailyExerciseList.ignoreClick(v);
  }
}
