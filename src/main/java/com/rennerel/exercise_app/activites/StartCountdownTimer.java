/*
 * Drives the pre-workout countdown overlay of StartExercise. Each tick reads and changes the
 * activity's shared countdownStart field to show 5, 4, 3, 2, 1 and then the go text in the
 * countdown view. Finish swaps the overlay for the main layout and, when PremiumAds.isAdsEnabled()
 * is false, loads a banner into the activity's bannerContainer.
 */
package com.rennerel.exercise_app.activites;

import android.view.View;
import android.widget.TextView;

import com.rennerel.exercise_app.R;
import com.telriro.ads.config.PHAdSize;

import di.r_2;

import app.heightweight.CountdownTimer;
import app.heightweight.PremiumAds;

public class StartCountdownTimer extends CountdownTimer {

    private final StartExercise activity;
    private final TextView countdownView;

    public StartCountdownTimer(StartExercise activity,
                               long millisInFuture,
                               long countDownInterval,
                               TextView countdownView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.countdownView = countdownView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // Below 1, the go text is shown and the counter goes back to 5, so any extra ticks
            // would start the sequence over.
            if (activity.countdownStart < 1) {
                activity.animateText(
                        countdownView,
                        activity.getResources().getString(R.string.go)
                );
                activity.countdownStart = 5;
            } else {
                // Only 5 uses animateNumber, which fades in without first shrinking the old text;
                // 4 down to 1 use animateText.
                if (activity.countdownStart == 5) {
                    activity.animateNumber(
                            activity.countdownStart,
                            countdownView
                    );
                } else {
                    activity.animateText(
                            countdownView,
                            String.valueOf(activity.countdownStart)
                    );
                }
                activity.countdownStart--;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFinish() {
        try {
            if (activity.startCountdownTimer != null) {
                activity.countdownStart = 5;
                activity.startCountdownTimer.cancel();
            }

            activity.gifLayout.setVisibility(View.GONE);
            activity.mainLayout.setVisibility(View.VISIBLE);

            if (!PremiumAds.isAdsEnabled()) {
                PHAdSize pubSize = PHAdSize.adaptiveAnchoredBanner(activity);

                // Adding the subscription to the activity's disposables lets onDestroy dispose it.
                activity.disposables.add(
                        PremiumAds.loadBannerAd(pubSize)
                                .e(this::handleAdResult)
                );
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Only an r_2.c_2 result is used: its a() value is cast to View and added to the banner
     * container, and any other result is ignored.
     */
    private void handleAdResult(r_2 result) throws Exception {
        if (result instanceof r_2.c_2) {
            r_2.c_2 success = (r_2.c_2) result;
            View bannerAdView = (View) success.a();
            activity.bannerContainer.addView(bannerAdView);
        }
    }
}
