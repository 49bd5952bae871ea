/*
 * Packages the static list-refresh call on NewExercisesList as a Runnable, with the target
 * activity fixed at construction.
 */
package listeners;

import com.rennerel.exercise_app.activites.NewExercisesList;

public final class NewExercisesRunnable2 implements Runnable {
  public final NewExercisesList activity;

  public NewExercisesRunnable2(NewExercisesList activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    NewExercisesList.refreshList(activity);
  }
}
