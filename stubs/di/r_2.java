// A stand-in for the maker's library ad result type, under the name one caller uses;
// c_2 is its success case, a() the loaded view. util.AdResult is the result the library gives.
package di;

public interface r_2<T> {
    interface c_2<T> extends r_2<T> {
        T a();
    }
}
