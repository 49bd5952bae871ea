// A stand-in for the maker's library ad result, as imported under package util: the type the
// stand-in library gives. With no ad network here it only ever gives a Failure.
package util;

public abstract class AdResult<T> implements ads.AdResult<T> {

    public static final class Failure<T> extends AdResult<T> {
    }
}
