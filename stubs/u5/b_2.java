// A stand-in for MPAndroidChart's ComponentBase (obfuscated name): the text settings shared by
// axes, legend, description and limit lines. g=setEnabled, h=setTextColor, i=setTextSize(dp),
// j=setTypeface.
package u5;

import android.graphics.Color;
import android.graphics.Typeface;

public class b_2 {
    public boolean enabled = true;
    public int textColor = Color.BLACK;
    public float textSize = 10f;
    public Typeface typeface;

    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    public void h(int color) {
        textColor = color;
    }

    public void i(float sizeDp) {
        textSize = sizeDp;
    }

    public void j(Typeface typeface) {
        this.typeface = typeface;
    }
}
