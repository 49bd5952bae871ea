/*
 * Adapts ExerciseSelectAdapter's selection callback to a static CustomExercisesList handler bound
 * to one activity.
 */
package listeners;

import com.rennerel.exercise_app.activites.CustomExercisesList;

import app.ui.list.ExerciseSelectAdapter;

public final class CustomExercisesSelectionCallbackListener
    implements ExerciseSelectAdapter.SelectionListener {
  /**
   * Fixed at construction; every count change is reported against this activity.
   */
  public final CustomExercisesList activity;

  public CustomExercisesSelectionCallbackListener(CustomExercisesList activity) {
    this.activity = activity;
  }

  /**
   * Each selection-count change from ExerciseSelectAdapter goes to
   * CustomExercisesList.onAddButtonUpdate with the count unchanged.
   */
  @Override
  public final void onSelectionCountChanged(int count) {
    // The handler is static, so the activity has to be supplied explicitly.
    CustomExercisesList.onAddButtonUpdate(activity, count);
  }
}
