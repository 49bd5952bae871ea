// A stand-in for MPAndroidChart's XAxis (obfuscated name). T=setAvoidFirstLastClipping,
// U=setPosition; a_2 is XAxisPosition.
package u5;

public class h_2 extends u5.a_2 {
    public boolean avoidFirstLastClipping;
    public a_2 position = a_2.TOP;

    public enum a_2 {
        TOP, BOTTOM
    }

    public void T(boolean avoid) {
        avoidFirstLastClipping = avoid;
    }

    public void U(a_2 position) {
        this.position = position;
    }
}
