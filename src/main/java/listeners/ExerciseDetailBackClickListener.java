/*
 * Bridges a View click to a static ExerciseDetail handler and supplies the activity held here.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.ExerciseDetail;

/**
 * Sends taps to ExerciseDetail.onBackClick.
 */
public final class ExerciseDetailBackClickListener
    implements View.OnClickListener {
  public final ExerciseDetail activity;

  public ExerciseDetailBackClickListener(ExerciseDetail activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Static call form, so the activity is passed explicitly.
    ExerciseDetail.onBackClick(activity, view);
  }
}
