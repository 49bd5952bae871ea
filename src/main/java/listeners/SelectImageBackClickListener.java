/*
 * Binds one SelectImageActivity to a click listener whose only job is to call one of its static
 * handlers.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.SelectImageActivity;

/**
 * Sends taps to SelectImageActivity.invokeOpenNewExercises with the tapped view.
 */
public final class SelectImageBackClickListener
    implements View.OnClickListener {
  /**
   * Final, so every tap is handled against the activity given at construction.
   */
  public final SelectImageActivity activity;

  public SelectImageBackClickListener(SelectImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    SelectImageActivity.invokeOpenNewExercises(activity, view);
  }
}
