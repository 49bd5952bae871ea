package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.NewUserProfile;

/**
 * Sends taps to NewUserProfile.selectMale; keeping this listener keeps the activity
 * reachable.
 */
public final class NewUserProfileMaleClickListener implements View.OnClickListener {
  public final NewUserProfile activity;

  public NewUserProfileMaleClickListener(NewUserProfile activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.selectMale(view);
  }
}
