/*
 * Looks up a location, its current conditions and its daily forecast in one zipped request, then
 * opens the briefing screen with the result and retries on a timer after a failure. refresh clears
 * the delivered flag and calls loadBriefing. A success goes to deliverBriefing, and a failure goes
 * to retryBriefing, which posts loadBriefing again five minutes later. The delivered and
 * retryCount fields are shared by these callbacks, so a retry that arrives after a success returns
 * at once.
 */
package net.gardadex.weather.forecast.accu.service.brief;

import android.annotation.SuppressLint;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.util.AppHandler;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.util.StringUtils;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;
import net.gardadex.weather.forecast.accu.rxbus.ObservableSchedulers;
import net.gardadex.weather.forecast.accu.rx.transformer.EmptyOnErrorFunction;
import net.gardadex.weather.forecast.accu.ui.brief.BriefWeatherActivity;

public class BriefingRequester {

    @Inject
    AppSettings locationPreferences;
    @Inject
    ForecastRepository weatherRepository;

    /**
     * Set on success and checked by both loadBriefing and retryBriefing, so no further request
     * starts until refresh clears it.
     */
    private boolean delivered = false;
    private int retryCount = 0;

    public BriefingRequester() {
        App.getInstance().getAppComponent().inject(this);
    }

    /**
     * If data holds another type, the cast throws inside map and the stream fails into
     * retryBriefing.
     */
    private static CurrentConditionModel extractCurrentConditions(Resource r) throws Exception {
        return (CurrentConditionModel) r.data;
    }

    private static DailyForecastModel extractForecast(Resource r) throws Exception {
        return (DailyForecastModel) r.data;
    }

    // Retries every 5 minutes, at most 10 times, until a briefing has been delivered.
    private void retryBriefing(final Throwable e) throws Exception {
        retryCount++;
        // The count rises before the check: the first failure makes it 1 and posts a retry, and
        // once it reaches 10 nothing more is posted.
        if (retryCount < 10 && !delivered) {
            AppHandler.postDelayed(this::loadBriefing, TimeUnit.MINUTES.toMillis(5));
        }
    }

    private void deliverBriefing(DailyWeatherService.DataHolder holder) throws Exception {
        delivered = true;
        BriefWeatherActivity.start(App.getInstance(), holder);
    }

    @SuppressLint("CheckResult")
    private void loadBriefing() {
        if (delivered) {
            return;
        }
        // Falls back from the pager setting to the current location, then to the last stored
        // location; with none of them set, nothing is requested and no retry is scheduled.
        String postalCode = AppSettings.getWeatherPagerPosition(App.getInstance());
        if (StringUtils.isEmpty(postalCode)) {
            postalCode = locationPreferences.getCurrentLocation();
        }
        if (StringUtils.isEmpty(postalCode)) {
            postalCode = AppSettings.getLastLocal(App.getInstance());
        }
        if (!StringUtils.isEmpty(postalCode)) {
            // zip pairs one item from each source into a DataHolder, and singleOrError turns an
            // empty or multi-item result into an error, which goes to retryBriefing.
            Observable.zip(weatherRepository.searchLocation(postalCode), weatherRepository.getCurrentConditions(postalCode, true, false, false).map(BriefingRequester::extractCurrentConditions), weatherRepository.getDailyForecasts(10, postalCode, true, false, false).map(BriefingRequester::extractForecast), DailyWeatherService.DataHolder::new).compose(EmptyOnErrorFunction.getInstance()).compose(ObservableSchedulers.subscribeOnSingleObservableTransformer()).singleOrError().subscribe(this::deliverBriefing, this::retryBriefing);
        }
    }

    public void refresh() {
        delivered = false;
        Analytics.logEvent("请求简报数据");
        Analytics.logEvent("高版本请求数据");
        loadBriefing();
    }

}
