/*
 * Checks the exit screen that back on the list opens: its native-ad row and its share, exit and
 * rate buttons. Each test opens a fresh MainActivity and ExitActivity through open(). noFill
 * resets AdRequest.fill after every test, so a test that turns fill on cannot leak into the next
 * one.
 */
package com.vallatia.ikilagu;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    /**
     * The share text must end with this exact string, and the rate intent's URI must equal it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.app";
    private MainActivity main;

    @After
    public void noFill() {
        AdRequest.fill = false;
    }

    /** Opens the exit screen the way the app does: back on the list. */
    private ExitActivity open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // ExitActivity is built from the intent MainActivity actually started, so it gets what the
        // app passes. Idling the main looper then delivers the ad-load result that AdRequest posts
        // there.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return exit;
    }

    @Test
    public void nativeAdHidesWithoutFillAndShowsWithFill() {
        // Fill is still off here, so the first open checks the hidden state before the second open
        // turns fill on.
        assertEquals(View.GONE, open().findViewById(R.id.iklannative).getVisibility());
        AdRequest.fill = true;
        ExitActivity exit = open();
        assertEquals(View.VISIBLE, exit.findViewById(R.id.iklannative).getVisibility());
        assertNotNull(((TemplateView) exit.findViewById(R.id.my_template)).getNativeAd());
    }

    @Test
    public void shareSendsTheTextWithTheStoreLink() {
        ExitActivity exit = open();
        exit.findViewById(R.id.id_cancel).performClick();
        Intent share = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(exit.getString(R.string.shareit) + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitClosesThisScreenAndTheList() {
        ExitActivity exit = open();
        exit.findViewById(R.id.id_exit).performClick();
        assertTrue(exit.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateOpensTheStorePage() {
        ExitActivity exit = open();
        exit.findViewById(R.id.id_rate).performClick();
        Intent rate = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
    }
}
