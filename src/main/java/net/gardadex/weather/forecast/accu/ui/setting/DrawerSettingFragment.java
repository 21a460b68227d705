/*
 * Navigation-drawer panel that lists saved locations, a footer of settings switches and links, and
 * an upgrade banner. After onCreateView inflates the main binding, onViewCreated inflates the
 * footer and gets a SettingViewModel scoped to this fragment and a HomeViewModel scoped to the
 * host activity. It then builds the menu adapter around the footer view and subscribes to four
 * LiveData streams that drive the switches, the banner visibility and the city list. Actions such
 * as settings, rate, upgrade and edit locations first ask the DrawerCloseListener to close the
 * drawer. The banner's frame animation is started and stopped from the lifecycle callbacks and
 * setUserVisibleHint.
 */
package net.gardadex.weather.forecast.accu.ui.setting;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.wm.weather.accuapi.location.CityModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.DrawerSettingFooterBinding;
import net.gardadex.weather.forecast.accu.databinding.FragmentDrawerSettingBinding;
import net.gardadex.weather.forecast.accu.databinding.ItemMenuCityBinding;
import net.gardadex.weather.forecast.accu.model.LocationInfo;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.ui.common.BaseFragment;
import net.gardadex.weather.forecast.accu.ui.common.ItemClickListener;
import net.gardadex.weather.forecast.accu.ui.main.FiveRateTipDialogFragment;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;
import net.gardadex.weather.forecast.accu.ui.main.HomeViewModel;
import net.gardadex.weather.forecast.accu.ui.main.UpgradeInfoDialog;
import net.gardadex.weather.forecast.accu.util.AppHandler;
import net.gardadex.weather.forecast.accu.util.DisplayUtils;
import net.gardadex.weather.forecast.accu.util.NavigationBarUtils;
import net.gardadex.weather.forecast.accu.vip.VipLevel;

public class DrawerSettingFragment extends BaseFragment
{
    FragmentDrawerSettingBinding binding;
    /**
     * Created in onViewCreated; its root is the single footer row of menuAdapter, and both switch
     * setters write into it.
     */
    DrawerSettingFooterBinding footerBinding;
    @Inject ViewModelProvider.Factory viewModelFactory;
    SettingViewModel settingViewModel;
    private SettingMenuAdapter menuAdapter;
    /**
     * Set only through newInstance and not kept in the arguments bundle, so it can be null; every
     * use checks for that, and onDestroy clears it.
     */
    private DrawerCloseListener drawerCloseListener;
    /**
     * Last value passed to setUserVisibleHint; it stays false until the first call, so onResume
     * does not restart the banner before then.
     */
    private boolean userVisible = false;

    public static DrawerSettingFragment newInstance(DrawerCloseListener listener)
    {
        DrawerSettingFragment fragment = new DrawerSettingFragment();
        fragment.drawerCloseListener = listener;
        return fragment;
    }

    private void refreshSettings()
    {
        // The footer's refresh action ends here and toggles the notification setting; the switch
        // then follows through the isNotificationEnabled observer.
        settingViewModel.toggleNotifications();
    }

