// A stand-in for the maker's library configuration and its builder a_2. It keeps the main
// activity (PHSplashActivity starts it) and the terms and privacy addresses (PremiumFacade opens
// them); the paywall, rating and ad settings are taken and dropped, since the stand-in shows no
// paywall, rating dialog or ad.
package com.telriro.premiumhelper.configuration.appconfig;

import android.app.Activity;

import com.telriro.ads.config.AdManagerConfiguration;

import rating.RateDialogConfig;

public class PremiumHelperConfiguration {
    public final Class<? extends Activity> mainActivityClass;
    public final String termsUrl;
    public final String privacyUrl;

    PremiumHelperConfiguration(Class<? extends Activity> mainActivityClass, String termsUrl, String privacyUrl) {
        this.mainActivityClass = mainActivityClass;
        this.termsUrl = termsUrl;
        this.privacyUrl = privacyUrl;
    }

    public static class a_2 {
        private Class<? extends Activity> mainActivityClass;
        private String termsUrl;
        private String privacyUrl;

        public a_2(boolean debug) {
        }

        public a_2 j(RateDialogConfig rateDialogConfig) {
            return this;
        }

        public a_2 u(int startLikeProLayout) {
            return this;
        }

        public a_2 l(int relaunchLayout) {
            return this;
        }

        public a_2 k(int relaunchOneTimeLayout) {
            return this;
        }

        /** The activity the splash screen hands on to. */
        public a_2 g(Class<? extends Activity> mainActivityClass) {
            this.mainActivityClass = mainActivityClass;
            return this;
        }

        public a_2 a(AdManagerConfiguration adManagerConfiguration) {
            return this;
        }

        public a_2 w(boolean value) {
            return this;
        }

        public a_2 q(long value) {
            return this;
        }

        public a_2 n(long value) {
            return this;
        }

        public a_2 f(String defaultSku) {
            return this;
        }

        public a_2 v(String termsUrl) {
            this.termsUrl = termsUrl;
            return this;
        }

        public a_2 i(String privacyUrl) {
            this.privacyUrl = privacyUrl;
            return this;
        }

        public a_2 t(boolean value) {
            return this;
        }

        public a_2 h(boolean value) {
            return this;
        }

        /** Builds the configuration. */
        public PremiumHelperConfiguration e() {
            return new PremiumHelperConfiguration(mainActivityClass, termsUrl, privacyUrl);
        }
    }
}
