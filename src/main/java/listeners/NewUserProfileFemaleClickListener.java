/*
 * Bridges a View click callback to an instance method of NewUserProfile and passes the tapped view
 * on unchanged.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.NewUserProfile;

/**
 * Sends taps to NewUserProfile.selectFemale.
 */
public final class NewUserProfileFemaleClickListener implements View.OnClickListener {
  /**
   * Set once in the constructor; every tap reaches this activity.
   */
  public final NewUserProfile activity;

  public NewUserProfileFemaleClickListener(NewUserProfile activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.selectFemale(view);
  }
}
