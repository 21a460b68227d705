/*
 * Shows the weather for one fixed city (cityKey) or, when cityKey is null or empty, for the
 * device's location. The inner WeatherLoader, held in locationHolder, asks the WeatherViewModel to
 * load location, current conditions, forecasts, alerts and indices, and restarts a 15-minute
 * refresh timer on each load. The view model's LiveData then drives the header, the icon and the
 * list. The shared ObservableBoolean loading feeds the refresh indicator: it is set when a load
 * starts and cleared at once or after 800 ms. Visibility changes and onStart/onStop pause and
 * resume the timer and the adapter's holders.
 */
package net.gardadex.weather.forecast.accu.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.bindingadapter.BindingComponent;
import net.gardadex.weather.forecast.accu.databinding.WeatherBinding;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.model.Status;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.prefs.ToggleState;
import net.gardadex.weather.forecast.accu.rxbus.RxBus;
import net.gardadex.weather.forecast.accu.rxbus.event.RefreshEvent;
import net.gardadex.weather.forecast.accu.rx.util.Live;
import net.gardadex.weather.forecast.accu.ui.cityselect.CitySearchActivity;
import net.gardadex.weather.forecast.accu.ui.common.BaseFragment;
import net.gardadex.weather.forecast.accu.ui.style.ThemeStyleActivity;
import net.gardadex.weather.forecast.accu.util.BindingHolder;
import net.gardadex.weather.forecast.accu.util.DisplayUtils;
import net.gardadex.weather.forecast.accu.util.NavigationBarUtils;
import net.gardadex.weather.forecast.accu.util.NetworkUtils;
import net.gardadex.weather.forecast.accu.util.WeatherIcons;

public class WeatherFragment extends BaseFragment {
    /**
     * Passed to requestPermissions, and the only code onRequestPermissionsResult acts on.
     */
    private static final int REQUEST_CODE_LOCATION = 18;
    private static final String LOG_TAG = "WeatherFragment--->call:  %s";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private BindingHolder<WeatherBinding> viewHolder;
    /**
     * Holds a WeatherLoader, not a binding. It is created in onViewCreated, so it must not be used
     * before then; onDestroy and setUserVisibleHint check it for null.
     */
    private BindingHolder<WeatherLoader> locationHolder;
    private WeatherViewModel viewModel;
    private WeatherAdapter adapter;

    /**
     * Null or empty means "follow the device location". It is set only by newInstance.
     */
    private String cityKey;
    private int index;

    /**
     * True until the first setRefreshState(true). onRefreshRequested passes it as force, so a
     * location failure before any load hides the indicator at once rather than after 800 ms.
     */
    private boolean autoRefresh = true;
    /**
     * Mirrors setUserVisibleHint. It gates RefreshEvent posts and the adapter's dispatching, and
     * is kept even while no view exists.
     */
    private boolean visible = false;
    /**
     * Bound to the layout in onViewCreated. retryLoad reads it and starts no second load while one
     * is in progress.
     */
    private final ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * Returns 1 for a fixed city and 0 when following the device location; isLocationSaved
     * requires 0.
     */
    @ToggleState
    private int getCityStatus() {
        return cityKey != null ? 1 : 0;
    }

    /**
     * The fields are assigned directly, not through arguments. A fragment the framework recreates
     * therefore starts with cityKey null and index 0.
     */
    public static WeatherFragment newInstance(String key, int index) {
        WeatherFragment fragment = new WeatherFragment();
        fragment.cityKey = key;
        fragment.index = index;
        return fragment;
    }

    private void openNetworkSettings(View v) {
        NetworkUtils.openNetworkSettings(getContext());
    }

