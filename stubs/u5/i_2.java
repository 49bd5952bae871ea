// A stand-in for MPAndroidChart's YAxis (obfuscated name): an axis with the base settings.
package u5;

public class i_2 extends a_2 {
}
