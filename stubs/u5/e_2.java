// A stand-in for MPAndroidChart's Legend (obfuscated name). H=setCustom, p=resetCustom; without
// custom entries the chart lists its data sets.
package u5;

import java.util.ArrayList;
import java.util.List;

public class e_2 extends b_2 {
    public final List<f_2> customEntries = new ArrayList<>();
    public boolean custom;

    public void H(List<f_2> entries) {
        customEntries.clear();
        customEntries.addAll(entries);
        custom = true;
    }

    public void p() {
        customEntries.clear();
        custom = false;
    }
}
