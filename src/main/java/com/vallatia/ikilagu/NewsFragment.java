/*
 * Builds the song list as a RecyclerView and loads one interstitial ad kept in a static field.
 * onCreate must run before showInterstitialAd can show anything, because the field stays null
 * until then. Each new fragment overwrites it. onCreateView puts song and ad rows into one list,
 * so the adapter sees them already in order.
 */
package com.vallatia.ikilagu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The song list: one card per song from the judul_lagu array, with a native-ad row after every
 * fifth song. It loads the interstitial that showInterstitialAd shows.
 */
public class NewsFragment extends Fragment {
    static InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitialid));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String[] judul = getResources().getStringArray(R.array.judul_lagu);
        List<DataModel> data = new ArrayList<>();
        // Because i is 1-based, the ad row follows songs 5, 10 and 15. With 18 titles that gives
        // 21 rows, with the ads at positions 5, 11 and 17.
        for (int i = 1; i <= judul.length; i++) {
            // The lyrics page name uses the same 1-based i, so song 3 gets lirik3.html.
            data.add(new DataModel(judul[i - 1], getString(R.string.subjudul), i, "cover.png", "lirik" + i + ".html", 0));
            if (i % 5 == 0) {
                data.add(new DataModel(null, null, 0, null, null, 1));
            }
        }
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new CustomAdapter(getContext(), data));
        return recyclerView;
    }

    public static void showInterstitialAd() {
        // If the load has not finished, or the ad was already shown, the call does nothing.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
