/*
 * Bridges a View click to a static ExerciseList handler and supplies the activity held here.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.ExerciseList;

/**
 * Sends taps to ExerciseList.onLetsStartClick.
 */
public final class ExerciseListLetsStartClickListener
    implements View.OnClickListener {
  public final ExerciseList activity;

  public ExerciseListLetsStartClickListener(ExerciseList activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Static call form, so the activity is passed explicitly.
    ExerciseList.onLetsStartClick(activity, view);
  }
}
