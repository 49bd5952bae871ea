/*
 * Adapts the calendar library's OnDayClickListener to a static ReportFragment method. The fragment
 * is fixed at construction, and the EventDay is passed on unchanged with no checks here.
 */
package app.report;

import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;

/**
 * Forwards calendar day clicks to ReportFragment.dispatchOpenWorkoutLog with the tapped day.
 */
public final class CalendarDayClickListener implements OnDayClickListener {
    public final ReportFragment fragment;

    public CalendarDayClickListener(ReportFragment reportFragment) {
        this.fragment = reportFragment;
    }

    @Override
    public final void onDayClick(EventDay calendarDay) {
        ReportFragment.dispatchOpenWorkoutLog(this.fragment, calendarDay);
    }
}
