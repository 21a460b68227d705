/*
 * Lists the daily forecast for one location and opens the detail screen on a tap. onViewCreated
 * sets up the RecyclerView with a divider and an adapter whose click callback calls
 * openDailyDetail. onActivityCreated then obtains the activity-scoped DailyForecastViewModel,
 * gives the adapter the location's time zone, observes the forecast and asks the view model to
 * load by location key. Each result hides the loading view and may show an interstitial when the
 * app is rated; it then either fills the list or shows a warning toast.
 */
package net.gardadex.weather.forecast.accu.ui.daily;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.litetools.ad.manager.AdManager;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.FragmentDailyForecastBinding;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.model.Status;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.ui.common.BaseFragment;
import net.gardadex.weather.forecast.accu.ui.main.cards.DailyForecastAdapter;
import net.gardadex.weather.forecast.accu.util.BindingHolder;

public class DailyForecastFragment extends BaseFragment {
    private FragmentDailyForecastBinding binding;
    /**
     * Set only by newInstance and not saved, so a recreated fragment has null here and skips both
     * the time zone and the load.
     */
    private LocationModel location;

    private BindingHolder<DailyForecastAdapter> adapterHolder;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private DailyForecastViewModel viewModel;

    public static DailyForecastFragment newInstance(LocationModel locationModel) {
        DailyForecastFragment f = new DailyForecastFragment();
        f.location = locationModel;
        return f;
    }


    /**
     * Reads the last result held by the view model, which must already be present; items only
     * appear after a successful result. The tapped bean's position in that list becomes the start
     * page of the detail pager.
     */
    private void openDailyDetail(DailyForecastBean dailyForecastBean) {
        DailyForecastModel forecastModel = viewModel.getForecast().getValue().data;
        DailyDetailActivity.start(getContext(), forecastModel, location, forecastModel.dailyForecasts.indexOf(dailyForecastBean));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily_forecast, container, false);


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .drawable(R.drawable.xuxian1)
                .size(1)
                .build());

        // Runs before onActivityCreated, which relies on this adapter already existing.
        adapterHolder = new BindingHolder<>(this,
                new DailyForecastAdapter(dailyForecastBean -> openDailyDetail(dailyForecastBean)));
        binding.recyclerView.setAdapter(adapterHolder.getBinding());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the view model and its last forecast outlive this fragment
        // and are shared with other fragments of the same activity.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(DailyForecastViewModel.class);

        if (location != null) {
            adapterHolder.getBinding().setTimeZone(location.getTimeZone().toTimeZone());
        }
        // Observing is tied to this fragment's lifecycle. The load is started afterwards, and its
        // result arrives through postValue.
        viewModel.getForecast().observe(this, this::handleForecastResult);
        if (location != null) {
            viewModel.loadLocation(location.getKey());
        }
    }

    private void handleForecastResult(Resource<DailyForecastModel> resource) {
        binding.loadingView.hide();

        if (AppSettings.isRated(getContext())) {
            AdManager.getInstance().showInterstitial();
        }

        // Any status other than SUCCESS shows the error toast.
        if (resource.status == Status.SUCCESS) {
            adapterHolder.getBinding().setItems(resource.data.dailyForecasts);
        } else {
            Toast.makeText(getContext(), R.string.warning_request_current_weather_error, Toast.LENGTH_SHORT).show();
        }
    }
}
