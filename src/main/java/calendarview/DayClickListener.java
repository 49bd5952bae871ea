/*
 * Handles taps on the day cells of one month page. It turns the tapped item into a
 * GregorianCalendar and reports it to the day-click listener when one is set. It then updates the
 * selection kept in CalendarPageAdapter according to the calendar type. Selection state lives in
 * the shared page adapter and the properties. The static methods from restoreDayColorsOf to
 * isNotDisabledOf let separate callback classes, such as PickerRunnable, call into this listener,
 * including its private methods.
 */
package calendarview;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.rennerel.exercise_app.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import com.annimon.stream.Stream;

public class DayClickListener implements AdapterView.OnItemClickListener {
    public CalendarPageAdapter pageAdapter;
    public CalendarProperties properties;
    public int month;


    public DayClickListener(CalendarPageAdapter pageAdapter, CalendarProperties properties, int month) {
        this.pageAdapter = pageAdapter;
        this.properties = properties;
        // A negative month is stored as 11, so -1 maps to the last month. Months 0 to 11 pass
        // through unchanged.
        this.month = month < 0 ? 11 : month;
    }

    public static void restoreDayColorsOf(DayClickListener listener, SelectedDay selectedDay) {
        listener.restoreDayColors(selectedDay);
    }

    public static boolean isSameDayOf(Calendar calendar, CalendarDay calendarDay) {
        return isSameDay(calendar, calendarDay);
    }

    public static void notifyDayClickOf(DayClickListener listener, CalendarDay calendarDay) {
        listener.notifyDayClick(calendarDay);
    }

    public static void selectDayNoAnim(DayClickListener listener, Calendar calendar) {
        listener.selectWithoutEventDay(calendar);
    }

    public static void addSelectedCalendarOf(DayClickListener listener, Calendar calendar) {
        listener.addSelectedCalendar(calendar);
    }

    public static boolean isNotDisabledOf(DayClickListener listener, Calendar calendar) {
        return listener.checkNotDisabled(calendar);
    }

    /**
     * Calendar.equals compares the exact instant and the calendar settings, so two calendars on
     * the same date at different times do not match.
     */
    public static boolean isSameDay(Calendar calendar, CalendarDay calendarDay) {
        return calendarDay.getDay().equals(calendar);
    }

    private void selectWithoutEventDay(Calendar calendar) {
        selectDayWrapped(calendar);
    }

    /**
     * Same check as isNotDisabled. It is private, so outside classes reach it only through
     * isNotDisabledOf.
     */
    private boolean checkNotDisabled(Calendar calendar) {
        return !this.properties.getDisabledDays().contains(calendar);
    }

    private void addSelectedCalendar(Calendar calendar) {
        this.pageAdapter.addSelectedDay(new SelectedDay(calendar));
    }

    public final void notifyDayClick(CalendarDay calendarDay) {
        // enabled is recomputed on every click: it is true only when the day is not in the
        // disabled list and lies within the minimum and maximum dates. The listener is used
        // without a null check, and onItemClick checks it before taking this path.
        calendarDay.setEnabled(!this.properties.getDisabledDays().contains(calendarDay.getDay()) && isInBounds(calendarDay.getDay()));
        this.properties.getOnDayClickListener().onDayClick(calendarDay);
    }

    public final void resetAndSelectDay(TextView textView, Calendar calendar) {
        // SelectedDayColorResetter is applied to each currently selected day first. Then selectDay
        // paints the tapped day and stores it via setSelectedDay.
        Stream.of(this.pageAdapter.getSelectedDays()).forEach(new SelectedDayColorResetter(this));
        selectDay(textView, calendar);
    }

    public final void handleDayClick(Calendar calendar) {
        // Without event days, the click reports a bare CalendarDay. With event days, the first one
        // EventDayMatcher accepts goes to EventDayClickNotifier; if none matches, PickerRunnable
        // reports a bare CalendarDay instead.
        if (this.properties.getEventDays() == null) {
            selectDayWrapped(calendar);
        } else {
            Stream.of(this.properties.getEventDays()).filter(new EventDayMatcher(calendar)).findFirst().ifPresentOrElse(new EventDayClickNotifier(this), new PickerRunnable(this, calendar));
        }
    }

    public final boolean isNotDisabled(Calendar calendar) {
        return !this.properties.getDisabledDays().contains(calendar);
    }

    public final boolean canSelectSingleDay(SelectedDay selectedDay, Calendar calendar) {
        // True only when there is a previous selection, the tapped day differs from it, lies in
        // this page's month and bounds, and is not disabled. A null previous selection gives
        // false, so nothing changes.
        return !(selectedDay == null || calendar.equals(selectedDay.getCalendar()) || !isInMonth(calendar) || !isNotDisabled(calendar));
    }

    public final boolean isInBounds(Calendar calendar) {
        // A null minimum or maximum leaves that side open. Both limits are inclusive: a calendar
        // equal to the minimum is not before it, so it passes, while one a day earlier fails.
        return (this.properties.getMinimumDate() == null || !calendar.before(this.properties.getMinimumDate())) && (this.properties.getMaximumDate() == null || !calendar.after(this.properties.getMaximumDate()));
    }

