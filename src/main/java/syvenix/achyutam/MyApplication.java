/*
 * Keeps one looping player for the raw track in static fields shared with PlayerActivity.
 * finalTime holds its duration in milliseconds, and startTime holds the last position
 * PlayerActivity recorded.
 */
package syvenix.achyutam;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;

public class MyApplication extends Application {

    public static MediaPlayer mediaPlayer;
    public static double finalTime,startTime;


    @Override
    public void onCreate() {
        super.onCreate();

        mediaPlayer = MediaPlayer.create(this, R.raw.a);
        mediaPlayer.setLooping(true);
        finalTime = mediaPlayer.getDuration();

    }


    /**
     * Does not release the current player. The caller releases it first, as PlayerActivity.stop
     * does.
     */
    public static void prepareMediaPlayer(Context context){
        mediaPlayer = MediaPlayer.create(context, R.raw.a);
        mediaPlayer.setLooping(true);
        finalTime = mediaPlayer.getDuration();
    }
}
