package calendarview;

import java.util.Calendar;

import com.annimon.stream.function.Predicate;

/**
 * Predicate that captures a Calendar and tests each SelectedDay in a stream against it with
 * DayGridAdapter.isSelectedCalendar.
 */
public final class DaySelectionPredicate implements Predicate {
    public final Calendar calendar;

    public DaySelectionPredicate(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public final boolean test(Object obj) {
        return DayGridAdapter.isSelectedCalendar(this.calendar, (SelectedDay) obj);
    }
}
