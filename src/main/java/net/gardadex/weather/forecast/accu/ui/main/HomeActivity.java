/*
 * Hosts the main screen. On creation it adds MainFragment, overlays a SplashFragment unless the
 * launch intent turns it off, connects billing, and ties the view model's LiveData to a purchase
 * re-query. When the splash reports it has finished, the splash is removed, at most one startup
 * prompt is scheduled based on the launch count, then ads are preloaded and background work is
 * scheduled. Back presses go first to the splash, then to MainFragment, then to an optional rate
 * prompt, and finally to a two-press exit. The inner BillingPresentHolder owns the BillingManager
 * and maps purchase updates onto the view model's VIP level.
 */
package net.gardadex.weather.forecast.accu.ui.main;

import android.app.Activity;
import android.app.PendingIntent;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.litetools.ad.manager.AdManager;
import com.litetools.ad.manager.AdPrefs;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.billing.BillingManager;
import net.gardadex.weather.forecast.accu.databinding.ActivityMainBinding;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.service.NotificationService;
import net.gardadex.weather.forecast.accu.service.brief.BriefingScheduler;
import net.gardadex.weather.forecast.accu.ui.common.BaseActivity;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.util.DisplayUtils;
import net.gardadex.weather.forecast.accu.util.NetworkUtils;
import net.gardadex.weather.forecast.accu.util.ObjectUtils;
import net.gardadex.weather.forecast.accu.util.StringUtils;
import net.gardadex.weather.forecast.accu.vip.VipLevel;
import net.gardadex.weather.forecast.accu.work.WorkScheduler;

public class HomeActivity extends BaseActivity implements HasSupportFragmentInjector {
    public static final String ACTION_FROM_NOTIFICATION = "ACTION_FROM_NOTIFICATION";
    public static final String ACTION_FROM_SPLASH = "ACTION_FROM_SPLASH";
    public static final String ACTION_FROM_WIDGET = "ACTION_FROM_WIDGET";
    public static final String ACTION_FROM_PUSH_NOTIFICATION = "ACTION_FROM_PUSH_NOTIFICATION";
    public static final String ACTION_FROM_LOCKER = "ACTION_FROM_LOCKER";
    public static final String ACTION_FROM_ALERT_NOTIFCATION = "ACTION_FROM_ALERT_NOTIFCATION";
    public static final String ACTION_FROM_WEATHER_BRIEFING = "ACTION_FROM_WEATHER_BRIEFING";
    public static final String ACTION_FROM_WEATHER_BRIEFING_SETTING = "ACTION_FROM_WEATHER_BRIEFING_SETTING";
    public static final String KEY_SHOW_SPLASH = "KEY_SHOW_SPLASH";
    /**
     * Being static, this flag is shared by every HomeActivity instance. True means a first back
     * press happened and the 2000 ms timer has not yet cleared it.
     */
    private static Boolean isExiting = false;

    /**
     * Returned by supportFragmentInjector, so fragments hosted here are injected through it.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Must be set before onCreate calls ViewModelProviders.of with it to obtain HomeViewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private ActivityMainBinding binding;
    private HomeViewModel viewModel;

    /**
     * Non-null only while a splash is shown or restored. onBackPressed defers to it while it is
     * set, and removeSplash clears it.
     */
    private SplashFragment splashFragment;

