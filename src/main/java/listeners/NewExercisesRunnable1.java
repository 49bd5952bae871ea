/*
 * Packages a static loading call on NewExercisesList as a Runnable, binding the activity it runs
 * against at construction.
 */
package listeners;

import com.rennerel.exercise_app.activites.NewExercisesList;

public final class NewExercisesRunnable1 implements Runnable {
  public final NewExercisesList activity;

  public NewExercisesRunnable1(NewExercisesList activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    NewExercisesList.loadExercises(activity);
  }
}
