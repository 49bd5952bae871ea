/*
 * Wraps one activity so that a scheduler can later trigger a static StartExercise call through the
 * Runnable interface.
 */
package listeners;

import com.rennerel.exercise_app.activites.StartExercise;

/**
 * Calls StartExercise.invokeSpeakStart only when run, on whichever thread runs it.
 */
public final class StartExerciseSpeakStartRunnable implements Runnable {
  /**
   * Final; every run() targets this same activity.
   */
  public final StartExercise activity;

  public StartExerciseSpeakStartRunnable(StartExercise activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    StartExercise.invokeSpeakStart(activity);
  }
}
