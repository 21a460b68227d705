/*
 * Background refresh that reloads current conditions, a 24-hour hourly forecast and a ten-day
 * daily forecast for the user's location, and hands each result to WorkScheduler.onWeatherLoaded.
 * doWork checks whether an update is due, then starts the requests. It waits up to about ten
 * seconds, ending early when the network stream finishes, the job is stopped or cancel is called,
 * and finally disposes every request still open. With a stored current key, that key is fetched
 * directly. Without one, the last stored key is refreshed, and when online the device position is
 * resolved to a new key, which is saved and fetched. All subscriptions go into one
 * CompositeDisposable, so a single dispose stops them all.
 */
package net.gardadex.weather.forecast.accu.work;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.util.NetworkUtils;
import net.gardadex.weather.forecast.accu.util.StringUtils;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;
import net.gardadex.weather.forecast.accu.repository.LocationRepository;
import net.gardadex.weather.forecast.accu.rx.transformer.EmptyOnErrorFunction;

public class RemoteUpdateWork extends Worker {
    private static final String TAG = "RemoteUpdateWork";
    /**
     * Set when the network refresh completes or when an error reaches the location subscriber; it
     * ends the wait in doWork.
     */
    private boolean finished = false;

    @Inject ForecastRepository weatherRepository;
    @Inject LocationRepository locationProvider;
    @Inject AppSettings settingsStore;
    /**
     * Receives every loaded bundle through onWeatherLoaded.
     */
    @Inject WorkScheduler updateCondition;

    private CompositeDisposable disposables;
    /**
     * Set by cancel and checked by the wait loop, before requests start and before results are
     * applied.
     */
    private boolean cancelled = false;

