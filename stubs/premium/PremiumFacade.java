// A stand-in for the maker's library facade: unpaid, it shows no ad, consent form, rating or
// paywall screen; each show/preload/dismiss call only logs. The privacy and terms rows' calls open
// the addresses given to the configuration.
package premium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.telriro.premiumhelper.PremiumHelper;

import config.AppConfiguration;

public class PremiumFacade {
    private static final String TAG = "PremiumFacade";
    private static final AppConfiguration CONFIG = new AppConfiguration();

    public static boolean canShowAds(Activity activity) {
        return false;
    }

    /** Settings' Privacy policy row: opens the privacy address. */
    public static void checkAdsConsent(Activity activity) {
        open(activity, PremiumHelper.K().configuration.privacyUrl);
    }

    /** Settings' Terms of use row: opens the terms address. */
    public static void showAdDebugInfo(Activity activity) {
        open(activity, PremiumHelper.K().configuration.termsUrl);
    }

    private static void open(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void showAdForRequest(AppCompatActivity activity, int requestCode) {
        Log.i(TAG, "showAdForRequest: no ad shown");
    }

    public static void showInterstitialAd(AppCompatActivity activity, int requestCode, int delay) {
        Log.i(TAG, "showInterstitialAd: no ad shown");
    }

    public static void initAds() {
        Log.i(TAG, "initAds: no ad network in this build");
    }

    public static void showAd(Activity activity, String source) {
        Log.i(TAG, "showAd(" + source + "): no ad shown");
    }

    public static AppConfiguration getConfig() {
        return CONFIG;
    }

    public static void showDialog(FragmentManager fragmentManager) {
        Log.i(TAG, "showDialog: no rating dialog in this build");
    }

    /** The app reads this as "the user has premium" at its call sites, so it gives the purchase state. */
    public static boolean isAdsEnabled() {
        return PremiumHelper.K().f0();
    }

    public static class Ads {
        public static void dismissLoader(Activity activity) {
        }

        public static void preload(Activity activity) {
            Log.i(TAG, "preload: no ad network in this build");
        }
    }

    public static class Consent {
        public static void showForm(Context context) {
            Log.i(TAG, "showForm: no consent form in this build");
        }
    }
}
