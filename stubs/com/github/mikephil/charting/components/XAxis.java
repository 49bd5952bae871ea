// A stand-in for MPAndroidChart's XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public boolean avoidFirstLastClipping;
    public XAxisPosition position = XAxisPosition.TOP;

    public enum XAxisPosition {
        /**
         * Only two of MPAndroidChart's five positions.
         */
        TOP, BOTTOM
    }

    public void setAvoidFirstLastClipping(boolean avoid) {
        avoidFirstLastClipping = avoid;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
