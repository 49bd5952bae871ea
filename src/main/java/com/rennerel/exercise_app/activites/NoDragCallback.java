/*
 * Stops users from dragging an AppBarLayout; DailyExerciseList installs it while its tip overlay
 * is showing.
 */
package com.rennerel.exercise_app.activites;

import com.google.android.material.appbar.AppBarLayout;

public class NoDragCallback extends AppBarLayout.Behavior.DragCallback {

    @Override
    public boolean canDrag(AppBarLayout view) {
        return false; // disable dragging
    }
}
