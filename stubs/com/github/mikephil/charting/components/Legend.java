// A stand-in for MPAndroidChart's Legend: without custom entries the chart lists its data sets.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class Legend extends ComponentBase {
    public final List<LegendEntry> customEntries = new ArrayList<>();
    public boolean custom;

    public void setCustom(List<LegendEntry> entries) {
        customEntries.clear();
        customEntries.addAll(entries);
        custom = true;
    }

    public void resetCustom() {
        customEntries.clear();
        custom = false;
    }
}
