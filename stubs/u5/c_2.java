// A stand-in for MPAndroidChart's Description (obfuscated name). n=setText.
package u5;

public class c_2 extends b_2 {
    public String text = "";

    public void n(String text) {
        this.text = text;
    }
}
