/*
 * Holds the home-screen state shared by one activity's fragments: the city list, the selected
 * location key, the VIP type and a loading flag. On construction it triggers a remote config fetch
 * and subscribes to two streams. Cities from LocationRepository are stored in WeatherRepository,
 * and getCities exposes them from there as LiveData. Every LoadState event on RxBus posts true to
 * the loading flag. The selected key and the VIP type are read and written through AppSettings, so
 * a key written by selectLocation comes back through getLocationKey.
 */
package net.gardadex.weather.forecast.accu.ui.main;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.wm.weather.accuapi.location.CityModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.LocationRepository;
import net.gardadex.weather.forecast.accu.repository.RemoteConfigManager;
import net.gardadex.weather.forecast.accu.rxbus.ObservableSchedulers;
import net.gardadex.weather.forecast.accu.rxbus.RxBus;
import net.gardadex.weather.forecast.accu.rxbus.event.LoadState;
import net.gardadex.weather.forecast.accu.rx.transformer.EmptyOnErrorFunction;
import net.gardadex.weather.forecast.accu.state.WeatherRepository;
import net.gardadex.weather.forecast.accu.vip.VipLevel;

public class HomeViewModel extends ViewModel {

    private AppSettings repository;
    private WeatherRepository cityRepository;
    /**
     * Owns both constructor subscriptions, so disposing it in onCleared stops city updates and
     * loading events together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();

    @Inject
    HomeViewModel(AppSettings repository,
                  WeatherRepository cityRepository,
                  LocationRepository locationRepository,
                  RemoteConfigManager remoteConfigManager) {
        this.repository = repository;
        this.cityRepository = cityRepository;
        remoteConfigManager.fetchConfig();

        // Cities never go straight to the UI. They are stored with setCityList, and getCities
        // returns that same repository's LiveData, so any other holder of the repository sees the
        // same list.
        disposables.add(locationRepository
                .getCities()
                .compose(EmptyOnErrorFunction.getInstance())
                .compose(ObservableSchedulers.subscribeOnSingleObservableTransformer())
                .subscribe(cityRepository::setCityList)
        );

        disposables.add(RxBus
                .getInstance()
                .toObservable(LoadState.class)
                .compose(EmptyOnErrorFunction.getInstance())
                .subscribe(this::showLoading)
        );
    }

    /**
     * The event's content is ignored, and any LoadState sets the flag to true. postValue is used
     * because the event may arrive off the main thread.
     */
    private void showLoading(LoadState loadState) throws Exception {
        loading.postValue(true);
    }


    public LiveData<Integer> getVipType() {
        return repository.observeVipType();
    }

    void setVipType(@VipLevel int vipType) {
        repository.setVipType(vipType);
    }

    void selectLocation(String locationKey) {
        repository.setPagerPosition(locationKey);
    }

    public LiveData<List<CityModel>> getCities() {
        return cityRepository.getCityList();
    }

    LiveData<String> getLocationKey() {
        return repository.observePagerPosition();
    }

    LiveData<Boolean> getLoading() {
        return loading;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
        // setValue is allowed here because onCleared runs on the main thread, after both
        // subscriptions are already disposed.
        loading.setValue(false);
    }
}
