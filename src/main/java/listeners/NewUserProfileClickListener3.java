package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.NewUserProfile;

/**
 * Sends taps to NewUserProfile.selectFemale; keeping this listener keeps the activity
 * reachable.
 */
public final class NewUserProfileClickListener3 implements View.OnClickListener {
  public final NewUserProfile activity;

  public NewUserProfileClickListener3(NewUserProfile activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.selectFemale(view);
  }
}
