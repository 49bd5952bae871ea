// A stand-in for MPAndroidChart's LegendEntry: a label and its form colour.
package com.github.mikephil.charting.components;

public class LegendEntry {
    public String label;
    public int formColor;
}
