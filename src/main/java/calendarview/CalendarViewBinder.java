/*
 * Static helpers that style the header, weekday bar and pager of an inflated calendar view, each
 * finding its child by resource id under the given root. Colour setters treat 0 as not set and
 * drawable setters treat null the same way, so the current look stays. The visibility setters
 * apply whatever value they receive.
 */
package calendarview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennerel.exercise_app.R;

import java.util.ArrayList;
import java.util.List;

public final class CalendarViewBinder {
    public static void setAbbreviationsBarColor(View view, int color) {
        // A colour of 0 returns early, so transparent black cannot be set through this method.
        if (color == 0) {
            return;
        }
        view.findViewById(R.id.abbreviationsBar).setBackgroundColor(color);
    }

    public static void setAbbreviationsBarVisibility(View view, int visibility) {
        ((LinearLayout) view.findViewById(R.id.abbreviationsBar)).setVisibility(visibility);
    }

    /**
     * Collects the seven weekday labels in Sunday-to-Saturday order, then fills them from the day
     * abbreviations array, shifted by firstDayOfWeek.
     */
    public static void styleWeekdayLabels(View view, int textColor, int firstDayOfWeek) {
        List arrayList = new ArrayList<>();
        arrayList.add((TextView) view.findViewById(R.id.sundayLabel));
        arrayList.add((TextView) view.findViewById(R.id.mondayLabel));
        arrayList.add((TextView) view.findViewById(R.id.tuesdayLabel));
        arrayList.add((TextView) view.findViewById(R.id.wednesdayLabel));
        arrayList.add((TextView) view.findViewById(R.id.thursdayLabel));
        arrayList.add((TextView) view.findViewById(R.id.fridayLabel));
        arrayList.add((TextView) view.findViewById(R.id.saturdayLabel));
        String[] stringArray = view.getContext().getResources().getStringArray(R.array.material_calendar_day_abbreviations_array);
        for (int i = 0; i < 7; i++) {
            TextView textView = (TextView) arrayList.get(i);
            // The index rotates the array so the first label shows the first day of the week.
            // Example: firstDayOfWeek 2 gives index 1 for i = 0 and (6 + 2 - 1) % 7 = 0 for i = 6.
            // Values from 1 to 7 keep the index within 0 to 6.
            textView.setText(stringArray[(i + firstDayOfWeek - 1) % 7]);
            // A text colour of 0 keeps each label's current colour; the text is replaced either
            // way.
            if (textColor != 0) {
                textView.setTextColor(textColor);
            }
        }
    }

    public static void setForwardButtonDrawable(View view, Drawable drawable) {
        // A null drawable leaves the button's current image in place.
        if (drawable == null) {
            return;
        }
        ((ImageButton) view.findViewById(R.id.forwardButton)).setImageDrawable(drawable);
    }

    public static void setHeaderColor(View view, int color) {
        if (color == 0) {
            return;
        }
        ((ConstraintLayout) view.findViewById(R.id.calendarHeader)).setBackgroundColor(color);
    }

    public static void setCurrentDateLabelColor(View view, int color) {
        if (color == 0) {
            return;
        }
        ((TextView) view.findViewById(R.id.currentDateLabel)).setTextColor(color);
    }

    public static void setHeaderVisibility(View view, int visibility) {
        ((ConstraintLayout) view.findViewById(R.id.calendarHeader)).setVisibility(visibility);
    }

    public static void setPagerColor(View view, int color) {
        if (color == 0) {
            return;
        }
        view.findViewById(R.id.calendarViewPager).setBackgroundColor(color);
    }

    public static void setPreviousButtonDrawable(View view, Drawable drawable) {
        if (drawable == null) {
            return;
        }
        ((ImageButton) view.findViewById(R.id.previousButton)).setImageDrawable(drawable);
    }
}
