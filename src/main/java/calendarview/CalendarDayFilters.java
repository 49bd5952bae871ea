/*
 * Static matching tests that the predicate classes use against CalendarDay entries from
 * CalendarProperties. A day matches when its Calendar equals the given one and its count is
 * nonzero. matchesSelected and matchesSelectedCopy apply that same test, reached through
 * isSameDayWithCount and isSameDayAndSelected.
 */
package calendarview;

import java.util.Calendar;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

public class CalendarDayFilters {
    public static boolean isSameDayAndSelected(Calendar calendar, CalendarDay calendarDay) {
        return matchesSelectedCopy(calendar, calendarDay);
    }

    public static boolean isSameDayWithCount(Calendar calendar, CalendarDay calendarDay) {
        return matchesSelected(calendar, calendarDay);
    }

    public static Optional<CalendarDay> selectedDaysMatching(Calendar calendar, CalendarProperties properties) {
        // Returns the first event day that passes the equal-and-nonzero-count test, or an empty
        // Optional when none does.
        return Stream.of(properties.getEventDays()).filter(new CalendarDayPredicate(calendar)).findFirst();
    }

    public static boolean hasMatchingDay(Calendar calendar, CalendarProperties properties) {
        // Returns false without building a stream when there are no event days and no highlighted
        // days.
        if (properties.getEventDays() == null && !properties.hasHighlightedDays()) {
            return false;
        }
        return Stream.of(properties.getEventDays()).anyMatch(new CalendarSelectedPredicate(calendar));
    }

    public static boolean matchesSelected(Calendar calendar, CalendarDay calendarDay) {
        return calendarDay.getDay().equals(calendar) && calendarDay.getCount() != 0;
    }

    public static boolean matchesSelectedCopy(Calendar calendar, CalendarDay calendarDay) {
        return calendarDay.getDay().equals(calendar) && calendarDay.getCount() != 0;
    }
}
