// Stand-in for the Google Mobile Ads SDK, which is not served here. There is no ad server to ask, so
// every load answers no fill, unless a test switches fill on.
package com.google.android.gms.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    /** Off: every load fails with no fill. Only a test's own call switches it on. */
    public static boolean fill;
    /** The request loaded last, for a test to read. */
    public static AdRequest last;

    private final Map<Class<?>, Bundle> extras;

    private AdRequest(Builder builder) {
        extras = builder.extras;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return extras.get(adapterClass);
    }

    /** Answers a load on the main thread, after the load call has returned. */
    void answer(Supplier<AdListener> listener, Runnable onFill) {
        last = this;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                onFill.run();
                listener.get().onAdLoaded();
            } else {
                listener.get().onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> extras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            extras.put(adapterClass, networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
