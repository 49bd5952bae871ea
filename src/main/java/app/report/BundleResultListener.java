/*
 * Bridges PlanAdapter's selection callback to WorkoutCategoriesFragment. The fragment is fixed
 * when the listener is built, and onSelected adds no logic of its own, so all selection handling
 * stays in the fragment's static method.
 */
package app.report;

import android.os.Bundle;

import app.ui.list.PlanAdapter;

/**
 * Passes each selected plan's bundle to WorkoutCategoriesFragment.onPlanSelected for the held
 * fragment.
 */
public final class BundleResultListener implements PlanAdapter.PlanSelectListener {
    public final WorkoutCategoriesFragment fragment;

    public BundleResultListener(WorkoutCategoriesFragment workoutCategoriesFragment) {
        this.fragment = workoutCategoriesFragment;
    }

    @Override
    public final void onSelected(Bundle bundle) {
        WorkoutCategoriesFragment.onPlanSelected(this.fragment, bundle);
    }
}
