package listeners;

import com.rennerel.exercise_app.activites.CommonPlan;

import app.ui.list.SubPlanAdapter;

/**
 * Forwards the tapped plan position from SubPlanAdapter to CommonPlan.onPlanItemClicked without
 * change.
 */
public final class CommonPlanCountListener1
    implements SubPlanAdapter.PlanClickListener {
  public final CommonPlan activity;

  public CommonPlanCountListener1(CommonPlan activity) {
    this.activity = activity;
  }

  @Override
  public final void onSubPlanSelected(int position) {
    CommonPlan.onPlanItemClicked(activity, position);
  }
}
