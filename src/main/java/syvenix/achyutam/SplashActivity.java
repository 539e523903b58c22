/*
 * Shows an animated splash screen, loads an interstitial ad, and after a fixed delay closes itself
 * and opens HomeActivity. onCreate shows three text views and starts a looping wave animation on
 * them through waveAnimation, then builds and loads the ad request. It also posts a delayed task
 * on the main-thread handler. When that task runs, it shows the ad if loading has finished and
 * opens the home screen when the ad closes; otherwise it opens the home screen directly. onDestroy
 * depends on onCreate having created the animators and posted the task, and it cancels both.
 */
package syvenix.achyutam;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SplashActivity extends Activity {

    /**
     * Milliseconds before the splash moves on: 7000 ms is seven seconds, which also gives the ad
     * that long to load.
     */
    private final int SPLASH_DISPLAY_LENGTH = 7000;
    private ObjectAnimator waveOneAnimator;
    private ObjectAnimator waveTwoAnimator;
    private ObjectAnimator waveThreeAnimator;
    private AnimatorSet animatorSet, animatorSetSecond;

    /**
     * text view for creating the hangout view
     */
    private TextView hangoutTvOne, hangoutTvTwo, hangoutTvThree;
    private int screenWidth;

    private InterstitialAd interstitial;
    /**
     * Created during field initialisation on the main thread, so posted tasks run on the UI thread
     * and can be removed in onDestroy.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        ButterKnife.bind(this);

        // The SDK is initialised before any ad object is created and loaded further down.
        MobileAds.initialize(this, getString(R.string.appli_ad_id));
        // Initializing the views
        hangoutTvOne = findViewById(R.id.hangoutTvOne);
        hangoutTvTwo = findViewById(R.id.hangoutTvTwo);
        hangoutTvThree = findViewById(R.id.hangoutTvThree);

        hangoutTvOne.setVisibility(View.GONE);
        hangoutTvTwo.setVisibility(View.GONE);
        hangoutTvThree.setVisibility(View.GONE);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;

        hangoutTvOne.setVisibility(View.VISIBLE);
        hangoutTvTwo.setVisibility(View.VISIBLE);
        hangoutTvThree.setVisibility(View.VISIBLE);
        // Calling wave animation
        waveAnimation();

        // Prepare the interstitial ad
        interstitial = new InterstitialAd(SplashActivity.this);
        interstitial.setAdUnitId(getString(R.string.ad_id_interstitial));

        // Requests from devices whose hashed IDs are listed here receive test ads rather than live
        // ones.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("D4D4A4D389154F36B5B792A1FB2084F6")
                .addTestDevice("294D8988C028F44FF09487C556E9240D").addTestDevice("09D9FF18AE36200176BBFFD0F8BE8DEE")
                .addTestDevice("E78C36CC39D4016722CB90D048DEE84D").addTestDevice("647A45D6254CE59E77CD2D03118D27EB")
                .addTestDevice("4EBCEB7E4069914CBFB87F5751BC8286").addTestDevice("E64C1ED82815A4F9B7F1F61E5EED49D7")
                .addTestDevice("CF67D5C8DE8E6F9139346C24051C8F4F").addTestDevice("DDB80CF2686197087FAC320A6D625CB8")
                .build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);

        // The task is posted after loadAd, so the ad loads during the seven-second animation
        // instead of after it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Finishing first removes the splash from the back stack, so Back from the home
                // screen does not return to it.
                finish();
                // Show Interstitial ads
                if (interstitial.isLoaded()) {
                    interstitial.show();

                    interstitial.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            // Proceed to the home screen.
                            Intent i = new Intent(SplashActivity.this, HomeActivity.class);
                            startActivity(i);
                        }
                    });
                } else {
                    // Proceed to the home screen.
                    Intent i = new Intent(SplashActivity.this, HomeActivity.class);
                    startActivity(i);
                }
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash closed early with Back opens nothing later and leaves no animation running.
        handler.removeCallbacksAndMessages(null);
        // The animators are non-null here only because onCreate always calls waveAnimation, and
        // infinite animators keep running until cancelled.
        waveOneAnimator.cancel();
        waveTwoAnimator.cancel();
        waveThreeAnimator.cancel();
    }

    /**
     * Creating and animating the wave view
     */
    public void waveAnimation() {
        // With a single value, the animation runs from the view's current offset of 0 up to -40
        // pixels. Reverse mode then brings it back, so one full bob takes 2 × 300 = 600 ms.
        PropertyValuesHolder propertyValuesHolderY = PropertyValuesHolder.ofFloat(TextView.TRANSLATION_Y, -40f);
        // The X holder animates to 0, which keeps the horizontal offset unchanged.
        PropertyValuesHolder propertyValuesHolderX = PropertyValuesHolder.ofFloat(TextView.TRANSLATION_X, 0f);

        waveOneAnimator = ObjectAnimator.ofPropertyValuesHolder(hangoutTvOne, propertyValuesHolderX,
                propertyValuesHolderY);
        waveOneAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        waveOneAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        waveOneAnimator.setDuration(300);
        waveOneAnimator.start();

        PropertyValuesHolder propertyValuesHolderYtwo = PropertyValuesHolder.ofFloat(TextView.TRANSLATION_Y, -40f);
        PropertyValuesHolder propertyValuesHolderXtwo = PropertyValuesHolder.ofFloat(TextView.TRANSLATION_X, 0f);

        waveTwoAnimator = ObjectAnimator.ofPropertyValuesHolder(hangoutTvTwo, propertyValuesHolderXtwo,
                propertyValuesHolderYtwo);
        waveTwoAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        waveTwoAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        waveTwoAnimator.setDuration(300);
        // The start delays step by 100 ms (0, 100, 200), so the three texts rise one after another
        // in a wave. The delay applies only to the first start, not to each repeat.
        waveTwoAnimator.setStartDelay(100);
        waveTwoAnimator.start();

        PropertyValuesHolder propertyValuesHolderYthree = PropertyValuesHolder.ofFloat(TextView.TRANSLATION_Y, -40f);
        PropertyValuesHolder propertyValuesHolderXthree = PropertyValuesHolder.ofFloat(TextView.TRANSLATION_X, 0f);

        waveThreeAnimator = ObjectAnimator.ofPropertyValuesHolder(hangoutTvThree, propertyValuesHolderXthree,
                propertyValuesHolderYthree);
        waveThreeAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        waveThreeAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        waveThreeAnimator.setDuration(300);
        waveThreeAnimator.setStartDelay(200);
        waveThreeAnimator.start();
    }
}
