// Stand-in for the Google Mobile Ads SDK, which is not served here: an interstitial that is loaded
// only when a test has switched fill on (see AdRequest), and that is used up once shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        request.answer(() -> new AdListener() {
        }, () -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
