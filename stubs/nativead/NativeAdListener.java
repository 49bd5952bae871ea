// A stand-in for the maker's library native ad listener.
package nativead;

import android.view.View;

import adcore.AdLoadError;

public interface NativeAdListener {
    void onAdFailedToLoad(AdLoadError error);

    void onAdLoaded(View view);
}
