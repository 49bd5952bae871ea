/*
 * Holds one day as a Calendar with a count, an enabled flag and an optional tag. The Calendar is
 * stored by reference, not copied. Only the two-argument constructor passes it through
 * DateUtils.setMidnight first, and it boxes the int tag.
 */
package calendarview;

import java.util.Calendar;

public class CalendarDay {
    public int count;
    public boolean enabled;
    public Calendar day;
    public Object tag;

    public CalendarDay(Calendar calendar) {
        this.day = calendar;
    }

    public Calendar getDay() {
        return this.day;
    }

    public int getCount() {
        return this.count;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public CalendarDay(Calendar calendar, int tag) {
        DateUtils.setMidnight(calendar);
        this.day = calendar;
        this.tag = tag;
    }
}
