// A stand-in for MPAndroidChart's ValueFormatter: callers override getFormattedValue; the default
// prints the value with at most one decimal.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        // MPAndroidChart's default returns String.valueOf(value) instead.
        return new DecimalFormat("0.#").format(value);
    }
}
