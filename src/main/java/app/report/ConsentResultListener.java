package app.report;

import calendarview.CalendarDay;
import calendarview.DayClickListener;

/**
 * Forwards calendar day clicks to ReportFragment.dispatchOpenWorkoutLog with the tapped day.
 */
public final class ConsentResultListener implements DayClickListener {
    public final ReportFragment fragment;

    public ConsentResultListener(ReportFragment reportFragment) {
        this.fragment = reportFragment;
    }

    @Override
    public final void onDayClick(CalendarDay calendarDay) {
        ReportFragment.dispatchOpenWorkoutLog(this.fragment, calendarDay);
    }
}
