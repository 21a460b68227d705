package net.gardadex.weather.forecast.accu.ui;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.google.gson.Gson;

import net.gardadex.weather.forecast.accu.TestApp;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the screen tests: wait for the app's threads, and read the replacement server. */
public final class ScreenTests {
    private ScreenTests() {
    }

    /**
     * Robolectric 4.18.1's own WallpaperManager shadow names a class that SDK 35 lacks, so the
     * screens that read the wallpaper run with this one: no wallpaper set.
     */
    @Implements(WallpaperManager.class)
    public static class NoWallpaper {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected Drawable getDrawable() {
            return null;
        }
    }

    /** Turns the main looper (its clock too, for posted delays) until the condition holds, at most 20 s, then runs what is due. */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An activity of the app's process to start screens from, as the screens that start them do. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Home as the launcher starts it, with the device at the given place. Destroy it at the end. */
    public static ActivityController<HomeActivity> home(double latitude, double longitude) {
        TestApp.placeDevice(RuntimeEnvironment.getApplication(), latitude, longitude);
        return Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup().visible();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** One answer of the weather replacement server (a path of AccuWeatherApi), parsed as the app's models. */
    public static <T> T fetch(String path, Type type) throws Exception {
        String base = TestApp.startServer();
        URL url = new URL(base + (base.endsWith("/") ? "" : "/") + path);
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        }
    }
}
