// A stand-in for MPAndroidChart's Utils (obfuscated name): q = getSDKInt.
package d6;

import android.os.Build;

public class h_2 {
    public static int q() {
        return Build.VERSION.SDK_INT;
    }
}