    public RemoteUpdateWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.disposables = new CompositeDisposable();
    }

    @Override
    public @NonNull Result doWork() {
        // Any exception, including one from injection, is printed and the job still reports
        // success.
        try {
            App.getInstance().getAppComponent().inject(this);
            if(WorkScheduler.isUpdateNeeded(getAppContext())){
                refreshWeather();
                int i = 0;
                // At most ten one-second sleeps. When offline, no network stream starts to set
                // finished, so the loop runs the full ten seconds unless the job is stopped or
                // cancelled.
                while(!isStopped() && !finished && i < 10 && !cancelled){
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    i++;
                }
            }
            // Disposing drops results still in flight, including those queued for the main thread
            // but not yet applied.
            disposables.dispose();
        } catch (Exception e){
            e.printStackTrace();
        }
        return Result.success();
    }

    public Context getAppContext(){
        // Falls back to the app instance when the worker has no application context.
        if (getApplicationContext() != null)
            return getApplicationContext();
        return App.getInstance();
    }

    public void cancel(){
        cancelled = true;
    }

    private void refreshWeather(){
        String location = settingsStore.getCurrentLocation();
        // Both a null and an empty key go to the location-based path.
        if(TextUtils.isEmpty(location)){
            refreshLocation();
        } else fetchWeatherForKey(location, true);
    }

    private void fetchWeatherForKey(String locationKey, boolean locationChanged) {
        if (locationKey != null) {
            if(cancelled || isStopped()) return;

            // This request set passes true for all three flags, runs only for a key read fresh
            // from settings, and delivers its bundle on the main thread.
            if (locationChanged){
                addDisposable(Observable.zip(loadLocation(locationKey),
                        weatherRepository.getCurrentConditions(locationKey, true, true, true),
                        weatherRepository.getHourlyForecasts(24, locationKey, true, true, true),
                        weatherRepository.getDailyForecasts(10, locationKey, true, true, true),
                        RemoteUpdateWork::createFullBundle
                ).compose(EmptyOnErrorFunction.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::applyUpdate));
            }

            // Update from the network when connected
            if(NetworkUtils.isNetworkAvailable(getAppContext())){
                // This second set, with the last flag false, runs only when online. takeLast(1)
                // keeps only each source's final item, so one bundle arrives once all three
                // finish, and its completion marks the job finished.
                addDisposable(Observable.zip(loadLocation(locationKey),
                        weatherRepository.getCurrentConditions(locationKey, true, true, false).takeLast(1),
                        weatherRepository.getHourlyForecasts(24, locationKey, true, true, false).takeLast(1),
                        weatherRepository.getDailyForecasts(10, locationKey, true, true, false).takeLast(1),
                        RemoteUpdateWork::createUpdateBundle
                ).compose(EmptyOnErrorFunction.getInstance())
                        .doOnComplete(this::markFinished)
                        .subscribe(this::applyUpdate));
            }
        }
    }

    /**
     * Lookup errors become an empty stream, which makes any zip fed by it complete without
     * emitting; a null key gives an empty stream directly.
     */
    Observable<LocationModel> loadLocation(String locationKey){
        if (locationKey != null) {
            return weatherRepository.searchLocation(locationKey).onErrorResumeNext(Observable.empty());
        } else return Observable.empty();
    }

    /**
     * Runs when the network stream completes, ending doWork's wait early.
     */
    private void markFinished() throws Exception {
        finished = true;
    }

    private static UpdateBundle createUpdateBundle(LocationModel locationModel,
                        Resource<CurrentConditionModel> conditionModelResource,
                        Resource<List<HourlyForecastModel>> hourlyForecastModelResource,
                        Resource<DailyForecastModel> dailyForecastModel) throws Exception {
        return new UpdateBundle(locationModel, conditionModelResource, hourlyForecastModelResource, dailyForecastModel);
    }

    private static UpdateBundle createFullBundle(LocationModel locationModel,
                        Resource<CurrentConditionModel> conditionModel,
                        Resource<List<HourlyForecastModel>> hourlyForecastModelResource,
                        Resource<DailyForecastModel> dailyForecastModel) throws Exception {
        return new UpdateBundle(locationModel, conditionModel, hourlyForecastModelResource, dailyForecastModel);
    }

    private static UpdateBundle createDetailedBundle(LocationModel location,
                        Resource<CurrentConditionModel> conditionModel,
                        Resource<List<HourlyForecastModel>> hourlyForecastModelResource,
                        Resource<DailyForecastModel> dailyForecastModel) throws Exception {
        return new UpdateBundle(location, conditionModel, hourlyForecastModelResource, dailyForecastModel);
    }

    private void applyUpdate(UpdateBundle updateBundle) {
        // Only the current-conditions resource is checked; the hourly, daily and location values
        // are passed on as they are.
        if(updateBundle.currentConditions == null || isStopped()) return;
        if(cancelled || isStopped()) return;
        updateCondition.onWeatherLoaded(getAppContext(), updateBundle.currentConditions,
                updateBundle.hourlyForecasts, updateBundle.dailyForecast, updateBundle.location);
    }

    private static void ignoreCompletion() throws Exception {
    }

    /**
     * An error reaching the location subscriber ends the wait early instead of letting it run out
     * the ten seconds.
     */
    private void onFetchError(Throwable throwable) throws Exception {
        finished = true;
    }

    void refreshLocation(){

        // Fetch weather for the last stored location
        String location = AppSettings.getLastLocal(getAppContext());
        // This refresh of the stored key runs whatever the connectivity.
        if(!StringUtils.isEmpty(location)){
            fetchFullWeather(location);
        }

        // Get current location and store it
        if(NetworkUtils.isNetworkAvailable(getAppContext())){
            // A failure at either lookup step resumes as empty, so a missing position or an
            // unmatched coordinate pair just completes without saving anything.
            addDisposable(this.locationProvider.getCurrentLocation(getAppContext())
                    .onErrorResumeNext(Observable.empty())
                    .flatMap(this::fetchLocationWeather)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::saveLocation, this::onFetchError, RemoteUpdateWork::ignoreCompletion));
        }
    }

    private void addDisposable(Disposable d){
        if(disposables != null) disposables.add(d);
    }

    private void saveLocation(LocationModel locationModel) throws Exception {
        // The key is stored first, so a later run without a current key starts from this place.
        // Passing false next skips the first request set, so only the online refresh runs for the
        // new key.
        AppSettings.setLastLocal(getAppContext(), locationModel.getKey());

        // Refresh location
        fetchWeatherForKey(locationModel.getKey(), false);
    }

    private ObservableSource<LocationModel> fetchLocationWeather(Location location) throws Exception {
        // The coordinates are narrowed to float for the lookup.
        return this.weatherRepository.getLocationByCoordinates((float)location.getLatitude(),
                (float)location.getLongitude(), false, false).onErrorResumeNext(Observable.empty());
    }

    /**
     * Same request set as the first branch of fetchWeatherForKey, but results are applied on
     * whatever thread the sources emit on.
     */
    private void fetchFullWeather(String locationKey){
        addDisposable(Observable.zip(
                loadLocation(locationKey),
                weatherRepository.getCurrentConditions(locationKey,
                        true, true, true),
                weatherRepository.getHourlyForecasts(24, locationKey,
                        true, true, true),
                weatherRepository.getDailyForecasts(10, locationKey,
                        true, true, true),
                RemoteUpdateWork::createDetailedBundle
        ).compose(EmptyOnErrorFunction.getInstance())
                .subscribe(this::applyUpdate));
    }

    /**
     * Holder for the single object the zip combiners return.
     */
    private static class UpdateBundle {
        private LocationModel location;

        private Resource<CurrentConditionModel> currentConditions;
        private Resource<List<HourlyForecastModel>> hourlyForecasts;
        private Resource<DailyForecastModel> dailyForecast;

        private UpdateBundle(LocationModel location, Resource<CurrentConditionModel> currentConditions,
                             Resource<List<HourlyForecastModel>> hourlyForecasts,
                             Resource<DailyForecastModel> dailyForecast) {
            this.location = location;
            this.currentConditions = currentConditions;
            this.hourlyForecasts = hourlyForecasts;
            this.dailyForecast = dailyForecast;
        }
    }
}