    /**
     * The icon resource id is stored as the image's tag. An update with the same icon returns
     * early, so neither the image nor the blurred copy is redone. Example: two updates that both
     * resolve to the same resource do the work once. Otherwise Glide loads the icon at a quarter
     * of its size, blurs it with radius 25 without disk caching, and cross-fades it into
     * imageMenu.
     */
    private void showCurrentConditions(CurrentConditionModel conditions) {
        if (conditions == null) return;
        Object tag = viewHolder.getBinding().imageWeather.getTag();
        int iconRes = WeatherIcons.getIconRes(conditions.getIconId(), conditions.isDayTime());
        if (tag instanceof Integer && iconRes == (Integer) tag) {
            return;
        }
        viewHolder.getBinding().imageWeather.setBackgroundColor(0);
        viewHolder.getBinding().imageWeather.setTag(iconRes);
        viewHolder.getBinding().imageWeather.setImageResource(iconRes);

        Glide.with(this)
                .load(WeatherIcons.getIconRes(
                        conditions.getIconId(), conditions.isDayTime()))
                .apply(RequestOptions.sizeMultiplierOf(0.25f))
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25))
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewHolder.getBinding().imageMenu);

    }

    /**
     * The emitted value is not read. Any emission from getLocationFailed ends the refresh
     * indicator.
     */
    private void onRefreshRequested(Boolean refresh) {
        setRefreshState(false, autoRefresh);
    }

    private void scrollToTopOnSuccess(@NonNull Resource<?> input) {
        if (input.status == Status.SUCCESS) {
            viewHolder.getBinding().recyclerView.scrollToPosition(0);
        }
    }

    private void setRefreshing(boolean refreshing) {
        setRefreshState(refreshing, false);
    }

    /**
     * Starting sets loading at once and clears autoRefresh. Stopping posts hideLoading on the
     * swipe view, on the main thread, after 0 ms if force is true or 800 ms if not. Example:
     * setRefreshing(false) passes force false, so the indicator hides 800 ms later.
     */
    private void setRefreshState(boolean refreshing, boolean force) {
        if (refreshing) {
            autoRefresh = false;
            loading.set(true);
        } else {
            viewHolder.getBinding().swipeRefresh
                    .postDelayed(WeatherFragment.this::hideLoading, force ? 0L : 800L);
        }
    }

    private void openLocationSettings(View view) {
        DisplayUtils.openLocationSettings(getContext());
    }

    private boolean isLocationSaved(LocationModel model) {
        // True only when following the device location and the model's key has been confirmed in
        // settings; a null model gives false.
        return getCityStatus() == 0 &&
                model != null && AppSettings.isAutoLocationConfirmed(getContext(), model.getKey());
    }

    private void showLocation(@NonNull LocationModel input) {
        // The clock follows the location's own time zone, not the device's.
        viewHolder.getBinding().clock.setTimeZone(input.getTimeZone().toTimeZone().getID());
        viewHolder.getBinding().topCityText.setText(input.getLocationName());
        viewHolder.getBinding().topCityText.setSelected(true);
        viewHolder.getBinding().imageBackground.setVisibility(View.GONE);
    }

    private void handleCurrentCondition(@NonNull Resource<CurrentConditionModel> input) {
        // LOADING and SUCCESS are both rendered, so data that arrives with a LOADING status is
        // shown too; showCurrentConditions returns early on null data. Any other status leaves the
        // screen unchanged.
        switch (input.status) {
            case LOADING:
            case SUCCESS:
                showCurrentConditions(input.data);
                this.viewHolder.getBinding().recyclerView.setVisibility(View.VISIBLE);
                if (visible) {
                    // Only the visible page posts RefreshEvent(2), so hidden pages don't signal.
                    RxBus.getInstance().post(new RefreshEvent(2));
                }
                break;
        }
    }

    private void onRetryLocation(View view) {
        locationHolder.getBinding().loadLocation(true);
    }

    /**
     * If a rationale should be shown, the action retries loadLocation(true), which asks for the
     * permission again. Otherwise the system will not show the prompt, so the action opens the
     * location settings.
     */
    private void showPermissionSnackbar() {
        if (getActivity() == null) return;
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) ||
                ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
            Snackbar.make(viewHolder.getBinding().getRoot(),
                    R.string.request_locating_for_location,
                    Snackbar.LENGTH_LONG)
                    .setAction(R.string.grant, this::onRetryLocation)
                    .show();
        } else {
            Snackbar.make(viewHolder.getBinding().getRoot(),
                    R.string.permission_not_granted,
                    Snackbar.LENGTH_LONG).setAction(R.string.setting, this::openLocationSettings)
                    .show();
        }
    }

    private void showNetworkError() {
        Snackbar.make(viewHolder.getBinding().getRoot(),
                R.string.wearing_network_connect_error,
                Snackbar.LENGTH_LONG).setAction(android.R.string.ok, this::openNetworkSettings)
                .show();
    }

    private void observeViewModel() {
        // Starts the first load before the observers are attached, with useCache true. For device
        // location this also asks for the location saved in settings. LiveData still delivers its
        // latest value to observers that attach later.
        this.locationHolder.getBinding().loadWeatherForKey(cityKey, true);

        /*当前情况*/
        this.viewModel.getCurrentCondition().observe(getViewLifecycleOwner(), this::handleCurrentCondition);

        /*预警*/
        this.viewModel.getAlerts().observe(getViewLifecycleOwner(), this::scrollToTopOnSuccess);

        /*地点*/
        this.viewModel.getLocation().observe(getViewLifecycleOwner(), this::showLocation);

        // Observers use the fragment's view lifecycle as owner.
        this.viewModel.getLocationFailed().observe(getViewLifecycleOwner(), this::onRefreshRequested);
    }

    private void hideLoading() {
        loading.set(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.observeViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WeatherBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weather, container, false);
        this.viewHolder = new BindingHolder<>(this, binding);
        this.setHasOptionsMenu(true);
        return binding.getRoot();
    }

    /**
     * releaseTimer disposes the refresh interval, so no tick reaches this fragment after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        // locationHolder stays null when the view was never created, and holds nothing once the
        // view is destroyed.
        if (this.locationHolder != null && this.locationHolder.getBinding() != null) {
            this.locationHolder.getBinding().releaseTimer();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION) {
            // Marks location enabled whether or not the request was granted, so later loadLocation
            // calls fetch even without fine permission.
            App.markLocationEnabled();
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Passes false, so only the device location is requested and the saved-settings
                // lookup is skipped.
                locationHolder.getBinding().fetchLocationAndWeather(false);
            } else {
                showPermissionSnackbar();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Either restarts only the timer or reloads at once; see resumeRefresh.
        locationHolder.getBinding().resumeRefresh();
        if (adapter != null && visible) {
            adapter.resumeVisibleHolders();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the indicator after 800 ms and stops the timer, so no refresh runs while stopped.
        setRefreshing(false);
        locationHolder.getBinding().pauseTimer();
        if (adapter != null && visible) {
            adapter.pauseVisibleHolders();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pads the bottom by the navigation bar's height so the last list items are not hidden
        // under it.
        if (NavigationBarUtils.hasNavigationBar(getActivity())) {
            int height = NavigationBarUtils.getNavigationBarHeight(getActivity());
            viewHolder.getBinding().swipeRefresh.setPadding(0, 0, 0, height);
        }

        // The view model is scoped to this fragment and made through the injected factory;
        // observeViewModel in onActivityCreated depends on it.
        this.viewModel = ViewModelProviders.of(this, this.viewModelFactory)
                .get(WeatherViewModel.class);
        this.locationHolder = new BindingHolder<>(this, new WeatherLoader());
        this.viewHolder.getBinding().setRefreshing(loading);
        this.viewHolder.getBinding().setClickListener(new WeatherActionListener() {
            @Override
            public void onRefreshClicked() {
                locationHolder.getBinding().retryLoad();
            }

            @Override
            public void onMainFragmentAction() {
                // Looks up the fragment by tag in the activity's manager and does nothing if it is
                // absent.
                MainFragment fragment = (MainFragment) getActivity().getSupportFragmentManager().findFragmentByTag("MainFragment");
                if (fragment != null) {
                    fragment.toggleDrawer();
                }
            }

            @Override
            public void onSearchClicked() {
                CitySearchActivity.start(getContext());
            }

            @Override
            public void onLocationClicked() {
                viewHolder.getBinding().imageBackground.setVisibility(View.GONE);
                // Clears the stored confirmation before showing the dialog. The dialog gets the
                // current location value, which is null before any location has been emitted.
                AppSettings.clearAutoLocationConfirm(getContext());
                LocationConfirmDialog.show(getChildFragmentManager(),
                        viewModel.getLocation().getValue(), this::openCitySearch);
            }

            @Override
            public void onThemeClicked() {
                try {
                    ThemeStyleActivity.start(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void openCitySearch() {
                CitySearchActivity.start(getContext());
            }
        });
        this.adapter = new WeatherAdapter(viewModel, new BindingComponent(this));
        // Applies visibility that setUserVisibleHint may have recorded before the view existed.
        this.adapter.setDispatchEnabled(visible);
        this.viewHolder.getBinding().recyclerView.setAdapter(adapter);
        this.viewHolder.getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Alpha grows with scroll over 200 dp. Example: 100 dp scrolled gives progress
                // 0.5; at 200 dp it reaches 1.
                float offset = DisplayUtils.dpToPx(getContext(), 200f);
                float progress = recyclerView.computeVerticalScrollOffset() / offset;
                viewHolder.getBinding().separator.setAlpha(progress);
                viewHolder.getBinding().frameLayout.setAlpha(progress);
                viewHolder.getBinding().imageMenu.setAlpha(progress);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visible = isVisibleToUser;
        if (viewHolder == null || viewHolder.getBinding() == null) return;
        if (isVisibleToUser) {
            if (locationHolder != null) {
                locationHolder.getBinding().refreshIfStale();
            }
            if (adapter != null) {
                adapter.setDispatchEnabled(true);
                adapter.resumeVisibleHolders();
            }
        } else {
            if (locationHolder != null) {
                locationHolder.getBinding().pauseTimer();
            }
            if (adapter != null) {
                adapter.pauseVisibleHolders();
                adapter.setDispatchEnabled(false);
            }
        }
    }

    public interface WeatherActionListener {
        void onRefreshClicked();

        void onMainFragmentAction();

        void onSearchClicked();

        void onLocationClicked();

        void onThemeClicked();
    }

    /**
     * Inner class, so it shares the fragment's cityKey, loading, visible and viewModel.
     * lastRefreshTime starts at construction, so refreshIfStale reloads nothing in the first 15
     * minutes.
     */
    private class WeatherLoader {
        private final long refreshInterval = TimeUnit.MINUTES.toMillis(15);
        private Disposable refreshTimer;
        private long lastRefreshTime = System.currentTimeMillis();

        /**
         * With fine permission it fetches at once. Otherwise it requests the permission (through
         * the tip dialog or directly) and still fetches if location was marked enabled earlier.
         */
        private void loadLocation(boolean forceRefresh) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                App.markLocationEnabled();
                fetchLocationAndWeather(forceRefresh);
            } else {
                requestLocationPermission();
                if (App.isLocationEnabled())
                    fetchLocationAndWeather(forceRefresh);
            }
        }

        /**
         * With no network it shows the error and hides the indicator after 800 ms. Otherwise it
         * reloads without cache only when no load is running; a second tap during a load does
         * nothing.
         */
        private void retryLoad() {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                showNetworkError();
                setRefreshing(false);
            } else {
                if (!loading.get()) {
                    loadWeatherForKey(cityKey, false);
                }
            }
        }

        private void loadWeatherForKey(String key, boolean useCache) {
            // Sets loading before branching, so retryLoad's check blocks overlapping loads.
            setRefreshing(true);
            if (TextUtils.isEmpty(key)) {
                /*定位*/
                loadLocation(useCache);
            } else {
                /*缓存*/
                if (visible) {
                    RxBus.getInstance().post(new RefreshEvent(1));
                }
                loadCached(key, useCache);
            }
            // Restarting on every load makes the next timed refresh come 15 minutes after the
            // latest load, however it was triggered.
            startTimer();
        }

        /**
         * The network error is only shown; the three loads are still requested. With
         * ignoreDebounce true, lastRefreshTime stays the same, so that fetch does not count as a
         * refresh for staleness checks.
         */
        private void fetchWeather(String input, boolean loadAlert, boolean ignoreDebounce) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                showNetworkError();
            }
            if (!ignoreDebounce) {
                lastRefreshTime = System.currentTimeMillis();
            }
            /*当前*/
            viewModel.loadCurrentCondition(input, loadAlert, ignoreDebounce);

            /*每小时*/
            viewModel.loadHourlyForecast(input, loadAlert, ignoreDebounce);

            /*每天*/
            viewModel.loadDailyForecast(input, loadAlert, ignoreDebounce);
        }

        @SuppressLint("CheckResult")
        private void fetchLocationAndWeather(boolean timeCheck) {
            // With timeCheck, the location saved in settings also loads weather with loadAlert and
            // ignoreDebounce true, and its errors are ignored. The device location is always
            // requested. On success it loads weather, alerts and indices; on failure it shows a
            // toast and hides the indicator.
            if (timeCheck)
                viewModel.locateFromSettings(getContext())
                        .compose(Live.of(WeatherFragment.this))
                        .subscribe(WeatherLoader.this::onCurrentLocationLoaded,
                                WeatherLoader.this::ignoreError);
            viewModel.locateDevice(getContext())
                    .compose(Live.of(WeatherFragment.this))
                    .subscribe(WeatherLoader.this::onLocationLoaded,
                            WeatherLoader.this::onLocationError);
        }

        private void loadCached(String key, boolean forceRefresh) {
            // Subscribed with no handlers; the result is not read here.
            viewModel.loadLocationByKey(key)
                    .compose(Live.of(WeatherFragment.this))
                    .subscribe();

            // forceRefresh is passed on as fetchWeather's loadAlert argument, with ignoreDebounce
            // false, so lastRefreshTime is updated.
            locationHolder.getBinding().fetchWeather(key, forceRefresh, false);

            /*预警*/
            viewModel.loadAlerts(key);

            /*建议*/
            viewModel.loadIndices(key);
        }

        /**
         * Each tick reloads with useCache true, which also restarts the timer.
         */
        private void onTimerTick(Long ignored) throws Exception {
            /*定时刷新*/
            loadWeatherForKey(cityKey, true);
        }

        private void onLocationLoaded(LocationModel input) throws Exception {
            /*天气*/
            fetchWeather(input.getKey(), false, false);

            /*预警*/
            viewModel.loadAlerts(input.getKey());

            /*建议*/
            viewModel.loadIndices(input.getKey());
        }

        private void onLocationError(Throwable tr) throws Exception {
            Toast.makeText(getContext(), R.string.warning_request_current_weather_error,
                    Toast.LENGTH_SHORT).show();
            setRefreshing(false);
        }

        private void requestLocationPermission() {
            try {
                // Once the tip dialog has been shown, the system prompt is requested directly;
                // otherwise the tip comes first and its callback makes the request.
                if (LocationTipDialogFragment.isShown()) {
                    WeatherFragment.this.requestPermissions(new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                            REQUEST_CODE_LOCATION);
                } else {
                    LocationTipDialogFragment.show(getFragmentManager(),
                            this::requestPermissionsNow);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void onCurrentLocationLoaded(LocationModel input) throws Exception {
            /*天气*/
            fetchWeather(input.getKey(), true, true);
        }

        private void startTimer() {
            // Disposing the old interval first keeps at most one timer running. The first tick
            // comes one full interval later, on the main thread, and errors are ignored.
            stopTimer();
            this.refreshTimer = Observable.interval(refreshInterval,
                    refreshInterval,
                    TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(this::onTimerTick, this::ignoreError);
        }

        private void stopTimer() {
            if (this.refreshTimer != null && !this.refreshTimer.isDisposed()) {
                this.refreshTimer.dispose();
            }
        }

        private void refreshIfStale() {
            // Example: 20 minutes since the last counted refresh is more than 15, so retryLoad
            // runs.
            if (System.currentTimeMillis() - lastRefreshTime > refreshInterval) {
                retryLoad();
            }
        }

        private void resumeRefresh() {
            LiveData<Boolean> refreshFailed = viewModel.getLocationFailed();
            // A null value counts as no failure.
            boolean locFail = refreshFailed.getValue() != null ? refreshFailed.getValue() : false;
            // Only a recent refresh with a location failure restarts just the timer. Example: 5
            // minutes since with no failure still calls retryLoad.
            if (System.currentTimeMillis() - lastRefreshTime < refreshInterval && locFail) {
                startTimer();
            } else {
                retryLoad();
            }
        }

        /**
         * Called from onStop and when the page is hidden; the timer restarts on the next load or
         * resume.
         */
        private void pauseTimer() {
            stopTimer();
        }

        private void releaseTimer() {
            stopTimer();
        }

        private void requestPermissionsNow() {
            WeatherFragment.this.requestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_CODE_LOCATION);
        }

        /**
         * Error handler for the refresh timer and the settings-location lookup.
         */
        private void ignoreError(Throwable tr) throws Exception {
            //ignored
        }

    }
}
