// A stand-in for the maker's premium/ads library entry point (not available here). It is unpaid
// (no purchase ever exists), loads and shows no ad and opens no paywall; only a test's own call to
// setPremiumForTest may set premium.
package com.telriro.premiumhelper;

import android.app.Application;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.telriro.ads.config.PHAdSize;
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import adcore.AdLoadError;
import nativead.NativeAdListener;
import nativead.NativeAdOptions;
import tasks.ResultTask;
import util.AdResult;

public class PremiumHelper {
    private static final String TAG = "PremiumHelper";
    private static PremiumHelper instance;

    public final PremiumHelperConfiguration configuration;
    private boolean premium;

    private PremiumHelper(PremiumHelperConfiguration configuration) {
        this.configuration = configuration;
    }

    /** The instance made by e0. */
    public static PremiumHelper K() {
        if (instance == null) {
            throw new IllegalStateException("PremiumHelper is not initialized");
        }
        return instance;
    }

    /** Initializes the library for the application. */
    public static void e0(Application application, PremiumHelperConfiguration configuration) {
        instance = new PremiumHelper(configuration);
    }

    /** Whether the user has an active purchase. */
    public boolean f0() {
        return premium;
    }

    /** For tests only: nothing in the app sets premium. */
    public void setPremiumForTest(boolean premium) {
        this.premium = premium;
    }

    /** Loads a banner: no ad network here, so the task gives a failure result. */
    public ResultTask<AdResult<View>> l0(PHAdSize size) {
        return ResultTask.of(new AdResult.Failure<View>());
    }

    /** Loads a native ad: the listener hears the failure and the task gives a failure result. */
    public ResultTask<AdResult<View>> m0(NativeAdOptions options, NativeAdListener listener) {
        listener.onAdFailedToLoad(new AdLoadError("No ad network available"));
        return ResultTask.of(new AdResult.Failure<View>());
    }

    /** Would show the consent/paywall screen: nothing is shown here. */
    public void u0(AppCompatActivity activity) {
        Log.i(TAG, "No consent or paywall screen in this build");
    }
}
