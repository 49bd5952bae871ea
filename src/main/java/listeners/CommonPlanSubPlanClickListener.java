/*
 * Implements the adapter's PlanClickListener so that taps on a sub-plan item reach a static
 * CommonPlan handler.
 */
package listeners;

import com.rennerel.exercise_app.activites.CommonPlan;

import app.ui.list.SubPlanAdapter;

/**
 * Forwards the tapped plan position from SubPlanAdapter to CommonPlan.onPlanItemClicked without
 * change.
 */
public final class CommonPlanSubPlanClickListener
    implements SubPlanAdapter.PlanClickListener {
  public final CommonPlan activity;

  public CommonPlanSubPlanClickListener(CommonPlan activity) {
    this.activity = activity;
  }

  @Override
  public final void onSubPlanSelected(int position) {
    // The position is whatever the adapter reports; no range check happens here.
    CommonPlan.onPlanItemClicked(activity, position);
  }
}
