/*
 * Shows all forecast days as swipeable tabs. A ViewPager's adapter creates one DailyDetailFragment
 * per entry of dailyForecasts, and each tab title holds that day's date and time in the location's
 * zone. The toolbar shows the location name, and a background image follows the selected day's day
 * icon. newInstance sets the forecast, the location and the starting page; forecast and location
 * are also saved under location and daily and read back after recreation. The pager is wired in
 * onActivityCreated, which needs the binding from onCreateView and a location.
 */
package net.gardadex.weather.forecast.accu.ui.daily;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.TimeZone;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.FragmentDailyPagerBinding;
import net.gardadex.weather.forecast.accu.ui.common.BaseFragment;
import net.gardadex.weather.forecast.accu.util.BindingHolder;
import net.gardadex.weather.forecast.accu.util.DateFormatter;
import net.gardadex.weather.forecast.accu.util.WeatherIcons;

public class DailyDetailPagerFragment extends BaseFragment {

    private BindingHolder<FragmentDailyPagerBinding> bindingHolder;
    private LocationModel location;
    private DailyForecastModel forecast;
    /**
     * The page shown first. It is only set by newInstance and is not part of the saved state.
     */
    private int initialPosition;

    public static DailyDetailPagerFragment newInstance(DailyForecastModel forecast, LocationModel location, int position) {
        DailyDetailPagerFragment fragment = new DailyDetailPagerFragment();
        fragment.forecast = forecast;
        fragment.location = location;
        fragment.initialPosition = position;
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("location", location);
        outState.putParcelable("daily", forecast);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            LocationModel bundleLocation = savedInstanceState.getParcelable("location");
            if (bundleLocation != null) {
                location = bundleLocation;
            }
            DailyForecastModel bundleDailyForecast = savedInstanceState.getParcelable("daily");
            if (bundleDailyForecast != null) {
                forecast = bundleDailyForecast;
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills only the fields that are still empty, so values from newInstance win over saved
        // ones.
        if (savedInstanceState != null) {
            if (location == null) {
                location = savedInstanceState.getParcelable("location");
            }
            if (forecast == null) {
                forecast = savedInstanceState.getParcelable("daily");
            }
        }
        // With no location from either source there is nothing to show, and the host is closed
        // through finishHost.
        if (location == null) {
            finishHost();
            return;
        }

        bindingHolder.getBinding().toolbar.setTitle(location.getLocationName());

        // The adapter uses the child fragment manager, so the day pages belong to this fragment's
        // lifecycle.
        DailyDetailPagerAdapter adapter = new DailyDetailPagerAdapter(getChildFragmentManager(), forecast, location);
        bindingHolder.getBinding().viewPager.setAdapter(adapter);
        bindingHolder.getBinding().tabLayout.setupWithViewPager(bindingHolder.getBinding().viewPager);
        bindingHolder.getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change looks up that day by position and refreshes the background.
                updateDayIcon(forecast.dailyForecasts.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager dispatches onPageSelected only when the current item changes, and a new pager
        // already sits at 0. So for a start index of 0 the first day's background is set by hand;
        // any other index reaches updateDayIcon through the listener.
        bindingHolder.getBinding().viewPager.setCurrentItem(initialPosition);
        if (initialPosition == 0) {
            updateDayIcon(forecast.dailyForecasts.get(0));
        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bindingHolder = new BindingHolder<>(this, DataBindingUtil.inflate(inflater, R.layout.fragment_daily_pager, container, false));
        return bindingHolder.getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The casts require the host to be an AppCompatActivity. The up arrow is enabled only when
        // the action bar was actually set.
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity)getActivity()).setSupportActionBar(bindingHolder.getBinding().toolbar);
        if (((AppCompatActivity)getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Skips null days. Example: when swiping between two days whose day icons map to the same
     * background, the Integer tag compares equal and the method returns before reloading the
     * image.
     */
    private void updateDayIcon(DailyForecastBean dailyForecastBean) {
        if (dailyForecastBean == null) {
            return;
        }
        // The tag holds the currently shown resource, so an unchanged background is not reloaded
        Object tag = bindingHolder.getBinding().backgroundImage.getTag();
        int backgroundIcon = WeatherIcons.getBackgroundResource(dailyForecastBean.getDay().getIcon(), true);
        if (tag != null && (tag instanceof Integer) && backgroundIcon == (int)tag) {
            return;
        }
        // The tag is stored before the image is set, so the next call compares against it.
        bindingHolder.getBinding().backgroundImage.setTag(backgroundIcon);
        bindingHolder.getBinding().backgroundImage.setImageResource(WeatherIcons.getBackgroundResource(dailyForecastBean.getDay().getIcon(), true));


    }


    /**
     * Holds the full forecast and location, and hands each page its own day. FragmentPagerAdapter
     * calls getItem only for positions whose fragment is not already in the manager.
     */
    private static class DailyDetailPagerAdapter extends FragmentPagerAdapter {
        @NonNull
        private final DailyForecastModel forecast;
        @NonNull
        private final LocationModel location;

        private DailyDetailPagerAdapter(FragmentManager fm, @NonNull DailyForecastModel forecast, @NonNull LocationModel location) {
            super(fm);
            this.forecast = forecast;
            this.location = location;
        }

        @Override
        public int getCount() {
            // An absent forecast yields an empty pager.
            if (forecast == null) {
                return 0;
            }
            return forecast.dailyForecasts.size();
        }

        @Override
        public Fragment getItem(int position) {
            return DailyDetailFragment.newInstance(forecast.dailyForecasts.get(position), location);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The title has two lines: the formatted date, a line break, then the formatted time
            // of the same epoch in the location's zone.
            TimeZone tz = location.getTimeZone().toTimeZone();
            long ts = forecast.dailyForecasts.get(position).getEpochDateMillis();

            return DateFormatter.formatDate(ts, tz) + "\n"
                    + DateFormatter.formatTime(ts, tz);
        }
    }

}
