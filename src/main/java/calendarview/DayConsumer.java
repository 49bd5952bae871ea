package calendarview;

import android.widget.TextView;

import java.util.Calendar;

import com.annimon.stream.function.Consumer;

/**
 * Consumer that carries an adapter, a day and its label, so a stream can hand each CalendarDay to
 * DayGridAdapter.applyEventDayOf with those captured values.
 */
public final class DayConsumer implements Consumer {
    public final DayGridAdapter owner;
    public final Calendar calendar;
    public final TextView label;

    public DayConsumer(DayGridAdapter owner, Calendar calendar, TextView textView) {
        this.owner = owner;
        this.calendar = calendar;
        this.label = textView;
    }

    @Override
    public final void accept(Object obj) {
        DayGridAdapter.applyEventDayOf(this.owner, this.calendar, this.label, (CalendarDay) obj);
    }
}
