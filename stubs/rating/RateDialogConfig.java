// A stand-in for the maker's library rating dialog settings; no rating dialog is shown here, so
// the settings are taken and dropped.
package rating;

import config.AppConfiguration;

public class RateDialogConfig {

    public static class Builder {
        public Builder setDialogType(AppConfiguration.RateDialogType dialogType) {
            return this;
        }

        public Builder setRateMode(RateHelper.RateMode rateMode) {
            return this;
        }

        public Builder setStyle(Style style) {
            return this;
        }

        public Builder setSessionStart(int sessionStart) {
            return this;
        }

        public Builder setSupportEmail(String email) {
            return this;
        }

        public Builder setVipSupportEmail(String email) {
            return this;
        }

        public RateDialogConfig build() {
            return new RateDialogConfig();
        }
    }

    public static class Style {

        public static class Builder {
            public Builder setButtonColor(int colorRes) {
                return this;
            }

            public Style build() {
                return new Style();
            }
        }
    }
}
