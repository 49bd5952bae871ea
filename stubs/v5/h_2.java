// A stand-in for MPAndroidChart's LineData (obfuscated name): the data sets of one chart.
package v5;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    private final List<z5.e_2> dataSets;

    public h_2(List<z5.e_2> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public List<z5.e_2> getDataSets() {
        return dataSets;
    }
}
