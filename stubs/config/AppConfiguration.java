// A stand-in for the maker's library remote configuration: there is no remote config here, so
// every key gives the default the caller passes.
package config;

public class AppConfiguration {

    public enum RateDialogType {
        STARS
    }

    public String getString(String key, String defaultValue) {
        return defaultValue;
    }
}
