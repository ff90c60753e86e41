// Stand-in for the Google Mobile Ads SDK, which is not served here: the key for AdMob's network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