    private void onUpgradeClicked(View view)
    {
        try
        {
            if (drawerCloseListener != null)
            {
                drawerCloseListener.onCloseDrawer();
            }
            // The upgrade dialog is queued on AppHandler 200 ms after the drawer-close request
            // rather than shown at once; any exception is only printed.
            AppHandler.postDelayed(this::showUpgradeDialog, 200);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void setNotificationChecked(Boolean state)
    {
        // Called by the isNotificationEnabled observer; footerBinding exists by then because it is
        // inflated before the observers are registered.
        footerBinding.switchNotification.setChecked(state);
    }

    /**
     * vipType is unused; each change only re-checks the VIP type. Any non-zero type
     * hides the third footer row and the banner, and nothing in this class shows them again.
     */
    private void updateAdVisibility(Integer vipType)
    {
        if(AppSettings.getVipType(getContext()) != VipLevel.NORMAL)
        {
            footerBinding.rowItem3.setVisibility(View.GONE);
            binding.upgradeButton.setVisibility(View.GONE);
        }
    }

    private void updateCities(List<CityModel> cities)
    {
        // Replaces the whole adapter list; see setCities for the placeholder entry at the front.
        menuAdapter.setCities(cities);
    }

    private void setDailyWeatherChecked(Boolean state)
    {
        footerBinding.switchDailyWeather.setChecked(state);
    }

    private void showErrorToast()
    {
        Toast.makeText(getContext(), 0, Toast.LENGTH_SHORT).show();
    }

    private void stopBannerAnimation()
    {
        // The upgrade button's drawable must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animation = (AnimationDrawable) binding.upgradeButton.getDrawable();
        animation.stop();
    }

    private void startBannerAnimation()
    {
        AnimationDrawable animation = (AnimationDrawable) binding.upgradeButton.getDrawable();
        animation.start();
    }

    private void resumeBannerAnimation()
    {
        // Does the same as startBannerAnimation and is the variant onResume queues.
        AnimationDrawable animation = (AnimationDrawable) binding.upgradeButton.getDrawable();
        animation.start();
    }

    private void pauseBannerAnimation()
    {
        // Does the same as stopBannerAnimation and is the variant onPause queues.
        AnimationDrawable animation = (AnimationDrawable) binding.upgradeButton.getDrawable();
        animation.stop();
    }

    private void showUpgradeDialog()
    {
        // The callback handed to the dialog is refreshHome, which asks the host activity to reload
        // purchases.
        UpgradeInfoDialog.showUpgradeDialog(getFragmentManager(), this::refreshHome);
    }

    private void refreshHome()
    {
        // The host must be a HomeActivity, otherwise this cast throws ClassCastException.
        HomeActivity activity = (HomeActivity) getActivity();
        activity.refreshPurchases();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_drawer_setting, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        // With the listener dropped, any later close request is skipped by the null checks.
        drawerCloseListener = null;
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Only non-VIP users have the banner animation paused, and the pause is queued on
        // AppHandler rather than run inline.
        if(!AppSettings.isVip(getContext()))
        {
            AppHandler.post(this::pauseBannerAnimation);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The animation resumes only if the fragment was last reported visible, so a hidden drawer
        // page keeps its banner stopped across resumes.
        if(!AppSettings.isVip(getContext()) && userVisible)
        {
            AppHandler.post(this::resumeBannerAnimation);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Bottom padding equal to the navigation bar height keeps the last rows, including the
        // footer, above the bar when there is one.
        if (NavigationBarUtils.hasNavigationBar(getActivity()))
        {
            int barHeight = NavigationBarUtils.getNavigationBarHeight(getActivity());
            binding.recyclerView.setPadding(0, 0, 0, barHeight);
        }

        binding.upgradeButton.setOnClickListener(this::onUpgradeClicked);
        // The recycler view is passed only as the parent for layout parameters; the footer is not
        // attached here, and the adapter shows it as its last row.
        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.drawer_setting_footer, binding.recyclerView, false);

        // HomeViewModel comes from the host activity's store, so it is the same instance the
        // activity gets from the same factory.
        settingViewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingViewModel.class);
        HomeViewModel homeViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(HomeViewModel.class);
        // Each footer action is routed through this listener; the ones that open another screen or
        // dialog close the drawer first.
        footerBinding.setListener(new SettingActionListener()
        {
            private void showRateDialog()
            {
                FiveRateTipDialogFragment.show(getFragmentManager());
            }

            private void refreshHome()
            {
                // Same as the outer refreshHome, with the same requirement that the host is a
                // HomeActivity.
                HomeActivity activity = (HomeActivity) getActivity();
                activity.refreshPurchases();
            }

            @Override
            public void onRefreshClicked()
            {
                refreshSettings();
            }

            @Override
            public void onEmptyAction()
            {

            }

            @Override
            public void onHomeRefreshClicked()
            {
                // Purchases are refreshed 200 ms after the close request, through this anonymous
                // class's own refreshHome.
                if (drawerCloseListener != null) drawerCloseListener.onCloseDrawer();
                AppHandler.postDelayed(this::refreshHome, 200);
            }

            @Override
            public void onRateClicked()
            {
                try
                {
                    if (drawerCloseListener != null) drawerCloseListener.onCloseDrawer();
                    // The rate dialog is queued 200 ms after the close request; any exception is
                    // only printed.
                    AppHandler.postDelayed(this::showRateDialog, 200);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPrivacyPolicyClicked()
            {
                // The privacy policy opens in a Custom Tab with the app's toolbar colors when one
                // can be opened; otherwise DisplayUtils.openUrl opens the same address.
                if (DisplayUtils.canOpenCustomTab(getContext()))
                {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                            .setToolbarColor(getResources().getColor(R.color.gray_content_bg))
                            .setSecondaryToolbarColor(getResources().getColor(R.color.gray_toolbar_bg))
                            .build();
                    customTabsIntent.launchUrl(getContext(), Uri.parse("https://legal-notes.example/page.html"));
                }
                else
                {
                    DisplayUtils.openUrl(getContext(), "https://legal-notes.example/page.html");
                }
            }

            @Override
            public void onSettingsClicked()
            {
                if (drawerCloseListener != null)
                {
                    drawerCloseListener.onCloseDrawer();
                }
                // Unlike the delayed actions, the settings screen starts right after the close
                // request.
                SettingActivity.start(getContext());
            }

            @Override
            public void onToggleClicked()
            {
                // The daily-weather switch is driven by isDailyBriefEnabled, so it changes only
                // when the view model publishes the toggled value.
                settingViewModel.toggleDailyBrief();
            }
        });

        // The adapter is built after footerBinding exists, since it keeps the footer root, and
        // before the observers below, since updateCities writes into it.
        menuAdapter = new SettingMenuAdapter(footerBinding.getRoot(), new SettingMenuAdapter.MenuListener()
        {
            @Override
            public void onEditLocationsClicked()
            {
                if (drawerCloseListener != null)
                {
                    drawerCloseListener.onCloseDrawer();
                }
                EditLocationActivity.start(getContext());
            }

            public void selectCity(LocationInfo cityModel)
            {
                if (drawerCloseListener != null)
                {
                    drawerCloseListener.onCloseDrawer();
                }
                // Selecting a city closes the drawer and saves that entry's key through the
                // settings view model.
                settingViewModel.saveLocationKey(cityModel.key);
            }

            @Override
            public void onItemClicked(LocationInfo cityModel)
            {
                selectCity(cityModel);
            }
        });
        binding.recyclerView.setAdapter(menuAdapter);

        // Observers are bound to the fragment's lifecycle, and they can deliver as soon as it
        // starts, so the footer binding and the adapter above must already exist.
        settingViewModel.isDailyBriefEnabled().observe(this, this::setDailyWeatherChecked);
        settingViewModel.isNotificationEnabled().observe(this, this::setNotificationChecked);
        homeViewModel.getVipType().observe(this, this::updateAdVisibility);
        homeViewModel.getCities().observe(this, this::updateCities);
    }

    /**
     * May be called before onCreateView, so both branches also require an inflated binding.
     * The visibility flag is stored before that check, so onResume can still act on it later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if(!AppSettings.isVip(getContext()))
        {
            if(isVisibleToUser && binding != null)
            {
                AppHandler.post(this::startBannerAnimation);
            }
            else if (binding != null)
            {
                AppHandler.post(this::stopBannerAnimation);
            }
        }
    }

    /**
     * Menu list made of a header row, one row per location entry, an optional more/collapse row
     * and the shared footer view as the last row. Because of the header, positions map to entries
     * with an offset of one. When more than four entries exist and the list is collapsed, only the
     * first four are shown.
     */
    private static class SettingMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        /**
         * View types; TYPE_FOOTER also tells onCreateViewHolder to reuse footerView instead of
         * inflating a row.
         */
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_CITY = 1;
        private static final int TYPE_MORE = 2;
        private static final int TYPE_FOOTER = 3;

        /**
         * Non-null once the constructor has run; setCities rebuilds it with a placeholder
         * LocationInfo at index 0, then one entry per CityModel.
         */
        private List<LocationInfo> cities;
        /**
         * Whether all entries are shown when the list overflows; flipped by the more row.
         */
        private boolean expanded = false;

        private View footerView;
        private MenuListener listener;

        SettingMenuAdapter(View footerView, MenuListener listener)
        {
            this.footerView = footerView;
            this.listener = listener;
            // Passing null still yields the single placeholder entry, so getItemCount and getCity
            // have a list before any cities arrive.
            setCities(null);
        }

        private void toggleExpanded(View view)
        {
            expanded = !expanded;
            // notifyDataSetChanged rebinds every row, which also refreshes the more row's label
            // and arrow.
            notifyDataSetChanged();
        }

        private void onCityClicked(LocationInfo cityModel, View view)
        {
            if (listener != null)
            {
                listener.onItemClicked(cityModel);
            }
        }

        private void bindHeader(MenuViewHolder holder)
        {
            // The header reuses the city row layout with the right icon hidden, and tapping it
            // leads to the edit-locations screen through onMoreClicked.
            holder.binding.imgLeftIcon.setImageResource(R.drawable.icon_setting_editlocation);
            holder.binding.tvTxt.setText(R.string.edit_locations);
            holder.binding.imgRightIcon.setVisibility(View.GONE);
            holder.binding.getRoot().setOnClickListener(this::onMoreClicked);
        }

        private void bindCity(MenuViewHolder holder, LocationInfo cityModel)
        {
            holder.binding.imgLeftIcon.setImageResource(R.drawable.icon_setting_location);
            // An entry whose kind is 0 shows the my_location string instead of its own name.
            if (cityModel.kind == 0)
            {
                holder.binding.tvTxt.setText(R.string.my_location);
            }
            else
            {
                holder.binding.tvTxt.setText(cityModel.name);
            }
            holder.binding.imgRightIcon.setVisibility(View.GONE);
            // The click lambda captures this row's entry, and rebinding the holder replaces it
            // with the new entry.
            holder.binding.getRoot().setOnClickListener(view -> onCityClicked(cityModel, view));
        }

        private boolean hasOverflow()
        {
            // The count includes the placeholder, so four saved cities plus the placeholder make
            // five entries and already overflow.
            return cities != null && cities.size() > 4;
        }

        private void onMoreClicked(View view)
        {
            if (listener != null)
            {
                listener.onEditLocationsClicked();
            }
        }

        private void bindMore(MenuViewHolder holder)
        {
            holder.binding.imgLeftIcon.setImageResource(R.drawable.icon_more);
            holder.binding.imgRightIcon.setImageResource(R.drawable.icon_zhankai);
            if (expanded)
            {
                holder.binding.tvTxt.setText(R.string.collapse);
                // When expanded, the arrow is turned 180 degrees and the label reads collapse.
                holder.binding.imgRightIcon.setRotation(180);
            }
            else
            {
                // When collapsed, the label shows how many entries are hidden; six entries show
                // four rows and a count of 2.
                holder.binding.tvTxt.setText(holder.itemView.getContext().getString(R.string.show_more_format, (cities.size() - 4)));
                holder.binding.imgRightIcon.setRotation(0);
            }
            holder.itemView.setOnClickListener(this::toggleExpanded);
        }

        public LocationInfo getCity(int position)
        {
            // Position 0 is the header, so position p maps to entry p - 1.
            return cities.get(position - 1);
        }

        public void setCities(List<CityModel> cities)
        {
            this.cities = new ArrayList<>();
            this.cities.add(new LocationInfo());
            if (cities != null)
            {
                for (CityModel city : cities)
                {
                    this.cities.add(new LocationInfo(city));
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount()
        {
            if (hasOverflow())
            {
                if (expanded)
                {
                    // Expanded overflow shows the header, every entry, the more row and the
                    // footer, so six entries give 9 rows.
                    return 3 + (cities != null ? cities.size() : 0);
                }
                else
                {
                    // header, four cities, the "more" row and the footer
                    return 7;
                }
            }
            else
            {
                // Without overflow there is no more row, so the placeholder alone gives 3 rows.
                return 2 + (cities != null ? cities.size() : 0);
            }
        }

        @Override
        public int getItemViewType(int position)
        {
            if (position == 0)
            {
                return TYPE_HEADER;
            }
            // The footer is checked first, so with overflow the more row sits at count - 2, which
            // is position 5 when collapsed.
            if (position == getItemCount() - 1)
            {
                return TYPE_FOOTER;
            }
            if (hasOverflow() && position == getItemCount() - 2)
            {
                return TYPE_MORE;
            }
            return TYPE_CITY;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            // TYPE_FOOTER has no case because its view is the prebuilt footer root, which keeps
            // its own bindings.
            switch (getItemViewType(position))
            {
            case TYPE_HEADER:
                bindHeader((MenuViewHolder) holder);
                break;
            case TYPE_CITY:
                bindCity((MenuViewHolder) holder, getCity(position));
                break;
            case TYPE_MORE:
                bindMore((MenuViewHolder) holder);
                break;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            if (viewType != TYPE_FOOTER)
            {
                ItemMenuCityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_menu_city, parent, false);
                return new MenuViewHolder(binding);
            }
            else
            {
                // Every footer holder wraps the same footerView instance instead of inflating a
                // new one.
                return new RecyclerView.ViewHolder(footerView)
                {
                };
            }
        }

        /**
         * Holds the header, city and more rows, all of which are inflated from item_menu_city.
         */
        static class MenuViewHolder extends RecyclerView.ViewHolder
        {
            private ItemMenuCityBinding binding;

            private MenuViewHolder(ItemMenuCityBinding binding)
            {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        /**
         * onItemClicked, from ItemClickListener, reports a city row; onEditLocationsClicked
         * reports the header row.
         */
        interface MenuListener extends ItemClickListener<LocationInfo>
        {
            void onEditLocationsClicked();
        }
    }

    public interface DrawerCloseListener
    {
        void onCloseDrawer();
    }

    /**
     * Passed to the footer binding as its listener in onViewCreated.
     */
    public interface SettingActionListener
    {
        void onRefreshClicked();

        void onEmptyAction();

        void onHomeRefreshClicked();

        void onRateClicked();

        void onPrivacyPolicyClicked();

        void onSettingsClicked();

        void onToggleClicked();
    }
}
