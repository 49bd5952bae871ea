package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.NewUserProfile;

/**
 * Sends taps to NewUserProfile.onHeightClick; keeping this listener keeps the activity
 * reachable.
 */
public final class NewUserProfileClickListener4 implements View.OnClickListener {
  public final NewUserProfile activity;

  public NewUserProfileClickListener4(NewUserProfile activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onHeightClick(view);
  }
}
