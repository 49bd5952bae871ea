/*
 * Splash activity on a premium helper base that, once created, registers a callback to receive a
 * boolean splash result.
 */
package com.rennerel.exercise_app.activites;

import android.os.Bundle;

import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

import wb.v_2;

public class SplashActivity extends PHSplashActivity {

    @Override
    public boolean y() {
        return true;
    }

    // Waits for the splash result before moving on
    public final void observeSplashResult() {
        v_2.e().l(this, this::onSplashResult);
    }

    /**
     * The result value is ignored, so every outcome takes the same path.
     */
    public final void onSplashResult(boolean result)
    {
        I();
    }

    @Override
    public void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);
        // Runs after super.onCreate, so the callback is registered only once base creation is
        // done.
        observeSplashResult();
    }

}
