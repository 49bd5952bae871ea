// A stand-in for the maker's library splash screen: it shows nothing of its own and, through I(),
// hands on to the main activity set with the configuration builder's g(...).
package com.telriro.premiumhelper.ui.splash;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.telriro.premiumhelper.PremiumHelper;

public class PHSplashActivity extends AppCompatActivity {

    /** A hook subclasses may override; the stand-in does not read it. */
    public boolean y() {
        return false;
    }

    /** Starts the configured main activity and closes the splash screen. */
    public void I() {
        startActivity(new Intent(this, PremiumHelper.K().configuration.mainActivityClass));
        finish();
    }
}
