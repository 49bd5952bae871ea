/*
 * Static facade over PremiumHelper and PremiumFacade that builds the ad-unit, rating-dialog and
 * native-ad configurations from app resources. initPremiumHelper puts the rating and ad
 * configurations, the premium layouts, the dashboard activity, the SKU and the legal URLs into a
 * PremiumHelperConfiguration builder and hands the result with the Application to
 * PremiumHelper.e0. The remaining methods forward ad, consent, paywall, rating and support calls
 * to those two classes. getStorageBaseUrl reads one value from the remote configuration and caches
 * it in a static field.
 */
package app.heightweight;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import adcore.AdLoadError;
import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.activites.MainDashboard;
import com.telriro.ads.config.AdManagerConfiguration;
import com.telriro.ads.config.PHAdSize;
import com.telriro.premiumhelper.PremiumHelper;
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import config.AppConfiguration;
import nativead.NativeAdListener;
import nativead.NativeAdOptions;
import premium.PremiumFacade;
import rating.RateDialogConfig;
import rating.RateHelper;
import tasks.ResultTask;
import util.AdResult;
import util.ContactSupport;

public class PremiumAds {
    /**
     * Null until the first getStorageBaseUrl call, then holds the cached value for the rest of the
     * process.
     */
    public static String storageBaseUrl = null;

    public static boolean isPremium() {
        return getPremiumHelper().f0();
    }

    public static PremiumHelper getPremiumHelper() {
        return PremiumHelper.K();
    }

    /**
     * Every ad unit ID comes from a string resource. The exit banner and exit native slots reuse
     * the regular banner and native IDs.
     */
    public static AdManagerConfiguration createAdManagerConfiguration(Context context) {
        return new AdManagerConfiguration.Builder()
                .bannerAd(context.getString(R.string.ads_banner_id))

                .interstitialAd(context.getString(R.string.ads_interstitial_id))

                .rewardedAd(context.getString(R.string.ads_rewarded_id))

                .nativeAd(context.getString(R.string.ads_native_id))

                .exitBannerAd(context.getString(R.string.ads_banner_id))

                .exitNativeAd(context.getString(R.string.ads_native_id))

                .build();
    }

    /**
     * Builds a star-style rating dialog in VALIDATE_INTENT mode with a session start of 3. Its
     * support addresses are the same string resources that sendSupportEmail uses.
     */
    public static RateDialogConfig createRatingConfig(Context context){
        return new RateDialogConfig.Builder()
                .setDialogType(AppConfiguration.RateDialogType.STARS)
                .setRateMode(RateHelper.RateMode.VALIDATE_INTENT)
                .setStyle(new RateDialogConfig.Style.Builder()
                        .setButtonColor(R.color.colorPrimaryDark)
                        .build())
                .setSessionStart(3)
                .setSupportEmail(context.getString(R.string.support_email))
                .setVipSupportEmail(context.getString(R.string.vip_support_email))
                .build();
    }

    /**
     * These IDs name views in the layout given by layoutId.
     */
    public static NativeAdOptions createNativeAdConfig(Context context, int layoutId) {
        // loadNativeAd is the caller here and supplies the layout that these view IDs must match.
        return new NativeAdOptions.Builder(context)
                .setLayoutId(layoutId)
                .setBackgroundId(R.id.background)
                .setPrimaryTextId(R.id.primary)
                .setSecondaryTextId(R.id.secondary)
                .setBodyTextId(R.id.body)
                .setRatingBarId(R.id.rating_bar)
                .setIconId(R.id.icon)
                .setMediaViewId(R.id.media_view)
                .setShimmerId(R.id.native_ad_shimmer)
                .setCallToActionId(R.id.cta)
                .build();
    }

    /**
     * Builds native-ad options for the given layout and returns the helper's ResultTask, which
     * carries the loaded ad view or the failure.
     */
    public static ResultTask<AdResult<View>> loadNativeAd(Context context, int layoutId) {
        NativeAdOptions nativeAdConfig = createNativeAdConfig(context, layoutId);
        return getPremiumHelper().m0(nativeAdConfig, new NativeAdListener() {
            @Override
            public void onAdFailedToLoad(AdLoadError error) {
            }

            @Override
            public void onAdLoaded(View view) {
            }
        });
    }

