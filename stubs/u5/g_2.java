// A stand-in for MPAndroidChart's LimitLine (obfuscated name): a horizontal line at a value with a
// label. u=setLineWidth(dp), k=enableDashedLine, t=setLineColor, s=setLabelPosition.
package u5;

import android.graphics.Color;

public class g_2 extends b_2 {
    public final float limit;
    public final String label;
    public float lineWidth = 2f;
    public int lineColor = Color.RED;
    public float[] dash;
    public a_2 labelPosition = a_2.RIGHT_TOP;

    public enum a_2 {
        RIGHT_TOP
    }

    public g_2(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public void u(float widthDp) {
        lineWidth = widthDp;
    }

    public void k(float lineLength, float spaceLength, float phase) {
        dash = new float[]{lineLength, spaceLength, phase};
    }

    public void t(int color) {
        lineColor = color;
    }

    public void s(a_2 position) {
        labelPosition = position;
    }
}
