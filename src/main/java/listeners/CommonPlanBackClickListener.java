/*
 * Turns a View click into a static CommonPlan call that takes the activity explicitly.
 */
package listeners;

import android.view.View;

import com.rennerel.exercise_app.activites.CommonPlan;

/**
 * Sends taps to CommonPlan.onBackIconClicked.
 */
public final class CommonPlanBackClickListener
    implements View.OnClickListener {
  /**
   * Fixed at construction and passed to the static handler on every tap.
   */
  public final CommonPlan activity;

  public CommonPlanBackClickListener(CommonPlan activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    CommonPlan.onBackIconClicked(activity, view);
  }
}
