/*
 * Ties one dialog to a click listener so that each tap reaches a static StartExercise handler
 * together with that dialog.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.rennerel.exercise_app.activites.StartExercise;

/**
 * Passes the captured dialog and the tapped view to StartExercise.invokeVolumeDialogClosed;
 * neither reference changes after construction.
 */
public final class StartExerciseCloseVolumeDialogClickListener implements View.OnClickListener {
  public final StartExercise activity;

  /**
   * Held so the handler knows which dialog the tap concerns without having to look it up.
   */
  public final Dialog dialog;

  public StartExerciseCloseVolumeDialogClickListener(StartExercise activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    StartExercise.invokeVolumeDialogClosed(activity, dialog, v);
  }
}
