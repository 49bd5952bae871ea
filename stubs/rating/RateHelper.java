// A stand-in for the maker's library rating helper; only its rate mode is used.
package rating;

public class RateHelper {

    public enum RateMode {
        VALIDATE_INTENT
    }
}
