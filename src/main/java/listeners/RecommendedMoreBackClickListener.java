/*
 * Binds one RecommendedMoreActivity to a click listener whose only job is to call that activity's
 * static back handler.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.RecommendedMoreActivity;

/**
 * Sends taps to RecommendedMoreActivity.handleBackClick with the tapped view.
 */
public final class RecommendedMoreBackClickListener
    implements View.OnClickListener {
  /**
   * Final, so every tap is handled against the activity given at construction.
   */
  public final RecommendedMoreActivity activity;

  public RecommendedMoreBackClickListener(RecommendedMoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    RecommendedMoreActivity.handleBackClick(activity, view);
  }
}
