// A stand-in for MPAndroidChart's ComponentBase: the text settings shared by axes, legend,
// description and limit lines (text size in dp).
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public class ComponentBase {
    public boolean enabled = true;
    public int textColor = Color.BLACK;
    public float textSize = 10f;
    public Typeface typeface;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(float sizeDp) {
        // Kept in dp as given; MPAndroidChart clamps it to 6–24 and converts it to pixels.
        textSize = sizeDp;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
