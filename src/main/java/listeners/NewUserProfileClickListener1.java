package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.NewUserProfile;

/**
 * Sends taps to NewUserProfile.handleNextClick; keeping this listener keeps the activity
 * reachable.
 */
public final class NewUserProfileClickListener1 implements View.OnClickListener {
  public final NewUserProfile activity;

  public NewUserProfileClickListener1(NewUserProfile activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    NewUserProfile.handleNextClick(activity, view);
  }
}
