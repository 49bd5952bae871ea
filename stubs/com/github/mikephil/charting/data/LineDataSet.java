// A stand-in for MPAndroidChart's LineDataSet: the entries of one line and the drawing settings
// given.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    public int color = Color.rgb(140, 234, 255);
    public boolean drawValues = true;
    public float formSize = 8f;
    public int valueTextColor = Color.BLACK;
    public float valueTextSize = 9f;
    public boolean drawFilled;
    public int fillColor = Color.rgb(140, 234, 255);
    public Drawable fillDrawable;
    public float lineWidth = 1f;
    public float[] dash;
    public int circleColor = Color.rgb(140, 234, 255);
    public float circleRadius = 4f;
    public float cubicIntensity = 0.2f;
    public boolean drawCircleHole = true;
    public boolean drawCircles = true;
    public Mode mode = Mode.LINEAR;

    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float sizeDp) {
        // Kept in dp; MPAndroidChart converts it to pixels.
        valueTextSize = sizeDp;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setFillColor(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setLineWidth(float widthDp) {
        // Kept in dp as given; MPAndroidChart clamps it to 0–10 and converts it to pixels.
        lineWidth = widthDp;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new float[]{lineLength, spaceLength, phase};
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleRadius(float radiusDp) {
        // Any radius is kept; MPAndroidChart ignores radii below 1 and converts the rest to
        // pixels.
        circleRadius = radiusDp;
    }

    public void setCubicIntensity(float intensity) {
        // Not clamped here; MPAndroidChart keeps it between 0.05 and 1.
        cubicIntensity = intensity;
    }

    public void setDrawCircleHole(boolean drawHole) {
        drawCircleHole = drawHole;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
