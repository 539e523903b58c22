/*
 * Robolectric tests of PlayerActivity against the 185000 ms track. Every test opens the player
 * through the home button, as a user does, and shares the static player in MyApplication. Idling
 * the main looper for a span advances the simulated playback position and also runs the screen's
 * periodic refresh. Each click idles afterwards, so posted work and click debouncing settle before
 * the assertions run. Positions are compared with small tolerances, because labels and the seek
 * bar only catch up on refresh.
 */
package syvenix.achyutam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /** ButterKnife's click debouncing is reset by the main looper. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the player as the home screen's button does. */
    private ActivityController<PlayerActivity> playerController() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_player).performClick();
        // Uses the intent the home button actually started, so the player sees the same intent as
        // in the app.
        return Robolectric.buildActivity(PlayerActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    private PlayerActivity openPlayer() {
        return playerController().get();
    }

    private void click(PlayerActivity player, int id) {
        player.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void play(PlayerActivity player, long millis) {
        click(player, R.id.btn_play);
        // The clock moves by millis after the tap, so when starting from zero the position ends
        // near millis: play(player, 65000) leaves it near 65000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private int icon(PlayerActivity player, int id) {
        // Compares which drawable resource was set, not what it looks like, so icon swaps are
        // checked by resource id.
        return shadowOf(((ImageView) player.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String label(PlayerActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private int position() {
        return MyApplication.mediaPlayer.getCurrentPosition();
    }

    @Test
    public void playTogglesAndTheLabelsFollowThePosition() {
        PlayerActivity player = openPlayer();
        assertEquals(R.drawable.btn_play_n, icon(player, R.id.btn_play));

        play(player, 65000);
        assertTrue(MyApplication.mediaPlayer.isPlaying());
        assertEquals(R.drawable.btn_pause_n, icon(player, R.id.btn_play));
        // The total comes from the 185000 ms duration, which is 3 min 5 s and so reads "03:05".
        // The elapsed 65000 ms is 1 min 5 s and reads "01:05".
        assertEquals("03:05", label(player, R.id.tv_total_duration));
        assertEquals("01:05", label(player, R.id.tv_duration));
        // The seek bar's progress is in milliseconds and tracks the player's position, within 100
        // ms.
        assertEquals(position(), ((SeekBar) player.findViewById(R.id.seekBar)).getProgress(), 100);

        click(player, R.id.btn_play);
        assertFalse(MyApplication.mediaPlayer.isPlaying());
        assertEquals(R.drawable.btn_play_n, icon(player, R.id.btn_play));
    }

    @Test
    public void stopWhilePlayingPutsAFreshPlayerInPlace() {
        PlayerActivity player = openPlayer();
        MediaPlayer old = MyApplication.mediaPlayer;
        play(player, 5000);
        click(player, R.id.btn_stop);

        // Stop while playing swaps in a new shared player; the activity's own field must point to
        // that same instance, or later taps would drive the old one.
        assertNotSame(old, MyApplication.mediaPlayer);
        assertSame(MyApplication.mediaPlayer, player.mediaPlayer);
        assertFalse(MyApplication.mediaPlayer.isPlaying());
        assertEquals(R.drawable.btn_play_n, icon(player, R.id.btn_play));
        assertEquals(0, ((SeekBar) player.findViewById(R.id.seekBar)).getProgress());
        assertEquals("00:00", label(player, R.id.tv_duration));
    }

    @Test
    public void forwardAndRewindSkipThirtySecondsWhilePlaying() {
        PlayerActivity player = openPlayer();
        play(player, 40000);
        click(player, R.id.btn_forward);
        // 40000 + 30000 = 70000 ms; the 200 ms tolerance absorbs time that passes during the
        // click.
        assertEquals(70000, position(), 200);

        // A further 100 ms passes, so the position is about 70100, and rewind brings it to about
        // 40100, within 300 of 40000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(player, R.id.btn_rewind);
        assertEquals(40000, position(), 300);
    }

    @Test
    public void onlyUserDragsOfTheBarSeek() {
        PlayerActivity player = openPlayer();
        play(player, 1000);
        SeekBar seekBar = player.findViewById(R.id.seekBar);

        // A change made by code reports fromUser as false and must not seek, so the position stays
        // near 1000 ms.
        seekBar.setProgress(90000);
        assertEquals(1000, position(), 100);

        // Calling the listener with fromUser true stands in for a drag, and that must seek the
        // player to 90000 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 90000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(90000, position(), 100);
    }

    @Test
    public void muteTogglesTheMusicStream() {
        AudioManager manager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // A non-zero music volume makes the freshly opened player show the unmuted icon.
        manager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        PlayerActivity player = openPlayer();
        assertEquals(R.drawable.btn_mute_n, icon(player, R.id.btn_mute));

        click(player, R.id.btn_mute);
        assertTrue(manager.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.btn_mute_f, icon(player, R.id.btn_mute));

        click(player, R.id.btn_mute);
        assertFalse(manager.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.btn_mute_n, icon(player, R.id.btn_mute));

        // With the volume at 0, a newly opened player starts with the muted icon, so the icon
        // follows the stream's volume at open time.
        manager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        assertEquals(R.drawable.btn_mute_f, icon(openPlayer(), R.id.btn_mute));
    }

    @Test
    public void backAndUpLeaveTheTrackPlaying() {
        ActivityController<PlayerActivity> controller = playerController();
        PlayerActivity player = controller.get();
        play(player, 3000);
        player.onBackPressed();
        assertTrue(player.isFinishing());
        // Destroying the closed screen must stop its refresh loop, while the shared player keeps
        // running.
        controller.pause().stop().destroy();

        // 8000 ms pass with no player screen open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        // The closed screen's refresh loop is gone; the reopened screen starts its own.
        assertEquals(3000, MyApplication.startTime, 100);
        PlayerActivity again = openPlayer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(MyApplication.mediaPlayer.isPlaying());
        assertEquals(R.drawable.btn_pause_n, icon(again, R.id.btn_play));
        // 3000 ms before closing plus 8000 ms while closed gives 11000 ms, which reads "00:11".
        assertEquals("00:11", label(again, R.id.tv_duration));
        assertEquals(position(), ((SeekBar) again.findViewById(R.id.seekBar)).getProgress(), 100);

        // Up finishes the screen the same way back does, and the shared player keeps playing.
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue(again.isFinishing());
        assertTrue(MyApplication.mediaPlayer.isPlaying());
    }

    @Test
    public void skipsPastTheTrackAndStopWhilePausedAreIgnored() {
        PlayerActivity player = openPlayer();
        play(player, 20000);
        // Rewinding 30000 ms from 20000 would go below zero, so the tap is ignored and the
        // position stays.
        click(player, R.id.btn_rewind);
        assertEquals(20000, position(), 100);

        // 20000 + 150000 = 170000 ms. Forward would reach 200000, past the 185000 ms end, so that
        // tap is ignored too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150000));
        click(player, R.id.btn_forward);
        assertEquals(170000, position(), 200);

        click(player, R.id.btn_play);
        MediaPlayer paused = MyApplication.mediaPlayer;
        // Stop while paused keeps the same player instance and its position, and the play icon
        // stays.
        click(player, R.id.btn_stop);
        assertSame(paused, MyApplication.mediaPlayer);
        assertEquals(170000, position(), 200);
        assertEquals(R.drawable.btn_play_n, icon(player, R.id.btn_play));
    }
}
