/*
 * Exit screen that shows a native ad above three buttons. The button held in cancel shares a text
 * with a store link, exit closes both this screen and the activity held in MainActivity.fa, and
 * rate opens the store page. The loaded native ad is kept in nativeAd so that onDestroy can
 * release it; if no ad has loaded, that step is skipped.
 */
package com.vallatia.ikilagu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class ExitActivity extends AppCompatActivity {
    private Button cancel, exit, rate;
    private RelativeLayout iklannative;
    private UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        cancel = findViewById(R.id.id_cancel);
        exit = findViewById(R.id.id_exit);
        rate = findViewById(R.id.id_rate);
        iklannative = findViewById(R.id.iklannative);
        // Uses the same ad unit resource as the list's ad rows, but looks up the template in this
        // activity's layout.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeid))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    // OnUnifiedNativeAdLoadedListener implementation.
                    @Override
                    public void onUnifiedNativeAdLoaded(@NonNull UnifiedNativeAd unifiedNativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        TemplateView template = findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                        // Kept so onDestroy can release the ad together with the screen.
                        nativeAd = unifiedNativeAd;


                    }

                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A failed request collapses the ad container, so the buttons are not
                        // pushed down by an empty slot.
                        iklannative.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAdLoaded() {
                        iklannative.setVisibility(View.VISIBLE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                // The shareit string is joined to the store URL with nothing in between, so any
                // spacing has to come from the string itself.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareit) + "https://play.google.com/store/apps/details?id=com.example.app");
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Finishing MainActivity.fa as well as this screen closes both, instead of
                // returning to the main screen.
                MainActivity.fa.finish();
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoUrl("https://play.google.com/store/apps/details?id=com.example.app");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // nativeAd stays null when no ad has loaded, so there is nothing to release in that case.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Opens the given address with ACTION_VIEW, leaving the choice of handler to the system.
     */
    void gotoUrl(String s) {
        Uri uri = Uri.parse(s);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
