/*
 * Returns true when no element of the stream satisfies the predicate, including empty streams.
 */
package app.heightweight;

import java.util.function.Predicate;
import java.util.stream.Stream;

public final class StreamMatchers {
    public static boolean noneMatch(Stream stream, Predicate predicate) {
        return stream.noneMatch(predicate);
    }
}
