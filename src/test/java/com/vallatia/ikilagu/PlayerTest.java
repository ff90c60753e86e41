/*
 * Drives DetailActivity with Robolectric's media player, on which every track lasts 215400 ms. It
 * covers play and pause, previous and next wrapping over tracks 1 to 18, seek-bar syncing,
 * per-second progress and auto-advance, release on close and on recreate, the banner ad, time
 * formatting and view binding. open(id) sets the static DetailActivity.sData as a list tap would.
 * player() reads the private mPlayer field by reflection, so renaming that field breaks these
 * tests.
 */
package com.vallatia.ikilagu;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private ActivityController<DetailActivity> controller;
    private DetailActivity detail;

    @Before
    public void tracks() {
        // The device's part: every bundled track is 3:35 long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(215400, 0));
    }

    @After
    public void noFill() {
        AdRequest.fill = false;
    }

    private DetailActivity open(int id) {
        // The titles asserted later, such as 3. Aku Sakit, differ from this name, so the screen
        // does not display sData.name.
        DetailActivity.sData = new DataModel(id + ". ...", "", id, "cover.png", "lirik" + id + ".html", 0);
        controller = Robolectric.buildActivity(DetailActivity.class).setup();
        detail = controller.get();
        return detail;
    }

    private MediaPlayer player() {
        return ReflectionHelpers.getField(detail, "mPlayer");
    }

    private void assertPlays(int track, String title) {
        // The expected source is the android.resource URI plus the id of the raw field named wali
        // followed by the track number, looked up by reflection.
        assertEquals(DataSource.toDataSource("android.resource://com.vallatia.ikilagu/"
                + ReflectionHelpers.getStaticField(R.raw.class, "wali" + track)), shadowOf(player()).getDataSource());
        assertTrue(player().isPlaying());
        assertEquals(title, detail.txt_nama_huruf.getText().toString());
        assertEquals("file:///android_asset/lirik" + track + ".html", shadowOf(detail.wv).getLastLoadedUrl());
    }

    private int icon() {
        return shadowOf(detail.imageButton.getDrawable()).getCreatedFromResId();
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void openingASongPlaysItsTrack() {
        open(3);
        assertPlays(3, "3. Aku Sakit");
        assertEquals("3:35", detail.txtDurasi.getText().toString());
        assertEquals("0:00", detail.txtCurrentDurasi.getText().toString());
        // 215400 ms truncates to 215, so the seek bar counts whole seconds.
        assertEquals(215, detail.sb.getMax());
        assertEquals(R.drawable.ic_pause_circle_outline_black_24dp, icon());
    }

    @Test
    public void playButtonPausesAndResumes() {
        open(1).imageButton.performClick();
        assertFalse(player().isPlaying());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon());
        detail.imageButton.performClick();
        assertTrue(player().isPlaying());
        assertEquals(R.drawable.ic_pause_circle_outline_black_24dp, icon());
    }

    @Test
    public void prevAndNextWrapAroundAndRestoreThePauseIcon() {
        // Pausing first shows that a track change resumes playback and puts the pause icon back.
        open(1).imageButton.performClick();
        // Previous from track 1 wraps to 18, and next from 18 wraps back to 1.
        detail.btn_prev.performClick();
        assertPlays(18, "18. Kekasih Halal");
        assertEquals(R.drawable.ic_pause_circle_outline_black_24dp, icon());
        detail.btn_next.performClick();
        assertPlays(1, "1. Lamar Aku");
        detail.btn_next.performClick();
        assertPlays(2, "2. Cari Jodoh");
        detail.btn_prev.performClick();
        assertPlays(1, "1. Lamar Aku");
    }

    @Test
    public void draggingTheSeekBarSeeksButItsOwnUpdatesDoNot() {
        open(1);
        // Calling the listener with fromUser true acts as a drag. The setProgress call below is a
        // programmatic change, so the position must stay at 75 seconds.
        shadowOf(detail.sb).getOnSeekBarChangeListener().onProgressChanged(detail.sb, 75, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(75, player().getCurrentPosition() / 1000);
        detail.sb.setProgress(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(75, player().getCurrentPosition() / 1000);
    }

    @Test
    public void eachSecondAdvancesAndTheNextTrackStartsOneSecondBeforeTheEnd() {
        open(5);
        idle(1);
        assertEquals("0:01", detail.txtCurrentDurasi.getText().toString());
        assertEquals(1, detail.sb.getProgress());
        // 212500 ms is 3:32.5. One second later, at 213.5 s, the screen shows 3:33 on the same
        // track. At 214.5 s the position is less than a second from the 215.4 s end, so track 6
        // starts.
        player().seekTo(212500);
        shadowOf(Looper.getMainLooper()).idle();
        idle(1);
        assertPlays(5, "5. Baik Baik Sayang");
        assertEquals("3:33", detail.txtCurrentDurasi.getText().toString());
        idle(1);
        assertPlays(6, "6. Nenekku Pahlawanku");
        assertEquals("0:00", detail.txtCurrentDurasi.getText().toString());
    }

    @Test
    public void backArrowAndBackKeyReleaseThePlayerAndClose() {
        open(1);
        MediaPlayer first = player();
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, and the navigation arrow is among them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(detail.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // After release, mPlayer is set to null.
        assertNull(player());

        open(2);
        MediaPlayer second = player();
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }

    @Test
    public void recreatingReleasesTheOldPlayerAndPlaysTheSameTrackWithoutTheStaticRow() {
        // Next moves from track 3 to 4 first. The recreated screen must keep track 4 even though
        // sData is then null.
        open(3).btn_next.performClick();
        MediaPlayer old = player();
        // After the process was killed in the background, the static row is gone.
        DetailActivity.sData = null;
        detail = controller.recreate().get();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
        assertPlays(4, "4. Antara Aku, Kau dan Batu Akikku");
    }

    @Test
    public void bannerAsksForNonPersonalisedAdsAndHidesWithoutFill() {
        open(1);
        // The banner's request must carry npa set to 1 under the AdMobAdapter key.
        assertEquals("1", AdRequest.last.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        // Load results are posted to the main looper, so the visibility only changes after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, detail.findViewById(R.id.adView).getVisibility());
        AdRequest.fill = true;
        open(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void formatsTimes() {
        DetailActivity activity = new DetailActivity();
        assertEquals("3:35", activity.milliSecondsToTimer(215400));
        // 3725000 ms is 1 h 2 min 5 s: hours and minutes are not padded, but seconds are padded to
        // two digits.
        assertEquals("1:2:05", activity.milliSecondsToTimer(3725000));
    }

    @Test
    public void viewBindingFillsAndClearsTheFields() {
        open(1);
        // Clearing one field first proves that the fresh bind sets it again.
        detail.txtDurasi = null;
        Unbinder unbinder = ButterKnife.bind(detail);
        for (Object field : boundFields()) {
            assertNotNull(field);
        }
        unbinder.unbind();
        for (Object field : boundFields()) {
            assertNull(field);
        }
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }

    private Object[] boundFields() {
        return new Object[]{detail.txtDurasi, detail.txtCurrentDurasi, detail.imageButton,
                detail.txt_nama_huruf, detail.sb, detail.wv, detail.btn_prev, detail.btn_next};
    }
}
