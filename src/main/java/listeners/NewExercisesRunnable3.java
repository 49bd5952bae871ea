/*
 * Packages the static list-update call on NewExercisesList as a Runnable, and each run acts on the
 * activity given at construction.
 */
package listeners;

import com.rennerel.exercise_app.activites.NewExercisesList;

public final class NewExercisesRunnable3 implements Runnable {
  public final NewExercisesList activity;

  public NewExercisesRunnable3(NewExercisesList activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    NewExercisesList.updateList(activity);
  }
}
