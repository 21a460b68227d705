/*
 * Static helpers for pixel conversion, screen and SDK queries, and opening system or browser
 * screens. Every helper that opens a screen goes through one private method that adds the new-task
 * flag and swallows failures.
 */
package net.gardadex.weather.forecast.accu.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.support.customtabs.CustomTabsClient;
import android.util.TypedValue;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * Converts using the display density and rounds to the nearest pixel. For example, 15 dp at
     * density 1.5 is 22.5 and becomes 23.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Like dpToPx but uses the scaled density, so the user's font size setting changes the result.
     */
    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isSdkAtLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    public static void openLocationSettings(Context context) {
        startActivity(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void openStoreUrl(Context context, String url) {
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openUrl(Context context, String url) {
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * True when an installed browser offers Custom Tabs.
     */
    public static boolean canOpenCustomTab(Context context) {
        return CustomTabsClient.getPackageName(context, null) != null;
    }

    /**
     * Returns "" when the package manager cannot find this package, after printing the stack
     * trace.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Opens the system clock app.
     */
    public static Intent createLaunchIntent() {
        // Only builds the intent; the caller must start it. The new-task flag lets a context that
        // is not an activity launch it.
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static void startActivity(Context context, Intent intent) {
        try {
            // The flag lets a service or application context start an activity. Any failure, such
            // as no app handling the intent, is printed and ignored.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
