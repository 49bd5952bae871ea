/*
 * Wraps one activity so that a scheduler can later trigger a static SelectImageActivity call
 * through the Runnable interface.
 */
package listeners;

import com.rennerel.exercise_app.activites.SelectImageActivity;

/**
 * Calls SelectImageActivity.invokeSaveWorkout only when run, on whichever thread runs it.
 */
public final class SelectImageSaveWorkoutRunnable implements Runnable {
  /**
   * Final; every run() targets this same activity.
   */
  public final SelectImageActivity activity;

  public SelectImageSaveWorkoutRunnable(SelectImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    SelectImageActivity.invokeSaveWorkout(activity);
  }
}
