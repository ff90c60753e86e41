/*
 * Checks the song list on MainActivity. It covers 18 numbered cards with ad rows at positions 5,
 * 11 and 17, ad rows with and without fill, and a card tap that uses up the interstitial and opens
 * DetailActivity with its row. It also covers back opening the exit screen. The h4000dp qualifier
 * makes the screen tall enough to lay out all 21 rows at once, which start() asserts, so
 * getChildAt(i) is the row at adapter position i.
 */
package com.vallatia.ikilagu;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class SongListTest {
    private MainActivity main;

    @After
    public void noFill() {
        AdRequest.fill = false;
    }

    private RecyclerView start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling delivers the posted ad results and lets the list lay out.
        shadowOf(Looper.getMainLooper()).idle();
        // onCreateView returns the RecyclerView as the fragment's whole view, so the fragment's id
        // finds the list.
        RecyclerView list = (RecyclerView) main.findViewById(R.id.news_fragment);
        assertEquals(21, list.getChildCount());
        return list;
    }

    @Test
    public void showsEighteenCardsWithAdRowsAfterEveryFifth() throws Exception {
        RecyclerView list = start();
        int song = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // These are the ad rows after songs 5, 10 and 15. The song counter only advances on
            // cards.
            if (i == 5 || i == 11 || i == 17) {
                assertNotNull(row.findViewById(R.id.my_template));
                continue;
            }
            song++;
            assertTrue(((TextView) row.findViewById(R.id.textViewName)).getText().toString().startsWith(song + ". "));
            assertEquals("Lagu dan lirik", ((TextView) row.findViewById(R.id.textViewVersion)).getText().toString());
        }
        assertEquals(18, song);
        assertEquals("18. Kekasih Halal", ((TextView) list.getChildAt(20).findViewById(R.id.textViewName)).getText().toString());
        ImageView cover = list.getChildAt(0).findViewById(R.id.imageView);
        // The cover may arrive later, so this polls up to 500 times, 10 ms apart, for about 5 s.
        // It idles the looper each time so the result can be delivered.
        for (int i = 0; i < 500 && cover.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cover.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void adRowsCollapseWithoutFill() {
        RecyclerView list = start();
        for (int i : new int[]{5, 11, 17}) {
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.iklannative).getVisibility());
        }
    }

    @Test
    public void adRowsShowTheirAdWithFill() {
        AdRequest.fill = true;
        RecyclerView list = start();
        for (int i : new int[]{5, 11, 17}) {
            View row = list.getChildAt(i);
            assertEquals(View.VISIBLE, row.findViewById(R.id.iklannative).getVisibility());
            assertNotNull(((TemplateView) row.findViewById(R.id.my_template)).getNativeAd());
        }
    }

    @Test
    public void tappingACardShowsTheInterstitialAndOpensItsSong() {
        AdRequest.fill = true;
        RecyclerView list = start();
        // With fill on, the interstitial loaded when the fragment was created. The tap shows it,
        // and showing clears isLoaded.
        assertTrue(NewsFragment.mInterstitialAd.isLoaded());
        list.getChildAt(2).findViewById(R.id.card_view).performClick();
        assertFalse(NewsFragment.mInterstitialAd.isLoaded());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // Child 2 is song 3, so the row passed through the static sData carries id 3.
        assertEquals("3. Aku Sakit", DetailActivity.sData.name);
        assertEquals(3, DetailActivity.sData.id_);
    }

    @Test
    public void backOpensTheExitScreen() {
        start();
        main.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
