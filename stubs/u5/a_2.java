// A stand-in for MPAndroidChart's AxisBase (obfuscated name): keeps the axis settings the chart
// draws with. k=addLimitLine, G=removeAllLimitLines, H=setAxisMaximum, I=setAxisMinimum,
// J=setGranularity, K=setGridColor, M=setLabelCount, P=setValueFormatter.
package u5;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends b_2 {
    public final List<g_2> limitLines = new ArrayList<>();
    public boolean customMaximum, customMinimum;
    public float axisMaximum, axisMinimum;
    public float granularity;
    public int gridColor = Color.LTGRAY;
    public int labelCount = 6;
    public boolean forceLabels;
    public w5.e_2 valueFormatter = new w5.e_2();

    public void k(g_2 limitLine) {
        limitLines.add(limitLine);
    }

    public void G() {
        limitLines.clear();
    }

    public void H(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    public void I(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public void J(float granularity) {
        this.granularity = granularity;
    }

    public void K(int color) {
        gridColor = color;
    }

    public void M(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void P(w5.e_2 formatter) {
        valueFormatter = formatter;
    }
}
