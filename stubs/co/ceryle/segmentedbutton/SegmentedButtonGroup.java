// A small working replacement of ceryle's SegmentedButtonGroup (not available here): a horizontal
// row of SegmentedButton children of which one at a time is selected (marked selected and
// underlined); a tap selects the button and reports its position.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {
    private int position;
    private OnClickedButtonListener listener;
    private final Paint indicator = new Paint();

    public interface OnClickedButtonListener {
        void onClickedButton(int position);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // Only the theme's colorAccent is read, for the underline; the library reads its own
        // styling attributes from attrs, such as selector colour and corner radius.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        indicator.setColor(a.getColor(0, Color.DKGRAY));
        a.recycle();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            int index = indexOfChild(v);
            setPosition(index);
            if (listener != null) {
                listener.onClickedButton(index);
            }
        });
        child.setSelected(indexOfChild(child) == position);
    }

    public void setOnClickedButtonListener(OnClickedButtonListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View selected = getChildAt(position);
        if (selected != null) {
            float height = 3 * getResources().getDisplayMetrics().density;
            // The underline jumps to the new button, with no sliding animation as in the library.
            canvas.drawRect(selected.getLeft(), selected.getBottom() - height, selected.getRight(), selected.getBottom(), indicator);
        }
    }
}
