/*
 * Copies the array into a new list and returns a read-only view of it, so later writes to the
 * array do not show through.
 */
package app.report;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableListFactory {

    public static List unmodifiableListOf(Object[] values) {
        List result = new ArrayList(values.length);
        for (Object value : values) {
            // A null element throws NullPointerException, and no list is returned.
            result.add(Objects.requireNonNull(value));
        }
        return Collections.unmodifiableList(result);
    }
}
