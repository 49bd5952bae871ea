/*
 * Returns a read-only one-element list; a null element throws NullPointerException.
 */
package app.report;

import java.util.List;

public final class SingleItemListFactory {

    public static List ofSingle(Object element) {
        return ImmutableListFactory.unmodifiableListOf(new Object[]{element});
    }
}
