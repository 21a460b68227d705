/*
 * Home screen that pages through WeatherFragments, one leading page plus one per city in the list,
 * with a settings drawer on the start edge. It uses the activity-scoped HomeViewModel. Each new
 * city list rebuilds or refreshes the pager, and each stored location key moves the pager about
 * 100 ms later. Page changes write the selected key back through the ViewModel, which feeds the
 * same key observer, so the page index and the stored key stay in step. Page 0 always carries a
 * null key and page i shows city i - 1, and indexOfLocation, onPageSelected and getItem all rely
 * on that offset.
 */
package net.gardadex.weather.forecast.accu.ui.main;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wm.weather.accuapi.location.CityModel;

import java.util.List;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.FragmentHomeBinding;
import net.gardadex.weather.forecast.accu.util.AppHandler;
import net.gardadex.weather.forecast.accu.util.BindingHolder;
import net.gardadex.weather.forecast.accu.util.ObjectUtils;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.ui.common.BaseFragment;
import net.gardadex.weather.forecast.accu.ui.setting.DrawerSettingFragment;

public class MainFragment extends BaseFragment {
    public static final String TAG = "MainFragment";
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    HomeViewModel viewModel;
    private BindingHolder<FragmentHomeBinding> binding;
    private CityPagerAdapter pagerAdapter;
    private DrawerSettingFragment drawerFragment;

    public static MainFragment newInstance() {
        return new MainFragment();
    }


    /**
     * Maps a location key to a pager index, adding 1 for the leading page. With cities [A, B], key
     * B gives 2. An unknown key, or no adapter yet, gives 0, the leading page.
     */
    private int indexOfLocation(String key) {
        if (pagerAdapter == null) {
            return 0;
        }
        for (int i = 0; i < pagerAdapter.cities.size(); i++) {
            CityModel city = pagerAdapter.cities.get(i);
            if (ObjectUtils.equals(city.getKey(), key)) {
                return i + 1;
            }
        }
        return 0;
    }

    private void updateCities(@NonNull List<CityModel> cities) {
        if (pagerAdapter == null) {
            pagerAdapter = new CityPagerAdapter(getChildFragmentManager(), cities);
            binding.getBinding().viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setCities(cities);
        }
        // After every list change the pager jumps, without animation, to the key stored in
        // AppSettings, so the selection survives a rebuilt list as long as that key is still in
        // it.
        binding.getBinding().viewPager.setCurrentItem(indexOfLocation(AppSettings.getWeatherPagerPosition(getContext())), false);
    }

    /**
     * The selection runs 100 ms later through AppHandler, and by then the view may be gone, which
     * selectPage checks.
     */
    private void scheduleSelect(String key) {
        AppHandler.postDelayed(() ->
                        selectPage(key)
                , 100);
    }

    private void selectPage(String key) {
        Log.e("CCC", "locationKey:" + key);
        // The delayed call can arrive after the view is destroyed, so a missing binding or pager
        // ends it early.
        if (binding.getBinding() == null || binding.getBinding().viewPager == null) {
            return;
        }
        binding.getBinding().viewPager.setCurrentItem(indexOfLocation(key), false);
    }

    /**
     * Returns true only when the drawer was open and this call closed it. Otherwise it returns
     * false and changes nothing.
     */
    @Override
    public boolean isSelectable() {
        if (binding.getBinding().drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.getBinding().drawerLayout.closeDrawer(Gravity.START);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Passed to DrawerSettingFragment in onViewCreated, so the drawer content can open or close
     * its own drawer.
     */
    public void toggleDrawer() {
        if (binding.getBinding().drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.getBinding().drawerLayout.closeDrawer(Gravity.START);
        } else {
            binding.getBinding().drawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to getActivity(), so this fragment gets the same instance as other fragments of
        // that activity.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(HomeViewModel.class);
        viewModel.getCities().observe(this, this::updateCities);
        viewModel.getLocationKey().observe(this, this::scheduleSelect);
        // Keeps only one page on each side of the current page alive, and the state adapter
        // destroys farther pages after saving their state.
        binding.getBinding().viewPager.setOffscreenPageLimit(1);
        binding.getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 stores a null key, and any other position stores the key of city
                // position - 1. For example, position 2 with [A, B] stores B's key.
                if (position == 0) {
                    viewModel.selectLocation(null);
                } else {
                    viewModel.selectLocation(pagerAdapter.cities.get(position - 1).getKey());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The drawer fragment's user-visible hint follows the drawer: true when open, false when
        // closed.
        binding.getBinding().drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                if (drawerFragment != null) {
                    drawerFragment.setUserVisibleHint(true);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (drawerFragment != null) {
                    drawerFragment.setUserVisibleHint(false);
                }
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new BindingHolder<>(this, DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false));

        return binding.getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //load drawer setting fragment
        drawerFragment = DrawerSettingFragment.newInstance(this::toggleDrawer);
        drawerFragment.setUserVisibleHint(false);
        getChildFragmentManager().beginTransaction().replace(R.id.container_drawer, drawerFragment).commitNowAllowingStateLoss();
    }

    /**
     * Pager adapter with cities.size() + 1 pages, so two cities give three pages.
     */
    private static class CityPagerAdapter extends FragmentStatePagerAdapter {
        @NonNull
        private List<CityModel> cities;

        private CityPagerAdapter(FragmentManager fm, @NonNull List<CityModel> cities) {
            super(fm);
            this.cities = cities;
        }

        private void setCities(@NonNull List<CityModel> cities) {
            this.cities = cities;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return cities.size() + 1;
        }


        @Override
        public Fragment getItem(int position) {
            if (position > 0) {
                // Each page gets its city key and its own position, and the leading page gets a
                // null key.
                return WeatherFragment.newInstance(cities.get(position - 1).getKey(), position);
            } else {
                return WeatherFragment.newInstance(null, position);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged discard and recreate every page,
            // so no page built from an old list stays in place.
            return POSITION_NONE;
        }
    }

}
