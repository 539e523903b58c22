package syvenix.achyutam;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part: a device reads the track's duration from the file, Robolectric is told it here
 * before MyApplication creates the shared player.
 */
public class TestApplication extends MyApplication {

    static final int DURATION = 185000;

    @Override
    public void onCreate() {
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://syvenix.achyutam/" + R.raw.a),
                new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        super.onCreate();
    }
}
