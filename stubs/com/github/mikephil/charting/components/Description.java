// A stand-in for MPAndroidChart's Description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /**
     * Empty by default; MPAndroidChart starts with "Description Label".
     */
    public String text = "";

    public void setText(String text) {
        this.text = text;
    }
}
