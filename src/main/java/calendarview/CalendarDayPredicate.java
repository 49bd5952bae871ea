/*
 * Stream predicate that keeps CalendarDay entries equal to the captured Calendar with a nonzero
 * count, through CalendarDayFilters.isSameDayWithCount.
 */
package calendarview;

import java.util.Calendar;

import com.annimon.stream.function.Predicate;

public final class CalendarDayPredicate implements Predicate {
    public final Calendar calendar;

    public CalendarDayPredicate(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public final boolean test(Object obj) {
        return CalendarDayFilters.isSameDayWithCount(this.calendar, (CalendarDay) obj);
    }
}
