/*
 * Turns a raw List into a Stream over its elements.
 */
package app.heightweight;

import java.util.List;
import java.util.stream.Stream;

public final class ListStreams {
    public static Stream toStream(List list) {
        return list.stream();
    }
}
