// A stand-in for Google Mobile Ads' OnInitializationCompleteListener (obfuscated name).
package c7;

public interface c_2 {
    void onInitializationComplete(b_2 initializationStatus);
}
