// A stand-in for MPAndroidChart's AxisBase: keeps the axis settings the chart draws with.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class AxisBase extends ComponentBase {
    public final List<LimitLine> limitLines = new ArrayList<>();
    public boolean customMaximum, customMinimum;
    public float axisMaximum, axisMinimum;
    public float granularity;
    public int gridColor = Color.LTGRAY;
    public int labelCount = 6;
    public boolean forceLabels;
    public ValueFormatter valueFormatter = new ValueFormatter();

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public void setGranularity(float granularity) {
        // MPAndroidChart also turns granularity on in this setter; this stub only keeps the value.
        this.granularity = granularity;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setLabelCount(int count, boolean force) {
        // Stored as given; MPAndroidChart clamps the count to between 2 and 25.
        labelCount = count;
        forceLabels = force;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
