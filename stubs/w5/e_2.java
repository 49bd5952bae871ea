// A stand-in for MPAndroidChart's ValueFormatter (obfuscated name): d = getFormattedValue, which
// callers override; the default prints the value with at most one decimal.
package w5;

import java.text.DecimalFormat;

public class e_2 {
    public String d(float value) {
        return new DecimalFormat("0.#").format(value);
    }
}
