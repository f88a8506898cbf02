/*
 * Shows a splash layout for three seconds, then hands off to MainActivity. When the Application is
 * a MyApp, the start waits until showAdIfAvailable reports completion through its listener.
 * Otherwise MainActivity starts directly. Destroying the splash cancels the countdown.
 */
package com.telvinor.shijie;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

public class SplashActivity extends Activity {

    /**
     * Splash Screen timer.
     */
    private static final long COUNTER_TIME = 3;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        setContentView(R.layout.activity_splash);
        createTimer(COUNTER_TIME);
    }

    /**
     * Create the countdown timer, which counts down to zero and show the app open ad.
     *
     * @param seconds the number of seconds that the timer counts down from
     */
    private void createTimer(long seconds) {
        // Three seconds becomes 3000 ms with 1000 ms ticks; only onFinish does any work.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                Application application = getApplication();
                if (!(application instanceof MyApp)) {
                    startMainActivity();
                    return;
                }
                ((MyApp) application).showAdIfAvailable(SplashActivity.this, new MyApp.OnShowAdCompleteListener() {
                    @Override
                    public void onShowAdComplete() {
                        startMainActivity();
                    }
                });
            }
        };
        countDownTimer.start();
    }

    /** Start the MainActivity. */
    public void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // SINGLE_TOP keeps a MainActivity that is already at the top of the task from being
        // created again.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from opening MainActivity after this screen is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
