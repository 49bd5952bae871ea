/*
 * Bridges a View click to a static DailyExerciseList handler and supplies the activity held in the
 * field.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.DailyExerciseList;

/**
 * Sends taps to DailyExerciseList.handleShowTip with the tapped view.
 */
public final class DailyExerciseListShowTipClickListener
    implements View.OnClickListener {
  /**
   * Set once; passed as the first argument with every tap.
   */
  public final DailyExerciseList activity;

  public DailyExerciseListShowTipClickListener(DailyExerciseList activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    DailyExerciseList.handleShowTip(activity, view);
  }
}
