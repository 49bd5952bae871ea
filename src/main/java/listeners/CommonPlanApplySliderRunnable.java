/*
 * Bundles an activity and an adapter so that whatever runs this Runnable later hands both to a
 * static CommonPlan method.
 */
package listeners;

import com.rennerel.exercise_app.activites.CommonPlan;

import app.ui.list.SubPlanAdapter;

/**
 * Calls CommonPlan.onSliderAdapterReady with the activity and adapter captured here, only when
 * run, not when built.
 */
public final class CommonPlanApplySliderRunnable implements Runnable {
  /**
   * Both fields are final, so repeated run() calls pass the same activity and adapter.
   */
  public final CommonPlan activity;

  public final SubPlanAdapter adapter;

  public CommonPlanApplySliderRunnable(CommonPlan activity, SubPlanAdapter adapter) {
    this.activity = activity;
    this.adapter = adapter;
  }

  @Override
  public final void run() {
    CommonPlan.onSliderAdapterReady(activity, adapter);
  }
}
