/*
 * Runnable used as the no-match branch of ifPresentOrElse in DayClickListener.handleDayClick. When
 * run, it reports the stored calendar through the selectDayNoAnim bridge.
 */
package calendarview;

import java.util.Calendar;

public final class PickerRunnable implements Runnable {
    public final Calendar calendar;
    public final DayClickListener listener;

    public PickerRunnable(DayClickListener dayClickListener, Calendar calendar) {
        this.listener = dayClickListener;
        this.calendar = calendar;
    }

    @Override
    public final void run() {
        DayClickListener.selectDayNoAnim(this.listener, this.calendar);
    }
}
