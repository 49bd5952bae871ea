// A stand-in for the maker's library native ad options; no native ad is loaded here, so the
// layout and view ids are taken and dropped.
package nativead;

import android.content.Context;

public class NativeAdOptions {

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setLayoutId(int id) {
            return this;
        }

        public Builder setBackgroundId(int id) {
            return this;
        }

        public Builder setPrimaryTextId(int id) {
            return this;
        }

        public Builder setSecondaryTextId(int id) {
            return this;
        }

        public Builder setBodyTextId(int id) {
            return this;
        }

        public Builder setRatingBarId(int id) {
            return this;
        }

        public Builder setIconId(int id) {
            return this;
        }

        public Builder setMediaViewId(int id) {
            return this;
        }

        public Builder setShimmerId(int id) {
            return this;
        }

        public Builder setCallToActionId(int id) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
