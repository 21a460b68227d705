/*
 * Opens ThemeStyleActivity for the notification-theme action, applies a notification theme through
 * its apply dialog, then switches the pager to the widget page and checks that picking a widget
 * asks to pin it. The Launcher shadow replaces the widget manager's pin request: it records the
 * provider in the static pinned field and fires the app's callback at once. This lets the test
 * read both the pinned component and the resulting toast. Child pages are found by type among the
 * StyleFragment's child fragments.
 */
package net.gardadex.weather.forecast.accu.ui.style;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.TestApp;
import net.gardadex.weather.forecast.accu.appwidget.ClassicWeatherWidget41;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.ui.ScreenTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import static net.gardadex.weather.forecast.accu.ui.ScreenTests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ThemeStyleActivityTest.Launcher.class, ScreenTests.NoWallpaper.class})
public class ThemeStyleActivityTest {
    // This field is static because Robolectric, not the test, creates the shadow; the shadow
    // writes here and the test reads it.
    static ComponentName pinned;

    /** A launcher that pins what it is asked to and answers with the app's callback. */
    @Implements(AppWidgetManager.class)
    public static class Launcher extends ShadowAppWidgetManager {
        @Implementation
        protected boolean requestPinAppWidget(ComponentName provider, Bundle extras, PendingIntent callback) {
            pinned = provider;
            try {
                // The callback is sent synchronously inside the request; a cancelled callback
                // becomes an unchecked exception, so the test fails instead of the pin quietly
                // reporting success.
                callback.send();
            } catch (PendingIntent.CanceledException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }
    }

    // Returns the first child fragment of the given type, or null while the pager has not created
    // that page.
    private static <T> T child(StyleFragment style, Class<T> type) {
        for (Fragment fragment : style.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    @Test
    public void appliesANotificationThemeAndRequestsAWidgetPin() throws Exception {
        ThemeStyleActivity activity = Robolectric.buildActivity(ThemeStyleActivity.class,
                ThemeStyleActivity.createIntent(TestApp.getAppContext(), ThemeStyleActivity.NOTIFICATION_THEME_ACTION)).setup().visible().get();
        StyleFragment style = (StyleFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        settle(() -> child(style, NotificationStytleFragment.class) != null);
        // The notification-theme action opens the pager on page 1.
        assertEquals(1, pager.getCurrentItem());

        RecyclerView themes = child(style, NotificationStytleFragment.class).getView().findViewById(R.id.recycler_view);
        settle(() -> themes.getChildCount() == 4);
        // Row 1 is expected to apply notification theme 1 and turn notifications on.
        themes.getChildAt(1).performClick();
        settle(() -> child(style, NotificationThemeApplyDialog.class) != null);
        child(style, NotificationThemeApplyDialog.class).getDialog().findViewById(R.id.btn_apply).performClick();
        settle(() -> AppSettings.getNotificationTheme(activity) == 1);
        assertEquals(1, AppSettings.getNotificationTheme(activity));
        assertTrue(AppSettings.isNotificationOn(activity));
        assertEquals(activity.getString(R.string.successfully), ShadowToast.getTextOfLatestToast());

        // Pin requests count as supported from here on, before the widget page is shown.
        shadowOf(AppWidgetManager.getInstance(activity)).setRequestPinAppWidgetSupported(true);
        pager.setCurrentItem(0);
        settle(() -> child(style, WidgetStyleFragment.class) != null);
        RecyclerView widgets = child(style, WidgetStyleFragment.class).getView().findViewById(R.id.recycler_view);
        settle(() -> widgets.getChildCount() > 0);
        // The first widget row is expected to request a pin for ClassicWeatherWidget41.
        widgets.getChildAt(0).performClick();
        settle(() -> activity.getString(R.string.successfully_add_widget).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new ComponentName(activity, ClassicWeatherWidget41.class), pinned);
        assertEquals(activity.getString(R.string.successfully_add_widget), ShadowToast.getTextOfLatestToast());
    }
}
