// A small working replacement of MPAndroidChart's LineChart (not available here): it keeps the
// data and settings it is given and draws them plainly: axes with labels, each data set as a
// polyline (with its fill and circles), the left axis' limit lines and the legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private float extraBottomOffset;
    /**
     * Only stored: this view handles no touch at all, so unlike MPAndroidChart's LineChart it
     * never zooms, drags or highlights, whatever these flags say.
     */
    private boolean pinchZoom, doubleTapToZoom = true, scaleXEnabled = true, scaleYEnabled = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setExtraBottomOffset(float offsetDp) {
        extraBottomOffset = offsetDp;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Removes the data. */
    public void clear() {
        data = null;
        invalidate();
    }

    /** The data changed: draw again (ranges are worked out on each draw). */
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(xAxis.typeface);
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.GRAY);
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float textH = 14 * dp;
        boolean xBottom = xAxis.position == XAxis.XAxisPosition.BOTTOM;
        RectF area = new RectF(getPaddingLeft() + (axisLeft.enabled ? 40 * dp : 8 * dp),
                getPaddingTop() + (xBottom ? 8 * dp : textH + 4 * dp),
                getWidth() - getPaddingRight() - (axisRight.enabled ? 40 * dp : 12 * dp),
                getHeight() - getPaddingBottom() - (xBottom ? textH + 4 * dp : 8 * dp)
                        - extraBottomOffset * dp - (legend.enabled ? textH + 4 * dp : 0));
        if (area.width() <= 0 || area.height() <= 0) {
            return;
        }

        // Ranges: x from the axis limits when set, else from the data; y from the data and limit lines.
        double xMin = Double.MAX_VALUE, xMax = -Double.MAX_VALUE, yMin = Double.MAX_VALUE, yMax = -Double.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        for (LimitLine line : axisLeft.limitLines) {
            yMin = Math.min(yMin, line.limit);
            yMax = Math.max(yMax, line.limit);
        }
        if (xMin > xMax) {
            return;
        }
        if (xAxis.customMinimum) xMin = xAxis.axisMinimum;
        if (xAxis.customMaximum) xMax = xAxis.axisMaximum;
        if (axisLeft.customMinimum) yMin = axisLeft.axisMinimum;
        if (axisLeft.customMaximum) yMax = axisLeft.axisMaximum;
        if (xMax <= xMin) xMax = xMin + 1;
        double ySpace = yMax > yMin ? (yMax - yMin) * 0.1 : 1;
        // The 10% margin is added even when an axis minimum or maximum is set, whereas
        // MPAndroidChart uses a custom limit exactly; a set range of 0 to 100 is drawn here as -10
        // to 110.
        yMin -= ySpace;
        yMax += ySpace;
        final double x0 = xMin, xSpan = xMax - xMin, y0 = yMin, ySpan = yMax - yMin;

        // Grid lines and y labels.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        paint.setColor(axisLeft.gridColor);
        int yLabels = 5;
        for (int i = 0; i <= yLabels; i++) {
            float y = area.bottom - area.height() * i / yLabels;
            canvas.drawLine(area.left, y, area.right, y, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        // Both axes label the left axis' range, so the right axis' own minimum and maximum are
        // ignored; in MPAndroidChart each axis gets its own range.
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.enabled) continue;
            paint.setColor(axis.textColor);
            paint.setTextSize(axis.textSize * dp);
            paint.setTextAlign(axis == axisLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = axis == axisLeft ? area.left - 4 * dp : area.right + 4 * dp;
            for (int i = 0; i <= yLabels; i++) {
                float value = (float) (y0 + ySpan * i / yLabels);
                canvas.drawText(axis.valueFormatter.getFormattedValue(value), x, area.bottom - area.height() * i / yLabels + 4 * dp, paint);
            }
        }

        // X labels, spread evenly over the range.
        if (xAxis.enabled && xAxis.labelCount > 0) {
            paint.setColor(xAxis.textColor);
            paint.setTextSize(xAxis.textSize * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            float y = xBottom ? area.bottom + textH : area.top - 4 * dp;
            int n = xAxis.labelCount;
            for (int i = 0; i < n; i++) {
                double value = n == 1 ? x0 : x0 + xSpan * i / (n - 1);
                String text = xAxis.valueFormatter.getFormattedValue((float) value);
                float half = paint.measureText(text) / 2;
                float x = (float) (area.left + area.width() * (value - x0) / xSpan);
                x = Math.max(getPaddingLeft() + half, Math.min(getWidth() - getPaddingRight() - half, x));
                canvas.drawText(text, x, y, paint);
            }
        }

        // Data sets, clipped to the plot area.
        canvas.save();
        canvas.clipRect(area);
        for (ILineDataSet set : data.getDataSets()) {
            LineDataSet line = (LineDataSet) set;
            Path path = new Path();
            List<float[]> points = new ArrayList<>();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = (float) (area.left + area.width() * (e.getX() - x0) / xSpan);
                float py = (float) (area.bottom - area.height() * (e.getY() - y0) / ySpan);
                points.add(new float[]{px, py});
                if (i == 0) path.moveTo(px, py);
                else path.lineTo(px, py);
            }
            if (points.isEmpty()) continue;
            if (line.drawFilled && points.size() > 1) {
                Path fill = new Path(path);
                fill.lineTo(points.get(points.size() - 1)[0], area.bottom);
                fill.lineTo(points.get(0)[0], area.bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                if (line.fillDrawable != null) {
                    line.fillDrawable.setBounds((int) area.left, (int) area.top, (int) area.right, (int) area.bottom);
                    line.fillDrawable.draw(canvas);
                } else {
                    canvas.drawColor((line.fillColor & 0x00ffffff) | 0x55000000);
                }
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.color);
            paint.setStrokeWidth(line.lineWidth * dp);
            canvas.drawPath(path, paint);
            if (line.drawCircles) {
                paint.setStyle(Paint.Style.FILL);
                for (float[] p : points) {
                    paint.setColor(line.circleColor);
                    canvas.drawCircle(p[0], p[1], line.circleRadius * dp, paint);
                    if (line.drawCircleHole) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(p[0], p[1], line.circleRadius * dp / 2, paint);
                    }
                }
            }
        }
        canvas.restore();

        // Limit lines of the left axis, with their label at the top right.
        for (LimitLine limit : axisLeft.limitLines) {
            float y = (float) (area.bottom - area.height() * (limit.limit - y0) / ySpan);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(limit.lineColor);
            paint.setStrokeWidth(limit.lineWidth * dp);
            canvas.drawLine(area.left, y, area.right, y, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(limit.textColor);
            paint.setTextSize(limit.textSize * dp);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(limit.label, area.right - 2 * dp, y - 3 * dp, paint);
        }

        // Legend: the custom entries when set, else one entry per data set.
        if (legend.enabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(legend.textSize * dp);
            paint.setTextAlign(Paint.Align.LEFT);
            float x = area.left;
            float y = getHeight() - getPaddingBottom() - 6 * dp;
            List<LegendEntry> entries = new ArrayList<>(legend.customEntries);
            if (!legend.custom) {
                for (ILineDataSet set : data.getDataSets()) {
                    LegendEntry entry = new LegendEntry();
                    entry.label = set.getLabel();
                    entry.formColor = ((LineDataSet) set).color;
                    entries.add(entry);
                }
            }
            for (LegendEntry entry : entries) {
                paint.setColor(entry.formColor);
                canvas.drawRect(x, y - 8 * dp, x + 8 * dp, y, paint);
                paint.setColor(legend.textColor);
                String label = entry.label == null ? "" : entry.label;
                canvas.drawText(label, x + 12 * dp, y, paint);
                x += 24 * dp + paint.measureText(label);
            }
        }

        if (description.enabled && description.text != null && !description.text.isEmpty()) {
            paint.setColor(description.textColor);
            paint.setTextSize(description.textSize * dp);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.text, getWidth() - getPaddingRight() - 4 * dp, getHeight() - getPaddingBottom() - 4 * dp, paint);
        }
    }
}
