/*
 * Drives the shared player from MyApplication. onCreate takes that player and its duration, sets
 * the mute and play icons from the current state, fills the time labels and seek bar, and starts a
 * 100 ms loop. The loop writes the position into MyApplication.startTime and redraws. The buttons
 * pause or start playback, stop and replace the player, jump 30 s either way from the last
 * recorded position, and toggle mute on the music stream. onDestroy ends the loop without
 * releasing the player, so audio keeps playing after the screen closes, and the next visit shows
 * its state.
 */
package syvenix.achyutam;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

public class PlayerActivity extends AppCompatActivity{

    /**
     * Local handle on MyApplication.mediaPlayer. It must be reassigned whenever the shared player
     * is replaced.
     */
    MediaPlayer mediaPlayer;

    @BindView(R.id.btn_play)
    ImageView btn_play ;
    @BindView(R.id.btn_mute)
    ImageView btn_mute ;

    AudioManager manager;


    /**
     * Duration in ms. It is the upper limit for forward jumps.
     */
    private double finalTime = 0;
    private Handler myHandler = new Handler();

    /**
     * Jump size in ms, so 30000 equals 30 seconds.
     */
    private int forwardTime = 30000, backwardTime = 30000;
    private TextView tv_total_duration, tv_duration;
    private SeekBar seekbar;
    /**
     * Starts true if the music volume is 0 when the screen opens, and is then flipped by each mute
     * tap.
     */
    private boolean VolIsMute;
    public static int oneTimeOnly = 0;

    @OnClick(R.id.btn_mute)
    public void mute(){

        if(VolIsMute){
            manager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            VolIsMute = false;
            btn_mute.setImageResource(R.drawable.btn_mute_n);
        }else{
            manager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            VolIsMute = true;
            btn_mute.setImageResource(R.drawable.btn_mute_f);
        }

    }

