// A stand-in for the maker's library ad result type, as imported under package ads (the same type
// as di.AdResult and util.AdResult); AdSuccess is its success case.
package ads;

public interface AdResult<T> extends di.AdResult<T> {
    interface AdSuccess<T> extends AdResult<T>, di.AdResult.AdSuccess<T> {
    }
}
