// A stand-in for MPAndroidChart's LineDataSet (obfuscated name): the entries of one line and the
// drawing settings given. m0=setColor, n0=setDrawValues, o0=setFormSize, p0=setValueTextColor,
// q0=setValueTextSize, x0=setDrawFilled, y0=setFillColor, z0=setFillDrawable, A0=setLineWidth,
// B0=enableDashedLine, D0=setCircleColor, E0=setCircleRadius, F0=setCubicIntensity,
// G0=setDrawCircleHole, H0=setDrawCircles, I0=setMode; a_2 is the line mode.
package v5;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class i_2 implements z5.e_2 {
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
    public a_2 mode = a_2.LINEAR;

    public enum a_2 {
        LINEAR, CUBIC_BEZIER
    }

    public i_2(List<Entry> entries, String label) {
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

    public void m0(int color) {
        this.color = color;
    }

    public void n0(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void o0(float formSize) {
        this.formSize = formSize;
    }

    public void p0(int color) {
        valueTextColor = color;
    }

    public void q0(float sizeDp) {
        valueTextSize = sizeDp;
    }

    public void x0(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void y0(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    public void z0(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void A0(float widthDp) {
        lineWidth = widthDp;
    }

    public void B0(float lineLength, float spaceLength, float phase) {
        dash = new float[]{lineLength, spaceLength, phase};
    }

    public void D0(int color) {
        circleColor = color;
    }

    public void E0(float radiusDp) {
        circleRadius = radiusDp;
    }

    public void F0(float intensity) {
        cubicIntensity = intensity;
    }

    public void G0(boolean drawHole) {
        drawCircleHole = drawHole;
    }

    public void H0(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void I0(a_2 mode) {
        this.mode = mode;
    }
}
