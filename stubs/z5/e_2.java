// A stand-in for MPAndroidChart's ILineDataSet (obfuscated name): what the chart reads of a data set.
package z5;

import com.github.mikephil.charting.data.Entry;

public interface e_2 {
    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);
}
