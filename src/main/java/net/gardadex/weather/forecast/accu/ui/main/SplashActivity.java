/*
 * Full-screen launch screen that waits ten seconds on the main thread, then opens HomeActivity
 * with the action "ACTION_FROM_SPLASH" and finishes itself. start launches it with the transition
 * animation turned off when the caller is an Activity.
 */
package net.gardadex.weather.forecast.accu.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.ui.common.BaseActivity;

public class SplashActivity extends BaseActivity {


    private void navigateToHome() {
        // The timer is not cancelled when the activity goes away, so this check stops a destroyed
        // activity from opening the home screen.
        if (isDestroyed()) {
            return;
        }
        HomeActivity.start(SplashActivity.this, "ACTION_FROM_SPLASH");
        finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
        // Only an Activity can override its transition, and zero animations make the switch appear
        // instant.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    private void onDelayElapsed(Long second) throws Exception {
        navigateToHome();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_splash);
            // Hides both the navigation bar and the status bar during the splash.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            // Emits once after 10000 ms on the main thread. If an earlier step throws, the
            // exception is printed and the timer is never set up, so the splash does not advance.
            Observable.timer(10000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(this::onDelayElapsed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