    /**
     * Passes both the regular and VIP support addresses so ContactSupport can choose between them.
     */
    public static void sendSupportEmail(Activity activity) {
        ContactSupport.sendEmail(activity, activity.getString(R.string.support_email), activity.getString(R.string.vip_support_email));
    }

    public static boolean canShowAds(Activity activity) {
        return PremiumFacade.canShowAds(activity);
    }

    public static void checkAdsConsent(Activity activity) {
        PremiumFacade.checkAdsConsent(activity);
    }

    public static void showAdDebugInfo(Activity activity) {
        PremiumFacade.showAdDebugInfo(activity);
    }

    public static void showAdForRequest(AppCompatActivity activity, int request) {
        PremiumFacade.showAdForRequest(activity, request);
    }

    public static void showInterstitialAd(AppCompatActivity activity, int value, int limit) {
        PremiumFacade.showInterstitialAd(activity, value, limit);
    }

    public static void initPremiumHelper(Application application) {
        // The configuration receives the rating config from createRatingConfig, three premium
        // layouts, MainDashboard as an activity class and the ad configuration from
        // createAdManagerConfiguration. It also takes the default SKU and the terms and privacy
        // URLs from string resources.
        PremiumHelperConfiguration.a_2 builder = new PremiumHelperConfiguration.a_2(false);

        builder.j(createRatingConfig(application));

        builder.u(R.layout.activity_start_like_pro_x_to_close);
        builder.l(R.layout.activity_relaunch_premium);
        builder.k(R.layout.activity_relaunch_premium_one_time);
        builder.g(MainDashboard.class);
        builder.a(createAdManagerConfiguration(application));

        builder.w(false);
        builder.q(20L);
        builder.n(120L);
        builder.f(application.getString(R.string.default_sku));
        builder.v(application.getString(R.string.terms_and_conditions_url));
        builder.i(application.getString(R.string.privacy_policy_url));
        builder.t(true);
        builder.h(true);
        // PremiumHelper.e0 receives the Application together with the configuration built above.
        PremiumHelper.e0(application, builder.e());
    }

    public static void initAdsSdk() {
        PremiumFacade.initAds();
    }

    public static void dismissAdLoader(Activity activity) {
        PremiumFacade.Ads.dismissLoader(activity);
    }

    public static void showAdIfEnabled(Activity activity, String name) {
        if (!isAdsEnabled()) {
            PremiumFacade.showAd(activity, name);
        }
    }

    public static ResultTask<AdResult<View>> loadBannerAd(PHAdSize bannerSize) {
        return getPremiumHelper().l0(bannerSize);
    }

    public static void preloadAds(Activity activity) {
        PremiumFacade.Ads.preload(activity);
    }

    public static void showConsentForm(Context context) {
        PremiumFacade.Consent.showForm(context);
    }

    public static void showPaywall(AppCompatActivity activity) {
        getPremiumHelper().u0(activity);
    }

    /**
     * The remote configuration source that getStorageBaseUrl reads "storage_base_url" from.
     */
    public static AppConfiguration getAdsController() {
        return PremiumFacade.getConfig();
    }

    public static void showDialog(FragmentManager activity) {
        PremiumFacade.showDialog(activity);
    }

    public static boolean isAdsEnabled() {
        return PremiumFacade.isAdsEnabled();
    }

    /**
     * Reads "storage_base_url" on the first call only and falls back to the built-in default when
     * the key has no value. Later calls return the cached string, so changes to the remote value
     * are not seen until the process restarts.
     */
    public static String getStorageBaseUrl() {
        if (storageBaseUrl == null) {
            storageBaseUrl = getAdsController().getString("storage_base_url", "https://cdn.storage.example");
        }
        return storageBaseUrl;
    }
}