    /**
     * Created in onCreate before the view model is observed, since onPurchaseStatusChanged reaches
     * it through refreshPurchases. onDestroy disconnects it.
     */
    private BillingPresentHolder billingHolder;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onBackPressed() {
        try {
            boolean handled;

            // While a splash is up and reports isSelectable, the back press is swallowed.
            // Otherwise it falls through to the checks below.
            if (splashFragment != null) {
                if (splashFragment.isSelectable()) {
                    return;
                }
            }

            // MainFragment's isSelectable result decides whether it has taken the press. With no
            // MainFragment found, handled stays false.
            MainFragment mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag("MainFragment");
            if (mainFragment != null) {
                handled = mainFragment.isSelectable();
            } else {
                handled = false;
            }

            // When the press was not handled, the rate prompt is offered only if canShowRatePrompt
            // passes and the prompt is not yet marked. FiveRateTipDialogFragment marks it in
            // onCreate, so after one successful show, later presses move on to the exit logic.
            if (handled) {
                return;
            } else if (canShowRatePrompt()
                    && !AppSettings.RatePrefs.isRateMe(this)) {
                try {
                    FiveRateTipDialogFragment.show(getSupportFragmentManager());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // Two-press exit: the first press sets the flag, shows a toast and starts a 2000 ms
            // main-thread timer that clears it, and a second press before then finishes the
            // activity. For example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and
            // 2500 ms only show the toast twice.
            if (!isExiting) {
                isExiting = true;
                Toast.makeText(this, getText(R.string.press_again_exit_application), Toast.LENGTH_SHORT).show();
                Observable.timer(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(HomeActivity::resetExitFlag);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 21 and later these flags let the content lay out behind the status and navigation
        // bars.
        if (DisplayUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // The content view must exist before showMainFragment, which adds fragments into
        // R.id.container from this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        showMainFragment();
        // The holder is assigned before observeViewModel registers onPurchaseStatusChanged,
        // because that callback reaches billingHolder through refreshPurchases.
        billingHolder = new BillingPresentHolder();
        billingHolder.connectBilling(this);

        // The view model must exist before observeViewModel subscribes to its getLoading LiveData.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        observeViewModel();

        trackEntrySource();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide's in-memory cache is cleared through the application context; failures are printed
        // and ignored.
        clearGlideMemory();

        if (billingHolder != null) {
            billingHolder.disconnectBilling();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Only the action is set and no task flags are added, unlike createPendingIntent, so the
     * caller context's own task rules apply.
     */
    public static void start(Context context, String action) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setAction(action);

        context.startActivity(intent);
    }

    /**
     * Reached from the getLoading LiveData: true re-queries the remove_ad purchase, and false does
     * nothing.
     */
    private void onPurchaseStatusChanged(Boolean purchased) {
        if (purchased) {
            refreshPurchases();
        }
    }

    /**
     * Timer callback scheduled by onBackPressed. The tick value is ignored and the static flag is
     * cleared, so the next back press starts a new two-press cycle.
     */
    private static void resetExitFlag(Long aLong) throws Exception {
        HomeActivity.isExiting = false;
    }

    /**
     * Same as start but returns the intent, so a caller can add extras such as KEY_SHOW_SPLASH
     * before launching.
     */
    public static Intent createIntent(Context context, String action) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setAction(action);

        return intent;
    }

    /**
     * NEW_TASK plus CLEAR_TASK makes the launch clear the existing task before this activity
     * starts. Request code 0 with FLAG_UPDATE_CURRENT means calls with the same action share one
     * PendingIntent whose extras are refreshed. A different action yields a separate
     * PendingIntent, because the action takes part in intent matching.
     */
    public static PendingIntent createPendingIntent(Context context, String action) {
        Intent intent = createIntent(context, action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * KEY_SHOW_SPLASH defaults to true, so only an explicit false skips the splash. In that case
     * onSplashFinished, the sole caller of showStartupDialogs, is never triggered for this launch.
     */
    private void showSplash() {
        boolean showSplash = getIntent().getBooleanExtra(KEY_SHOW_SPLASH, true);
        if (!showSplash) {
            return;
        }

        // This listener is the only route to onSplashFinished. showMainFragment sets it again when
        // a splash is restored.
        splashFragment = new SplashFragment();
        splashFragment.setListener(() -> onSplashFinished());

        // The splash is added after MainFragment into the same container, so it sits on top.
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, splashFragment, "SplashFragment")
                .commitAllowingStateLoss();

        // Clears the window background drawable once the splash is placed.
        getWindow().setBackgroundDrawable(null);
    }

    private void removeSplash() {
        if (splashFragment != null) {
            // Only an exit animation is set (the enter animation is 0). The field is then nulled,
            // so repeated calls do nothing and onBackPressed stops deferring to the splash.
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(0, R.anim.trans_splash_out)
                    .remove(splashFragment)
                    .commitAllowingStateLoss();

            splashFragment = null;
        }
    }

    /**
     * mainCode is preferred, and the fallback code is used only when mainCode is empty. The result
     * is true only if the chosen code is non-empty and a network is available. For example, an
     * empty mainCode with a fallback present while online gives true, and both codes empty gives
     * false whatever the network state.
     */
    private Boolean canShowRatePrompt() {
        String mainCode = AppSettings.getMainCode(HomeActivity.this);
        String code = StringUtils.isEmpty(mainCode) ? AppSettings.getFallbackCode(HomeActivity.this) : mainCode;

        return (!StringUtils.isEmpty(code) && NetworkUtils.isNetworkAvailable(this));
    }

    private void clearGlideMemory() {
        try {
            Glide.get(getApplicationContext()).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showStartupDialogs() {
        try {
            AppSettings.LauncherPrefs.incrementLauncherCount(this);
            // The counter is incremented before it is read, so this launch is already included in
            // launcherCount.
            int launcherCount = AppSettings.LauncherPrefs.getLauncherCount(HomeActivity.this);

            // The branches are exclusive, so each launch schedules at most one prompt, 500 ms
            // later. The rate tip shows from count 2 on while it is unmarked and canShowRatePrompt
            // holds. The widget tip shows at count 3 only if the first branch did not apply. The
            // upgrade dialog shows at count 4 for non-VIP users who have not seen it. The rate
            // dialog shows at every count divisible by 10 when no five-star or feedback result is
            // stored. For example, count 20 with the rate tip already marked, a code and a network
            // falls through to the last branch.
            if (canShowRatePrompt()
                    && launcherCount >= 2
                    && !AppSettings.RatePrefs.isRateMe(this)) {
                binding.getRoot().postDelayed(() -> showRateTip(), 500);
            } else if (launcherCount == 3
                    && !WidgetTipDialogFragment.isShown()) {
                binding.getRoot().postDelayed(() -> showWidgetTip(), 500);
            } else if (launcherCount == 4
                    && !AppSettings.isVip(this)
                    && !AppSettings.UpgradePrefs.isUpgradeShown(this)) {
                binding.getRoot().postDelayed(() -> showUpgradeDialog(), 500);
            } else if (canShowRatePrompt()
                    && launcherCount % 10 == 0
                    && !AppSettings.RatePrefs.isRateFiveStar(this)
                    && !AppSettings.RatePrefs.isRateFeedback(this)) {
                binding.getRoot().postDelayed(() -> showRateDialog(), 500);
            }
            // Ad preload and background scheduling run whether or not a prompt was scheduled, but
            // an exception in the checks above skips them.
            AdManager.getInstance().preload();
            startBackgroundWork();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMainFragment() {
        if (getSupportFragmentManager().findFragmentByTag("MainFragment") != null) {
            // Fragments were restored from saved state; reuse them instead of adding new ones.
            Fragment restoredSplash = getSupportFragmentManager().findFragmentByTag("SplashFragment");
            // The listener lambda is not part of saved state, so a restored splash needs it
            // attached again, or onSplashFinished would never be called.
            if (restoredSplash instanceof SplashFragment) {
                splashFragment = (SplashFragment) restoredSplash;
                splashFragment.setListener(() -> onSplashFinished());
            }
            // Returning here also skips showSplash, so no second splash is added over the restored
            // fragments.
            return;
        }
        //add main fragment to container
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, MainFragment.newInstance(), "MainFragment")
                .commitNowAllowingStateLoss();

        // commitNowAllowingStateLoss above runs synchronously, so MainFragment is already in the
        // container before the splash is added over it.
        showSplash();
    }

    private void observeViewModel() {
        // getLoading is used as the purchase-status signal. LiveData delivers updates only while
        // this activity is at least started.
        viewModel.getLoading().observe(this, this::onPurchaseStatusChanged);
    }

    private void startBackgroundWork() {
        NotificationService.startNotificationServiceIfEnabled(this);
        // All scheduled work is cancelled first. The update job is then rescheduled only if
        // App.shouldScheduleWork allows, the location push and periodic tasks are rescheduled in
        // every case, and the briefing is scheduled only when the daily weather setting is on.
        WorkScheduler.cancelAll(this);
        if (App.shouldScheduleWork()) {
            WorkScheduler.getInstance().scheduleUpdates();
        }
        WorkScheduler.getInstance().scheduleLocationPush();
        WorkScheduler.getInstance().schedulePeriodicTasks();

        if (AppSettings.isDailyWeatherOn(this)) {
            BriefingScheduler.scheduleBriefing(this);
        }
    }

    /**
     * Shows the same dialog as showRateTip; the two differ only in which startup branch calls
     * them.
     */
    private void showRateDialog() {
        FiveRateTipDialogFragment.show(getSupportFragmentManager());
    }

    private void showUpgradeDialog() {
        // The dismiss callback re-queries the remove_ad purchase, so the VIP state is refreshed
        // after the dialog closes.
        UpgradeInfoDialog.showUpgradeDialog(getSupportFragmentManager(), () -> onUpgradeDialogDismissed());
    }

    private void onUpgradeDialogDismissed() {
        billingHolder.queryRemoveAdPurchase();
    }

    private void showWidgetTip() {
        WidgetTipDialogFragment.show(getSupportFragmentManager());
    }

    private void showRateTip() {
        FiveRateTipDialogFragment.show(getSupportFragmentManager());
    }

    /**
     * Runs from the splash listener: it removes the splash, then runs the launch-count prompts and
     * the background scheduling.
     */
    private void onSplashFinished() {
        removeSplash();
        showStartupDialogs();
    }

    public void trackEntrySource() {
        String fromNotification = getIntent().getAction();

        // A null action must return early, because a switch on a null String throws
        // NullPointerException.
        if (fromNotification == null) {
            return;
        }

        // Each known entry action logs one analytics event, and Intent.ACTION_MAIN marks a
        // launcher start. ACTION_FROM_SPLASH, ACTION_FROM_WEATHER_BRIEFING_SETTING and unknown
        // actions log nothing.
        switch (fromNotification) {
            case ACTION_FROM_NOTIFICATION:
                Analytics.logEvent("应用", "进入app", "通知栏进入app");
                break;
            case Intent.ACTION_MAIN:
                Analytics.logEvent("应用", "进入app", "开屏页进入app");
                break;
            case ACTION_FROM_WIDGET:
                Analytics.logEvent("应用", "进入app", "widget进入app");
                break;
            case ACTION_FROM_PUSH_NOTIFICATION:
                Analytics.logEvent("应用", "进入app", "推送通知栏进入app");
                break;
            case ACTION_FROM_LOCKER:
                Analytics.logEvent("应用", "进入app", "锁屏进入app");
                break;
            case ACTION_FROM_ALERT_NOTIFCATION:
                Analytics.logEvent("应用", "进入app", "alert通知栏进入app");
                break;
            case ACTION_FROM_WEATHER_BRIEFING:
                Analytics.logEvent("应用", "进入app", "天气简报进入app");
                break;
        }
    }

    public void refreshPurchases() {
        // Does nothing until onCreate has created the holder.
        if (billingHolder != null) {
            billingHolder.queryRemoveAdPurchase();
        }
    }

    /**
     * An inner class, so purchase callbacks can update the outer activity's viewModel. It owns the
     * BillingManager from connectBilling until disconnectBilling.
     */
    public class BillingPresentHolder implements BillingManager.BillingListener {
        /**
         * Each log call fills the single %s with the callback name or response text.
         */
        private static final String LOG_FORMAT = "MainPresentHolder--->call:  %s";

        private BillingManager billingManager;

        private void connectBilling(Activity activity) {
            billingManager = new BillingManager(activity, this);
        }

        private void queryRemoveAdPurchase() {
            // billingManager is dereferenced directly, so this needs connectBilling to have run
            // and disconnectBilling not to have run yet.
            billingManager.queryPurchase("remove_ad", "inapp");
        }

        private void disconnectBilling() {
            // Nulling the manager after disconnecting makes a repeated call a no-op.
            if (billingManager != null) {
                billingManager.disconnect();
                billingManager = null;
            }
        }

        private void logBillingResponse(int responseCode, List purchases) {
            // Only the response code is logged; the purchases list is not read.
            Logger.d(LOG_FORMAT, "responseCode:" + responseCode);
        }

        @Override
        public void onBillingSetupFinished() {
            //load in-apps if connected
            Logger.d(LOG_FORMAT, "onBillingClientSetupFinished");
            // Once setup finishes, in-app purchases for remove_ad are queried and the result is
            // only logged. Within this class, only onPurchasesUpdated changes the VIP type.
            if (billingManager != null) {
                billingManager.queryPurchases("inapp",
                        Arrays.asList("remove_ad"),
                        (responseCode, purchases) -> logBillingResponse(responseCode, purchases));
            }
        }

        @Override
        public void onConsumeFinished(String token, int result) {
            Logger.d(LOG_FORMAT, "onConsumeFinished");
        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            Logger.d(LOG_FORMAT, "onPurchasesUpdated");
            // Updates are dropped while the view model is unset. A null or empty list sets NORMAL.
            // Otherwise each purchase whose SKU equals remove_ad sets VIP and stores the remove-ad
            // flag. For example, a list holding only another SKU changes nothing, and remove_ad
            // listed twice sets VIP twice with the same effect.
            if (viewModel != null) {
                if (purchases != null && !purchases.isEmpty()) {
                    //purchased
                    for (Purchase p : purchases) {
                        if (ObjectUtils.equals(p.getSku(), "remove_ad")) {
                            //remove ads
                            viewModel.setVipType(VipLevel.VIP);
                            AdPrefs.setRemoveAd(true);
                        }
                    }
                } else {
                    //not purchased
                    viewModel.setVipType(VipLevel.NORMAL);
                }
            }
        }
    }
}
