// Stand-in for the Google Mobile Ads SDK, which is not served here: a blank native ad.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    /** A blank ad holds nothing to free. */
    public void destroy() {
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
