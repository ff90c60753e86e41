/*
 * Music player screen for a fixed set of bundled tracks. Each track number maps to a raw audio
 * resource, a numbered title and an HTML lyrics page shown in a WebView. putarLagu is the one
 * place a track starts: it releases any previous MediaPlayer, creates and starts the new one, and
 * restarts a Handler ticker that refreshes the seek bar and time labels each second and moves on
 * near the end. The play, previous and next buttons and the user-dragged seek bar all act on the
 * shared mPlayer and suara fields. Every exit path goes through stopPlaying, so the player and
 * ticker stop along with the screen.
 */
package com.vallatia.ikilagu;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.vallatia.ikilagu.Utils.GDPR;

/**
 * Plays one of the bundled tracks and shows its lyrics. The starting track is sData.id_, so sData
 * must be set before this activity starts; a restore without it goes on with the saved track.
 */
public class DetailActivity extends AppCompatActivity implements View.OnClickListener {
    public static DataModel sData ;
    public static String judul;
    /**
     * Checked by loadBannerAd. When it is false, no banner request is made.
     */
    boolean ENABLE_ADMOB_BANNER_ADS = true;
    private AdView adView;
    /**
     * The Handler and the repeating Runnable together form the once-a-second ticker. stopPlaying
     * removes mRunnable from mHandler, and initializeSeekBar posts a fresh one.
     */
    private Handler mHandler;
    private Runnable mRunnable;
    @BindView(R.id.seekBar)
    SeekBar sb;
    @BindView(R.id.txtCurrentDurasi)
    TextView txtCurrentDurasi;
    @BindView(R.id.txt_nama_huruf)
    TextView txt_nama_huruf;
    @BindView(R.id.txtDurasi)
    TextView txtDurasi;
    @BindView(R.id.imageButton)
    ImageButton imageButton;
    @BindView(R.id.btn_next)
    ImageButton btn_next;
    @BindView(R.id.btn_prev)
    ImageButton btn_prev;
    @BindView(R.id.weblirik)
    WebView wv;
    /**
     * Null between stopPlaying and the next MediaPlayer.create. Each track gets a new player
     * rather than reusing the old one.
     */
    private MediaPlayer mPlayer;
    /**
     * The current track number, from 1 to jumlahlagu. putarLagu maps it to the audio resource, the
     * title and the lyrics page.
     */
    int suara;
    /**
     * Previous, next and auto-advance all wrap at this count, and putarLagu has one branch for
     * each track from 1 to 18, so the two need to agree.
     */
    int jumlahlagu = 18; //berdasarkan jumlah file suara di path res/raw nya. jika ada 5 file, berarti 5.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlaying();
                finish();


            }
        });
        loadBannerAd();

        getIntent();
        // When the system restores this activity after killing the process, sData is gone, so the
        // saved title and track are used.
        judul = sData != null ? sData.name : savedInstanceState.getString("judul");
        suara = sData != null ? sData.id_ : savedInstanceState.getInt("suara");
        // putarLagu replaces this text with its own numbered track title right afterwards.
        txt_nama_huruf.setText(judul);
        // Created before putarLagu runs, because initializeSeekBar posts to it and stopPlaying
        // removes callbacks from it.
        mHandler = new Handler();

        imageButton.setOnClickListener(this);
        // Shows the pause icon because putarLagu starts playback immediately.
        imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
        btn_prev.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        // The bar works in whole seconds, since initializeSeekBar sets its max to the duration
        // divided by 1000.
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The ticker's own setProgress calls also fire this callback. The fromUser check
                // keeps those calls from seeking the player back to its own truncated second each
                // tick. A user drag to 42 seeks to 42000 ms.
                if (mPlayer != null && fromUser == true) {
                    mPlayer.seekTo(progress * 1000);
                }
            }

        });

        putarLagu();
    }

    /**
     * One handler serves three buttons, told apart by identity. The play button's icon always
     * shows the action that the next press will do.
     */
    @Override
    public void onClick(View v) {
        if (v == imageButton) {
            if (mPlayer.isPlaying()) {
                if (mPlayer != null) {
                    mPlayer.pause();
                    imageButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }
            } else {
                if (mPlayer != null) {
                    mPlayer.start(); //resume sound
                    imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
                }
            }
        } else if (v == btn_prev) {

            // If playback was paused, the icon goes back to pause, because putarLagu will start
            // the new track playing.
            if (!mPlayer.isPlaying()) {
                imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
            }
            // Previous from track 1 wraps to the last track, so with 18 tracks, suara 1 becomes
            // 18.
            if (suara <= 1) {
                suara = jumlahlagu;
                putarLagu();

            } else if (suara > 1 && suara <= jumlahlagu) {
                suara--;
                putarLagu();

            }
        } else if (v == btn_next) {
            if (!mPlayer.isPlaying()) {
                imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
            }
            // Next from the last track wraps to the first, so suara 18 becomes 1. Otherwise 5
            // becomes 6.
            if (suara >= jumlahlagu) {
                suara = 1;
                putarLagu();

            } else if (suara >= 1 && suara < jumlahlagu) {
                suara++;
                putarLagu();

            }
        }

    }

    /**
     * stopPlaying runs first so the old player is released and its ticker removed before a new one
     * starts. The branch on suara then picks the resource, the title and the asset page: for
     * example, suara 3 gives R.raw.wali3, the title "3. Aku Sakit" and lirik3.html.
     */
    private void putarLagu() {
        stopPlaying();
        if (suara == 1) {
            mPlayer = MediaPlayer.create(this, R.raw.wali1);
            txt_nama_huruf.setText("1. Lamar Aku");
            wv.loadUrl("file:///android_asset/lirik1.html");
        } else if (suara == 2) {
            mPlayer = MediaPlayer.create(this, R.raw.wali2);
            txt_nama_huruf.setText("2. Cari Jodoh");
            wv.loadUrl("file:///android_asset/lirik2.html");
        } else if (suara == 3) {
            mPlayer = MediaPlayer.create(this, R.raw.wali3);
            txt_nama_huruf.setText("3. Aku Sakit");
            wv.loadUrl("file:///android_asset/lirik3.html");
        } else if (suara == 4) {
            mPlayer = MediaPlayer.create(this, R.raw.wali4);
            txt_nama_huruf.setText("4. Antara Aku, Kau dan Batu Akikku");
            wv.loadUrl("file:///android_asset/lirik4.html");
        } else if (suara == 5) {
            mPlayer = MediaPlayer.create(this, R.raw.wali5);
            txt_nama_huruf.setText("5. Baik Baik Sayang");
            wv.loadUrl("file:///android_asset/lirik5.html");
        } else if (suara == 6) {
            mPlayer = MediaPlayer.create(this, R.raw.wali6);
            txt_nama_huruf.setText("6. Nenekku Pahlawanku");
            wv.loadUrl("file:///android_asset/lirik6.html");
        } else if (suara == 7) {
            mPlayer = MediaPlayer.create(this, R.raw.wali7);
            txt_nama_huruf.setText("7. Takkan Pisah");
            wv.loadUrl("file:///android_asset/lirik7.html");
        } else if (suara == 8) {
            mPlayer = MediaPlayer.create(this, R.raw.wali8);
            txt_nama_huruf.setText("8. Sayang Lahir Batin");
            wv.loadUrl("file:///android_asset/lirik8.html");
        } else if (suara == 9) {
            mPlayer = MediaPlayer.create(this, R.raw.wali9);
            txt_nama_huruf.setText("9. Doaku Untukmu Sayang");
            wv.loadUrl("file:///android_asset/lirik9.html");
        } else if (suara == 10) {
            mPlayer = MediaPlayer.create(this, R.raw.wali10);
            txt_nama_huruf.setText("10. aku Bukan Bang Toyib");
            wv.loadUrl("file:///android_asset/lirik10.html");
        } else if (suara == 11) {
            mPlayer = MediaPlayer.create(this, R.raw.wali11);
            txt_nama_huruf.setText("11. Dik");
            wv.loadUrl("file:///android_asset/lirik11.html");
        } else if (suara == 12) {
            mPlayer = MediaPlayer.create(this, R.raw.wali12);
            txt_nama_huruf.setText("12. Ada Gajah Dibalik Batu");
            wv.loadUrl("file:///android_asset/lirik12.html");
        } else if (suara == 13) {
            mPlayer = MediaPlayer.create(this, R.raw.wali13);
            txt_nama_huruf.setText("13. Yank");
            wv.loadUrl("file:///android_asset/lirik13.html");
        } else if (suara == 14) {
            mPlayer = MediaPlayer.create(this, R.raw.wali14);
            txt_nama_huruf.setText("14. Masih Adakah");
            wv.loadUrl("file:///android_asset/lirik14.html");
        } else if (suara == 15) {
            mPlayer = MediaPlayer.create(this, R.raw.wali15);
            txt_nama_huruf.setText("15. Egokah Aku");
            wv.loadUrl("file:///android_asset/lirik15.html");
        } else if (suara == 16) {
            mPlayer = MediaPlayer.create(this, R.raw.wali16);
            txt_nama_huruf.setText("16. Tak Ingin Jadi Tua");
            wv.loadUrl("file:///android_asset/lirik16.html");
        } else if (suara == 17) {
            mPlayer = MediaPlayer.create(this, R.raw.wali17);
            txt_nama_huruf.setText("17. Harga Diriku");
            wv.loadUrl("file:///android_asset/lirik17.html");
        } else if (suara == 18) {
            mPlayer = MediaPlayer.create(this, R.raw.wali18);
            txt_nama_huruf.setText("18. Kekasih Halal");
            wv.loadUrl("file:///android_asset/lirik18.html");
        }

        // These three calls need mPlayer to be set, so they follow the branch that creates it.
        // initializeSeekBar also reads the new duration for the bar's max.
        mPlayer.start();
        getAudioStats();
        initializeSeekBar();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("judul", judul);
        outState.putInt("suara", suara);
    }

    @Override
    protected void onDestroy() {
        // Called before super so the player and the ticker do not outlive the activity.
        stopPlaying();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        stopPlaying();
        finish();
    }

    /**
     * Does nothing when mPlayer is null, so the back button, the toolbar and onDestroy can each
     * call it in turn.
     */
    protected void stopPlaying() {
        if (mPlayer != null) {
            mPlayer.stop();
            // The bar's max is in seconds, and SeekBar clamps progress to its max, so passing the
            // duration in milliseconds fills the bar.
            sb.setProgress(mPlayer.getDuration());
            mPlayer.release();
            mPlayer = null;
            if (mHandler != null) {
                mHandler.removeCallbacks(mRunnable);
            }

        }
    }

    /**
     * Both labels are formatted from milliseconds by milliSecondsToTimer.
     */
    protected void getAudioStats() {
        long durasi = mPlayer.getDuration();
        long current = mPlayer.getCurrentPosition();
        txtCurrentDurasi.setText("" + milliSecondsToTimer(current));
        txtDurasi.setText("" + milliSecondsToTimer(durasi));
    }

    /**
     * Sets the bar's max in seconds and posts a Runnable that updates the bar and labels. When the
     * position gets within one second of the end, it calls nextLagu. For example, a 215400 ms
     * track gives a max of 215, and the track advances once the position reaches 214 seconds.
     */
    protected void initializeSeekBar() {
        sb.setMax(mPlayer.getDuration() / 1000);
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (mPlayer != null) {
                    int currentPosition = mPlayer.getCurrentPosition() / 1000;

                    sb.setProgress(currentPosition);
                    getAudioStats();
                    if ((mPlayer.getDuration() / 1000) - 1 <= currentPosition) {
                        nextLagu();
                    }

                }

                // Reposts itself after a second, so the updates keep going until stopPlaying
                // removes the callback.
                mHandler.postDelayed(mRunnable, 1000);
            }
        };
        mHandler.postDelayed(mRunnable, 1000);
    }

    /**
     * Same wrap rule as the next button, but with no icon change, since playback is already
     * running when the ticker calls it.
     */
    private void nextLagu() {
        if (suara >= jumlahlagu) {
            suara = 1;
            putarLagu();

        } else if (suara >= 1 && suara < jumlahlagu) {
            suara++;
            putarLagu();

        }
    }


    /**
     * Splits milliseconds into hours, minutes and seconds with integer division. Only seconds are
     * zero-padded, and hours appear only when greater than zero. For example, 215400 gives "3:35"
     * and 3725000 gives "1:2:05".
     */
    public String milliSecondsToTimer(long intime) {
        String finalTimerString = "";
        String minutesString = "";
        String secondsString = "";
        String hoursString = "";
        int hours = (int) (intime / (1000 * 60 * 60));
        int minutes = (int) ((intime % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (intime % (1000 * 60 * 60) % (1000 * 60) / 1000);
        //jika jamnya ada
        if (hours > 0) {
            minutesString = "" + minutes;
            secondsString = (seconds < 10) ? "0" + seconds : "" + seconds;
            hoursString = hours + ":";
            finalTimerString = hoursString + minutesString + ":" + secondsString;
        } else {
            minutesString = "" + minutes;
            secondsString = (seconds < 10) ? "0" + seconds : "" + seconds;
            finalTimerString = minutesString + ":" + secondsString;
        }

        return finalTimerString;
    }

    public void loadBannerAd() {
        if (ENABLE_ADMOB_BANNER_ADS) {
            adView = this.findViewById(R.id.adView);
            // The request carries the bundle returned by GDPR.getBundleAd as network extras for
            // the AdMob adapter.
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, GDPR.getBundleAd(this)).build();
            adView.loadAd(adRequest);
            // The banner is shown only once an ad has loaded and is collapsed when loading fails.
            // The other callbacks do nothing.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    //tampilkan adview
                    adView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int error_code) {
                    //sembunyikan adview
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {
                }
            });
        } else {
            // With the flag off, the banner view keeps whatever visibility the layout gives it,
            // and only a debug line is logged.
            Log.d("AdMob", "AdMob Banner is Disabled");
        }

    }
}