    @OnClick(R.id.btn_play)
    public void play() {

        // Toggles playback. Starting also refreshes both time labels and the bar immediately
        // instead of waiting for the loop.
        if(mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            btn_play.setImageResource(R.drawable.btn_play_n);
        }else{
            mediaPlayer.start();
            btn_play.setImageResource(R.drawable.btn_pause_n);

            finalTime = mediaPlayer.getDuration();
            MyApplication.startTime = mediaPlayer.getCurrentPosition();

            // mm:ss from ms. For example, 125000 ms gives toMinutes 2, and toSeconds 125 - 120 =
            // 5, which prints "02:05". Minutes are not capped at 59.
            tv_total_duration.setText(String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                    TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)))
            );

            tv_duration.setText(String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes((long) MyApplication.startTime),
                    TimeUnit.MILLISECONDS.toSeconds((long) MyApplication.startTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) MyApplication.startTime)))
            );

            seekbar.setProgress(mediaPlayer.getCurrentPosition());
            // Queues a UI refresh 100 ms out.
            myHandler.postDelayed(UpdateSongTime, 100);
        }
    }

    @OnClick(R.id.btn_stop)
    public void stop() {

        if(mediaPlayer!=null){
            if(mediaPlayer.isPlaying()){
                // Acts only while playing; a paused player is left as it is. After release, a fresh
                // player is created, and both this field and MyApplication.mediaPlayer must point
                // to it.
                mediaPlayer.release();
                MyApplication.prepareMediaPlayer(PlayerActivity.this);
                mediaPlayer = MyApplication.mediaPlayer;

                btn_play.setImageResource(R.drawable.btn_play_n);
                // Resets the shared position along with the bar and label, so the screen shows the
                // fresh player's start.
                MyApplication.startTime = 0;

                seekbar.setProgress(0);
                tv_duration.setText("00:00");
            }
        }

    }

    @OnClick(R.id.btn_forward)
    public void forward() {

        // Acts only while playing, and only if the target stays within the duration. For example,
        // at 170 s of a 180 s track, 200 s exceeds the end, so nothing happens. The start point is
        // the last polled position, up to about 100 ms old.
        if (mediaPlayer!=null)
        if(mediaPlayer.isPlaying())
            if ((int)MyApplication.startTime+forwardTime<= finalTime)
                mediaPlayer.seekTo((int)(MyApplication.startTime + forwardTime));

    }

    @OnClick(R.id.btn_rewind)
    public void rewind() {
        // The target must be above 0. For example, at 20 s the target of -10 s is ignored rather
        // than clamped to 0.
        if(mediaPlayer!=null)
        if(mediaPlayer.isPlaying())
            if((int)MyApplication.startTime - backwardTime >0)
                mediaPlayer.seekTo((int)(MyApplication.startTime - backwardTime));

    }



    /**
     * Runs every 100 ms and reposts itself until the screen is destroyed. It copies the current
     * position into MyApplication.startTime, then refreshes the label and the bar.
     */
    private Runnable UpdateSongTime = new Runnable() {

        public void run() {

            MyApplication.startTime = mediaPlayer.getCurrentPosition();
            tv_duration.setText(String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes((long) MyApplication.startTime),
                    TimeUnit.MILLISECONDS.toSeconds((long) MyApplication.startTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) MyApplication.startTime)))
            );
            // The bar's max is the duration in ms, so the position in ms maps straight onto it.
            seekbar.setProgress((int)MyApplication.startTime);
            myHandler.postDelayed(this, 100);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Used to read the music volume here and to mute or unmute that stream.
        manager = (AudioManager) getSystemService(AUDIO_SERVICE);

        int vol = manager.getStreamVolume (AudioManager.STREAM_MUSIC);
        if (vol==0){
            VolIsMute = true;
            btn_mute.setImageResource(R.drawable.btn_mute_f);
        }else{
            VolIsMute = false;
            btn_mute.setImageResource(R.drawable.btn_mute_n);
        }


        tv_duration= findViewById(R.id.tv_duration);
        tv_total_duration = findViewById(R.id.tv_total_duration);


        // This screen never creates a player. It uses the one MyApplication already holds.
        mediaPlayer = MyApplication.mediaPlayer;
        finalTime = MyApplication.finalTime;

        // Audio may still be playing from an earlier visit, so the icon reflects that state.
        if(mediaPlayer.isPlaying()){
            btn_play.setImageResource(R.drawable.btn_pause_n);
        }else{
            btn_play.setImageResource(R.drawable.btn_play_n);
        }

        tv_duration.setText(String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes((long) MyApplication.startTime),
                TimeUnit.MILLISECONDS.toSeconds((long) MyApplication.startTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) MyApplication.startTime)))
        );

        tv_total_duration.setText(String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)))
        );

        seekbar = findViewById(R.id.seekBar);
        // Sets the max in ms, matching the units the loop uses for progress.
        seekbar.setMax((int) finalTime);
        seekbar.setProgress(mediaPlayer.getCurrentPosition());
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Drags while paused are ignored, and the next poll moves the bar back to the
                // unchanged position.
                if (mediaPlayer!=null) {
                    if (mediaPlayer.isPlaying()) {
                        // seek only on user drags, not on the periodic progress updates
                        if(fromUser){
                            mediaPlayer.seekTo(progress);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Starts the polling loop. It runs whether or not audio is playing.
        myHandler.postDelayed(UpdateSongTime,100);






        final AdView adView = findViewById(R.id.adView);
        // Same banner setup as the details screen. The ad view appears only after an ad has
        // loaded.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("D4D4A4D389154F36B5B792A1FB2084F6")
                .addTestDevice("294D8988C028F44FF09487C556E9240D")
                .addTestDevice("09D9FF18AE36200176BBFFD0F8BE8DEE")
                .addTestDevice("E78C36CC39D4016722CB90D048DEE84D")
                .addTestDevice("647A45D6254CE59E77CD2D03118D27EB")
                .addTestDevice("4EBCEB7E4069914CBFB87F5751BC8286")
                .addTestDevice("E64C1ED82815A4F9B7F1F61E5EED49D7")
                .addTestDevice("CF67D5C8DE8E6F9139346C24051C8F4F")
                .addTestDevice("DDB80CF2686197087FAC320A6D625CB8")
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // No menu is inflated here, so only the Up arrow appears in the bar.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen without touching playback.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this line the loop would keep running and updating views after the activity is
        // gone.
        myHandler.removeCallbacks(UpdateSongTime);
    }
}
