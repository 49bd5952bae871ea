// A stand-in for the maker's library start-up observer: the stand-in library is ready as soon as
// it is initialized, so l(...) reports done at once.
package wb;

import androidx.lifecycle.LifecycleOwner;

public class v_2 {
    private static final v_2 INSTANCE = new v_2();

    public interface Callback {
        void a(boolean done);
    }

    public static v_2 e() {
        return INSTANCE;
    }

    public void l(LifecycleOwner owner, Callback callback) {
        callback.a(true);
    }
}
