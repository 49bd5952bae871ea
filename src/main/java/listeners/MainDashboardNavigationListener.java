/*
 * Adapts BottomNavigationView's item-selection callback to a static MainDashboard handler bound to
 * one activity.
 */
package listeners;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rennerel.exercise_app.activites.MainDashboard;

public final class MainDashboardNavigationListener
    implements BottomNavigationView.OnNavigationItemSelectedListener {
  /**
   * Fixed at construction; every selected menu item is handled against this activity.
   */
  public final MainDashboard activity;

  public MainDashboardNavigationListener(MainDashboard activity) {
    this.activity = activity;
  }

  /**
   * The result of onNavItemSelected goes straight back to BottomNavigationView, where true shows
   * the tapped item as selected.
   */
  @Override
  public final boolean onNavigationItemSelected(MenuItem item) {
    // The tapped MenuItem is passed on unchanged, so the handler decides by looking at that item.
    return MainDashboard.onNavItemSelected(activity, item);
  }
}
