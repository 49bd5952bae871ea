// A stand-in for MPAndroidChart's LegendEntry (obfuscated name): a = label, f = form colour.
package u5;

public class f_2 {
    public String a;
    public int f;
}
