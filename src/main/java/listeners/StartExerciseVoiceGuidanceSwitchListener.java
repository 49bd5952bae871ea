/*
 * Adapts the SwitchButton library's checked-change callback to a static StartExercise handler
 * bound to one activity.
 */
package listeners;

import com.rennerel.exercise_app.activites.StartExercise;
import com.suke.widget.SwitchButton;

/**
 * Gives StartExercise.invokeVoiceGuidanceToggled both the switch captured at construction and the one
 * reporting the change, plus the new state.
 */
public final class StartExerciseVoiceGuidanceSwitchListener implements SwitchButton.OnCheckedChangeListener {
  public final StartExercise activity;

  /**
   * Fixed at construction; nothing here checks whether it is the same instance as the view that
   * reports the change.
   */
  public final SwitchButton switchButton;

  public StartExerciseVoiceGuidanceSwitchListener(StartExercise activity, SwitchButton switchButton) {
    this.activity = activity;
    this.switchButton = switchButton;
  }

  @Override
  public final void onCheckedChanged(SwitchButton view, boolean isChecked) {
    // isChecked is the switch's new state as reported by the callback, passed on without
    // inversion.
    StartExercise.invokeVoiceGuidanceToggled(activity, switchButton, view, isChecked);
  }
}
