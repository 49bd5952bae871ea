// A small working replacement of Toasty: error(...) hands on to android.widget.Toast, without
// Toasty's icon and colours.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    public static Toast error(Context context, int messageRes, int duration, boolean withIcon) {
        // withIcon is ignored here; Toasty draws its error icon when it is true.
        return Toast.makeText(context, messageRes, duration);
    }
}
