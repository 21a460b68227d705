/*
 * Backs the city search screen with two data paths. Typed queries go into a PublishSubject and
 * come out of suggestions() as debounced search results mapped to suggestions. Separately,
 * loadLocations fetches top cities into a LiveData. Saving a city writes it through
 * LocationRepository and writes its key through AppSettings. The loadLocations subscription is
 * kept in a CompositeDisposable and disposed when the view model is cleared.
 */
package net.gardadex.weather.forecast.accu.ui.cityselect;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.model.CitySearchSuggestion;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;
import net.gardadex.weather.forecast.accu.repository.LocationRepository;
import net.gardadex.weather.forecast.accu.rxbus.ObservableSchedulers;
import net.gardadex.weather.forecast.accu.rx.mapper.CitySearchSuggestionMapper;
import net.gardadex.weather.forecast.accu.rx.transformer.EmptyOnErrorFunction;

public class CitySearchViewModel extends ViewModel {

    /**
     * Top cities come from this ForecastRepository, while searching and saving go through
     * cityRepository.
     */
    private ForecastRepository locationRepository;
    private LocationRepository cityRepository;
    private AppSettings preferences;
    /**
     * Carries raw queries; a PublishSubject emits only to current subscribers, so queries sent
     * before suggestions() is subscribed are lost.
     */
    private PublishSubject<String> queryRelay;
    private MutableLiveData<Resource<List<LocationModel>>> locations = new MutableLiveData<>();
    private CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    CitySearchViewModel(AppSettings preferences, ForecastRepository locationRepository,
                        LocationRepository cityRepository) {
        this.cityRepository = cityRepository;
        this.locationRepository = locationRepository;
        queryRelay = PublishSubject.create();
        this.preferences = preferences;
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    private void publishLocations(Resource<List<LocationModel>> citiesResource) throws Exception {
        this.locations.setValue(citiesResource);
    }

    private ObservableSource<List<CityModel>> searchCities(String query) throws Exception {
        return this.cityRepository.searchCities(query).compose(EmptyOnErrorFunction.getInstance());
    }

    Observable<List<CitySearchSuggestion>> suggestions() {
        // Waits until 200 ms pass without a new query and skips a query equal to the previous one.
        // switchMap then drops the results of an older search once a newer query arrives. Each
        // call builds a new chain on the same subject.
        return queryRelay.debounce(200, TimeUnit.MILLISECONDS)
                .distinctUntilChanged().switchMap(s -> this.searchCities(s)).map(new CitySearchSuggestionMapper()).compose(ObservableSchedulers.subscribeOnNewThreadObservableTransformer());
    }

    void saveCity(CityModel city) {
        cityRepository.insertCityAsync(city);
    }

    public void onQueryChanged(String query) {
        // Null, empty and whitespace-only queries, such as "  ", never reach the subject, so they
        // start no search.
        if ((query != null) && !query.trim().equals("")) {
            queryRelay.onNext(query);
        }
    }

    LiveData<Resource<List<LocationModel>>> getLocations() {
        return this.locations;
    }

    void saveCityKey(String key) {
        preferences.setPagerPosition(key);
    }

    void loadLocations() {
        // Asks for 50 top cities and publishes the result with setValue. The subscription is kept
        // so onCleared can dispose it.
        addDisposable(this.locationRepository.getTopCities(50)
                .compose(EmptyOnErrorFunction.getInstance())
                .compose(ObservableSchedulers.subscribeOnSingleObservableTransformer())
                .subscribe(this::publishLocations));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels a top-city load that is still in flight.
        disposables.dispose();
    }

}
