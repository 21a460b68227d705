/*
 * Robolectric tests for the Home screen and its launch flow. The launch helper places the device
 * in London, adds a given number of earlier launches and starts Home from a MAIN intent. It then
 * polls until a caller's condition holds, so one helper serves the splash, pager, tip and upgrade
 * checks. The find, findShown and currentPage helpers locate fragments and views without fixed
 * indices. The shared city LiveData is reset before each test, and the billing test clears its
 * fake purchases in a finally block. Further tests cover rotating during the splash, swiping to a
 * saved city, the drawer and double-back exit, location prompts and the splash activity's timer.
 */
package net.gardadex.weather.forecast.accu.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import android.arch.lifecycle.MutableLiveData;
import android.arch.persistence.room.Room;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.litetools.ad.view.NativeView;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.TestApp;
import net.gardadex.weather.forecast.accu.db.WeatherDb;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.state.WeatherRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.time.Duration;
import java.util.function.Predicate;

import static net.gardadex.weather.forecast.accu.ui.ScreenTests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes Robolectric render views with real drawing rather than no-op shadows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The shared city list is a static singleton; a value left by an earlier test would rebuild the pager. */
    @Before
    public void clearSharedCityList() {
        // The field is replaced through reflection by its name "cityList"; renaming that field in
        // WeatherRepository would break every test here.
        ReflectionHelpers.setField(WeatherRepository.getInstance(), "cityList", new MutableLiveData<>());
    }

    /** Starts Home from the launcher after this many earlier launches, located in London, and waits until shown holds. */
    private HomeActivity launch(int earlierLaunches, Predicate<HomeActivity> shown) throws InterruptedException {
        // These coordinates are in central London, so the first page is the located city.
        TestApp.placeDevice(context, 51.5074, -0.1278);
        // Each increment counts one earlier launch, so launch(1) simulates the second launch and
        // launch(3) the fourth.
        for (int i = 0; i < earlierLaunches; i++) {
            AppSettings.LauncherPrefs.incrementLauncherCount(context);
        }
        // A MAIN intent reproduces a start from the launcher.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN))
                .setup().visible().get();
        settle(() -> shown.test(activity));
        return activity;
    }

    /** The splash has ended and the current page shows its temperature. */
    private static boolean showsWeather(HomeActivity activity) {
        // A null page or a page without a view yields false, so the caller's settle keeps polling
        // instead of throwing.
        WeatherFragment page = currentPage(activity);
        TextView temp = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.tv_temp);
        return find(activity.getSupportFragmentManager(), SplashFragment.class) == null
                && temp != null && temp.getText().toString().endsWith("°");
    }

    /**
     * Returns the first fragment of the class among fm's direct fragments, or null; child managers
     * are not searched.
     */
    private static <T extends Fragment> T find(android.support.v4.app.FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /**
     * Depth-first search, root first, for the first view of the class that is actually shown;
     * hidden matches are skipped but their children are still searched.
     */
    private static View findShown(View view, Class<?> cls) {
        if (cls.isInstance(view) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void launchEndsSplashOnCityPagerWithWeather() throws Exception {
        HomeActivity activity = launch(0, HomeActivityTest::showsWeather);
        assertNull(find(activity.getSupportFragmentManager(), SplashFragment.class));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // At least the located city must have a page.
        assertTrue(pager.getAdapter().getCount() >= 1);
        // After the splash the pager starts on the first page, index 0.
        assertEquals(0, pager.getCurrentItem());

        View page = currentPage(activity).getView();
        TextView location = page.findViewById(R.id.tv_location);
        assertFalse(location.getText().toString().isEmpty());
        TextView temp = page.findViewById(R.id.tv_temp);
        assertTrue(temp.getText().toString(), temp.getText().toString().endsWith("°"));

        // Several refresh layouts can exist in the page, so only the one actually shown is used.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) findShown(page, SwipeRefreshLayout.class);
        // A pull shows the indicator, then calls the listener; the reload hides it again.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // The reload must end by turning the indicator off; a reload that never finishes would
        // fail here after settle.
        settle(() -> !swipe.isRefreshing());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void turningDuringTheSplashStillEndsOnOneCityPager() throws Exception {
        TestApp.placeDevice(context, 51.5074, -0.1278);
        // recreate runs right after setup, while the splash is still up, to rotate mid-splash.
        HomeActivity turned = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN))
                .setup().visible().recreate().get();
        settle(() -> showsWeather(turned));
        assertTrue(showsWeather(turned));
        // Exactly one MainFragment must remain after recreation, so a second copy stacked on the
        // first fails the test.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainFragment).count());
    }

    /**
     * Returns the WeatherFragment that the pager marks visible through its user-visible hint, or
     * null if none is; MainFragment must already exist under its TAG.
     */
    private static WeatherFragment currentPage(HomeActivity activity) {
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof WeatherFragment && f.getUserVisibleHint()) {
                return (WeatherFragment) f;
            }
        }
        return null;
    }

    @Test
    public void swipingReachesASavedCityAndIsRemembered() throws Exception {
        // The city is written directly into the app's database file before launch, so Home loads
        // it as a second page after the located city.
        WeatherDb db = Room.databaseBuilder(context, WeatherDb.class, "NSWeather.db").allowMainThreadQueries().build();
        CityModel city = new CityModel();
        city.setKey("328328");
        city.setLocalizedName("London");
        db.weatherDao().insertCities(city);
        // The database is closed so that the app opens its own connection to the same file.
        db.close();

        // The test waits for both weather on the first page and a page count of 2.
        HomeActivity activity = launch(0, a -> showsWeather(a) && ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter().getCount() == 2);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // The remembered pager position is the city key, so moving to page 1 stores "328328".
        settle(() -> "328328".equals(AppSettings.getInstance().observePagerPosition().getValue()));
        assertEquals("328328", AppSettings.getInstance().observePagerPosition().getValue());
        assertEquals(1, pager.getCurrentItem());
    }

    /** Runs the drawer's slide animation to its end. */
    private static void slide(DrawerLayout drawer) {
        // 60 steps of 20 ms advance the main looper 1.2 s in total; computeScroll before each step
        // moves the drawer's slide animation forward.
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void drawerOpensAndBackClosesItBeforeExit() throws Exception {
        AppSettings.RatePrefs.markRateMe(context);
        HomeActivity activity = launch(0, HomeActivityTest::showsWeather);
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        main.toggleDrawer();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        // The first back press only closes the open drawer.
        activity.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());

        // With the drawer closed, the first back press shows a "press again" toast and does not
        // finish.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.press_again_exit_application), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A second back press after the toast finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateTipShowsOnTheSecondLaunch() throws Exception {
        // One earlier launch makes this the second; the test waits until the rate tip dialog is
        // attached.
        HomeActivity activity = launch(1, a -> find(a.getSupportFragmentManager(), FiveRateTipDialogFragment.class) != null);
        assertNotNull(find(activity.getSupportFragmentManager(), FiveRateTipDialogFragment.class));
    }

    @Test
    public void widgetTipShowsOnTheThirdLaunch() throws Exception {
        AppSettings.RatePrefs.markRateMe(context);
        // Two earlier launches make this the third.
        HomeActivity activity = launch(2, a -> find(a.getSupportFragmentManager(), WidgetTipDialogFragment.class) != null);
        assertNotNull(find(activity.getSupportFragmentManager(), WidgetTipDialogFragment.class));
    }

    @Test
    public void upgradeBuyOnTheFourthLaunchEndsUnpaidWithoutAds() throws Exception {
        AppSettings.RatePrefs.markRateMe(context);
        // Three earlier launches make this the fourth.
        HomeActivity activity = launch(3, a -> find(a.getSupportFragmentManager(), UpgradeInfoDialog.class) != null);
        UpgradeInfoDialog dialog = find(activity.getSupportFragmentManager(), UpgradeInfoDialog.class);
        assertNotNull(dialog);
        // The first shown Button in the dialog is the buy button.
        findShown(dialog.getView(), Button.class).performClick();
        settle(() -> find(activity.getSupportFragmentManager(), UpgradeInfoDialog.class) == null);

        assertNull(find(activity.getSupportFragmentManager(), UpgradeInfoDialog.class));
        // A VIP type of 0 means the purchase did not complete.
        assertEquals(Integer.valueOf(0), AppSettings.getInstance().observeVipType().getValue());
        // No shown NativeView may exist anywhere in the window.
        assertNull(findShown(activity.getWindow().getDecorView(), NativeView.class));
    }

    @Test
    public void ownedRemoveAdPurchaseMakesTheUserVip() throws Exception {
        // A fake owned purchase of the "remove_ad" product is placed in the billing client before
        // launch.
        BillingClient.setPurchasesForTesting(Collections.singletonList(
                new Purchase("{\"productId\":\"remove_ad\",\"purchaseToken\":\"t\"}", "")));
        try {
            // The test waits until the VIP type becomes 1, the value that the owned purchase must
            // produce.
            launch(0, a -> Integer.valueOf(1).equals(AppSettings.getInstance().observeVipType().getValue()));
            assertEquals(Integer.valueOf(1), AppSettings.getInstance().observeVipType().getValue());
        } finally {
            // The fake purchases are cleared even on failure, so later tests start without them.
            BillingClient.setPurchasesForTesting(null);
        }
    }

    @Test
    public void locationTipAsksForThePermission() throws Exception {
        // Unlike launch(), no device position is placed before this start.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN))
                .setup().visible().get();
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        // The tip is a child of MainFragment, so it is searched in MainFragment's child manager.
        settle(() -> find(main.getChildFragmentManager(), LocationTipDialogFragment.class) != null);
        LocationTipDialogFragment tip = find(main.getChildFragmentManager(), LocationTipDialogFragment.class);
        assertNotNull(tip);
        tip.getView().findViewById(R.id.btn_ok).performClick();
        // Pressing OK must issue a runtime permission request.
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void locationConfirmNamesTheCityAndInaccurateOpensSearch() throws Exception {
        HomeActivity activity = launch(0, HomeActivityTest::showsWeather);
        WeatherFragment page = currentPage(activity);
        LocationModel location = WeatherRepository.getInstance().getSelectedLocation().getValue();
        // A one-element array lets the lambda record the callback, because a captured local must
        // be effectively final.
        boolean[] inaccurate = {false};
        LocationConfirmDialog.show(page.getChildFragmentManager(), location, () -> inaccurate[0] = true);
        settle(() -> find(page.getChildFragmentManager(), LocationConfirmDialog.class) != null);
        LocationConfirmDialog dialog = find(page.getChildFragmentManager(), LocationConfirmDialog.class);
        TextView desc = dialog.getView().findViewById(R.id.tv_desc);
        assertTrue(desc.getText().toString().contains(location.getLocationName()));
        ArrayList<View> rows = new ArrayList<>();
        // The "inaccurate" label is found by its text; its parent is the clickable row.
        dialog.getView().findViewsWithText(rows, activity.getString(R.string.lbl_location_inaccurate), View.FIND_VIEWS_WITH_TEXT);
        ((View) rows.get(0).getParent()).performClick();
        assertTrue(inaccurate[0]);
    }

    @Test
    public void splashActivityOpensHomeAfterItsTimer() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper by 11 seconds lets the splash timer fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
