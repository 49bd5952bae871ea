// A stand-in for Google Mobile Ads' InitializationStatus (obfuscated name); the app reads nothing from it.
package c7;

public interface b_2 {
}
