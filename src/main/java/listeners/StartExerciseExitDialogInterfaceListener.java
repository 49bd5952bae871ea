/*
 * Adapts a DialogInterface button callback to a static StartExercise handler bound to one
 * activity.
 */
package listeners;

import android.content.DialogInterface;

import com.rennerel.exercise_app.activites.StartExercise;

public final class StartExerciseExitDialogInterfaceListener implements DialogInterface.OnClickListener {
  public final StartExercise activity;

  public StartExerciseExitDialogInterfaceListener(StartExercise activity) {
    this.activity = activity;
  }

  /**
   * The dialog and its button or item code go to StartExercise.invokeExitWorkout without change.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // For button dialogs, which is a DialogInterface constant such as BUTTON_POSITIVE; for list
    // dialogs it is the item index.
    StartExercise.invokeExitWorkout(activity, dialog, which);
  }
}
