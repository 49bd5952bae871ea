/*
 * Stream predicate that captures a Calendar and tests each CalendarDay against it with
 * DayGridAdapter.isEventCalendar.
 */
package calendarview;

import java.util.Calendar;

import com.annimon.stream.function.Predicate;

public final class CalendarMatchPredicate implements Predicate {
    public final Calendar day;

    public CalendarMatchPredicate(Calendar calendar) {
        this.day = calendar;
    }

    @Override
    public final boolean test(Object obj) {
        return DayGridAdapter.isEventCalendar(this.day, (CalendarDay) obj);
    }
}
