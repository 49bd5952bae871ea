// A small working replacement of carlosmuvi's SegmentedProgressBar (not available here): a bar of
// N segments, the completed ones drawn filled and the rest unfilled.
package com.carlosmuvi.segmentedprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SegmentedProgressBar extends View {
    private int segmentCount = 1;
    private int completedSegments;
    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unfilled = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SegmentedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colours come only from colorAccent and light grey; the library's XML attributes for
        // colours, segment count and gap are not read.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        filled.setColor(a.getColor(0, Color.DKGRAY));
        a.recycle();
        unfilled.setColor(Color.LTGRAY);
    }

    public void setSegmentCount(int count) {
        segmentCount = Math.max(1, count);
        completedSegments = Math.min(completedSegments, segmentCount);
        invalidate();
    }

    public void setCompletedSegments(int completed) {
        completedSegments = Math.max(0, Math.min(completed, segmentCount));
        invalidate();
    }

    public void incrementCompletedSegments() {
        setCompletedSegments(completedSegments + 1);
    }

    public void reset() {
        setCompletedSegments(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = 2 * getResources().getDisplayMetrics().density;
        float left = getPaddingLeft();
        float width = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (segmentCount - 1)) / segmentCount;
        for (int i = 0; i < segmentCount; i++) {
            float x = left + i * (width + gap);
            canvas.drawRect(x, getPaddingTop(), x + width, getHeight() - getPaddingBottom(),
                    i < completedSegments ? filled : unfilled);
        }
    }
}
