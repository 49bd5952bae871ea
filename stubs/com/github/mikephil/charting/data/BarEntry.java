// A stand-in for MPAndroidChart's BarEntry: an Entry (the app puts them in line data sets).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
