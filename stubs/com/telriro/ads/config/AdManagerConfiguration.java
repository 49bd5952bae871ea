// A stand-in for the maker's library ad-unit configuration; no ad is loaded here, so the ad unit
// ids are taken and dropped.
package com.telriro.ads.config;

public class AdManagerConfiguration {

    public static class Builder {
        public Builder bannerAd(String id) {
            return this;
        }

        public Builder interstitialAd(String id) {
            return this;
        }

        public Builder rewardedAd(String id) {
            return this;
        }

        public Builder nativeAd(String id) {
            return this;
        }

        public Builder exitBannerAd(String id) {
            return this;
        }

        public Builder exitNativeAd(String id) {
            return this;
        }

        public AdManagerConfiguration build() {
            return new AdManagerConfiguration();
        }
    }
}
