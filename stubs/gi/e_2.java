// A small working replacement of Toasty (obfuscated name; b(...) = Toasty.error): hands on to
// android.widget.Toast, without Toasty's icon and colours.
package gi;

import android.content.Context;
import android.widget.Toast;

public class e_2 {

    public static Toast b(Context context, int messageRes, int duration, boolean withIcon) {
        return Toast.makeText(context, messageRes, duration);
    }
}
