// A stand-in for the maker's library ad result type, as imported under package di (the same type
// as di.r_2, ads.AdResult and util.AdResult); AdSuccess is its success case.
package di;

public interface AdResult<T> extends r_2<T> {
    interface AdSuccess<T> extends AdResult<T>, r_2.c_2<T> {
        T getValue();
    }
}
