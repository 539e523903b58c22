/*
 * Robolectric tests of app start. One test checks the shared player that exists before any screen
 * opens. Another follows the launcher intent through the splash screen to the home screen. The
 * last checks that leaving the splash early cancels its delayed hand-off. Splash timing is driven
 * by advancing the main looper's clock rather than by waiting in real time.
 */
package syvenix.achyutam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithTheSharedLoopingPlayer() {
        // Looping and the duration are set up once, at application creation; 185000 comes from the
        // media info registered in TestApplication before the player is made.
        assertTrue(MyApplication.mediaPlayer.isLooping());
        assertEquals(TestApplication.DURATION, MyApplication.finalTime, 0);
    }

    /** Starts the app from its launcher entry, as a user does, and follows it to the home screen. */
    @Test
    public void launcherSplashReachesTheHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher entry is any activity other than SplashActivity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advancing the clock 7000 ms runs the splash's delayed work; the test passes only if that
        // work is due within 7000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertTrue(splash.isFinishing());

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        // Home is built from the exact intent the splash started, so any extras it carries reach
        // the home screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        ListView list = home.findViewById(R.id.list_pages);
        // Only prints the row count; the list contents are checked in ReadingTest.
        System.out.println("Home screen shows " + list.getAdapter().getCount() + " pages");
    }

    @Test
    public void backDuringTheSplashOpensNothingLater() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back is pressed and the whole lifecycle torn down before the clock moves, so a delayed
        // launch still queued would fire during the idle below and show up as a started activity.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