    public final void selectDay(TextView textView, Calendar calendar) {
        DayColors.setSelectedDayColors(textView, this.properties);
        this.pageAdapter.setSelectedDay(new SelectedDay(textView, calendar));
    }

    public final boolean isInMonth(Calendar calendar) {
        // Calendar.MONTH runs from 0 to 11.
        return calendar.get(Calendar.MONTH) == this.month && isInBounds(calendar);
    }

    public final boolean isRangeTooLong(Calendar calendar, Calendar calendar2) {
        int size = DateRanges.getDatesBetween(calendar, calendar2).size();
        int maxRange = this.properties.getMaximumDaysRange();
        // A maximum of 0 turns the limit off. Example: with a maximum of 7 and 6 dates returned
        // between the ends, 6 + 1 >= 7, so the range counts as too long.
        return maxRange != 0 && size + 1 >= maxRange;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter item at the position is a Date. A fresh GregorianCalendar in the default
        // time zone wraps it, so the rest of the code works with Calendar.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime((Date) adapterView.getItemAtPosition(position));
        // The click is reported before the selection changes, and only when a day-click listener
        // is set.
        if (this.properties.getOnDayClickListener() != null) {
            handleDayClick(calendar);
        }
        // Type 0 records the tapped cell's whole view as the selected day, 1 selects a single day,
        // 2 handles multiple days and 3 builds a range. Any other type leaves the selection
        // untouched.
        switch (this.properties.getCalendarType()) {
            case 0:
                this.pageAdapter.setSelectedDay(new SelectedDay(view, calendar));
                return;
            case 1:
                selectSingleDay(view, calendar);
                return;
            case 2:
                selectMultipleDays(view, calendar);
                return;
            case 3:
                selectRangeDay(view, calendar);
                return;
            default:
                return;
        }
    }

    public final void restoreDayColors(SelectedDay selectedDay) {
        // Repaints the label with the normal current-month colours, compared against
        // DateUtils.getToday, which replaces the selected styling.
        DayColors.setCurrentMonthDayColors(selectedDay.getCalendar(), DateUtils.getToday(), (TextView) selectedDay.getView(), this.properties);
    }

    public final void selectMultipleDays(View view, Calendar calendar) {
        TextView textView = (TextView) view.findViewById(R.id.dayLabel);
        // Days outside this page's month or bounds, and disabled days, are ignored. A day already
        // in the selected list gets its normal colours back and a new one gets the selected
        // colours; either way it is then passed to addSelectedDay.
        if (isInMonth(calendar) && isNotDisabled(calendar)) {
            SelectedDay selectedDay = new SelectedDay(textView, calendar);
            if (!this.pageAdapter.getSelectedDays().contains(selectedDay)) {
                DayColors.setSelectedDayColors(textView, this.properties);
            } else {
                restoreDayColors(selectedDay);
            }
            this.pageAdapter.addSelectedDay(selectedDay);
        }
    }

    public final void selectRange(TextView textView, Calendar calendar) {
        SelectedDay firstDay = this.pageAdapter.getSelectedDay();
        // The range starts at the adapter's current selected day. Each date between it and the
        // tapped day that EnabledDayPredicate accepts goes to RangeDayAdder.
        Stream.of(DateRanges.getDatesBetween(firstDay.getCalendar(), calendar)).filter(new EnabledDayPredicate(this)).forEach(new RangeDayAdder(this));
        // When the range reaches the maximum length, the tapped end day is neither painted nor
        // added, and the pages are not refreshed.
        if (isRangeTooLong(firstDay.getCalendar(), calendar)) {
            return;
        }
        DayColors.setSelectedDayColors(textView, this.properties);
        this.pageAdapter.addSelectedDay(new SelectedDay(textView, calendar));
        this.pageAdapter.refreshPages();
    }

    public final void selectSingleDay(View view, Calendar calendar) {
        SelectedDay previousDay = this.pageAdapter.getSelectedDay();
        TextView textView = (TextView) view.findViewById(R.id.dayLabel);
        // The previous day's colours are restored only after the new day is selected, and only
        // when canSelectSingleDay allows the change.
        if (canSelectSingleDay(previousDay, calendar)) {
            selectDay(textView, calendar);
            restoreDayColors(previousDay);
        }
    }

    public final void selectRangeDay(View view, Calendar calendar) {
        TextView textView = (TextView) view.findViewById(R.id.dayLabel);
        // Taps on days outside this month or bounds, or on disabled days, change nothing in range
        // mode.
        if (!isInMonth(calendar) || !isNotDisabled(calendar)) {
            return;
        }
        List<SelectedDay> selectedDays = this.pageAdapter.getSelectedDays();
        // The size checks choose the step. More than one selected day starts over from the tapped
        // day, exactly one extends a range to it, and none makes the tapped day the first end.
        if (selectedDays.size() > 1) {
            resetAndSelectDay(textView, calendar);
        }
        if (selectedDays.size() == 1) {
            selectRange(textView, calendar);
        }
        if (selectedDays.isEmpty()) {
            selectDay(textView, calendar);
        }
    }

    public final void selectDayWrapped(Calendar calendar) {
        // The CalendarDay gets no midnight adjustment and no tag, and its count stays 0;
        // notifyDayClick fills in only enabled.
        notifyDayClick(new CalendarDay(calendar));
    }
}
