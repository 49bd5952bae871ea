/*
 * Consumer that passes each SelectedDay from a stream, together with the captured label, to
 * DayGridAdapter.bindSelectedDay.
 */
package calendarview;

import android.widget.TextView;

import com.annimon.stream.function.Consumer;

public final class LabelConsumer implements Consumer {
    public final TextView label;

    public LabelConsumer(TextView textView) {
        this.label = textView;
    }

    @Override
    public final void accept(Object obj) {
        DayGridAdapter.bindSelectedDay(this.label, (SelectedDay) obj);
    }
}
