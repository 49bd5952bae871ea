// A stand-in for the maker's library banner size; no banner is loaded, so it carries nothing.
package com.telriro.ads.config;

import android.content.Context;

public class PHAdSize {
    private PHAdSize() {
    }

    public static PHAdSize adaptiveAnchoredBanner(Context context) {
        return new PHAdSize();
    }
}
