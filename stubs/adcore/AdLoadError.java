// A stand-in for the maker's library ad load error.
package adcore;

public class AdLoadError extends Exception {
    public AdLoadError(String message) {
        super(message);
    }
}
