package com.vallatia.ikilagu.Utils;

import android.content.Context;
import android.os.Bundle;

/**
 * AdMob network extras. The app collects no consent, so every request asks for non-personalised
 * ads.
 */
public class GDPR {
    public static Bundle getBundleAd(Context context) {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }
}
