package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.SelectImageActivity;

/**
 * Sends taps to SelectImageActivity.invokeOpenNewExercises with the tapped view; keeping this
 * listener keeps the activity reachable.
 */
public final class SelectImageClickListener2
    implements View.OnClickListener {
  public final SelectImageActivity activity;

  public SelectImageClickListener2(SelectImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    SelectImageActivity.invokeOpenNewExercises(activity, view);
  }
}
