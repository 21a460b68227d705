/*
 * Shows a compact dialog listing the device location followed by the saved cities, and reports the
 * picked entry's key to a caller-supplied listener. show() fills the dialog's fields directly and
 * displays it. onViewCreated then builds a LocationAdapter from those fields. A row click travels
 * from the adapter's click listener to onLocationItemSelected, which notifies the listener and
 * dismisses. The tick mark is decided from AppSettings at bind time, not from the passed-in
 * location.
 */
package net.gardadex.weather.forecast.accu.ui.setting;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.DialogSwitchCityBinding;
import net.gardadex.weather.forecast.accu.databinding.ItemSelectLocationBinding;
import net.gardadex.weather.forecast.accu.model.LocationInfo;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.ui.common.BaseDialogFragment;
import net.gardadex.weather.forecast.accu.ui.common.BaseDiffAdapter;
import net.gardadex.weather.forecast.accu.ui.common.ItemClickListener;
import net.gardadex.weather.forecast.accu.util.DisplayUtils;
import net.gardadex.weather.forecast.accu.util.StringUtils;

@SuppressWarnings("ConstantConditions")
public class LocationSelectDialog extends BaseDialogFragment {

    private OnLocationSelectedListener listener;
    private LocationModel currentLocation;
    private List<CityModel> cities;
    private DialogSwitchCityBinding binding;
    private LocationAdapter adapter;

    public interface OnLocationSelectedListener {
        void onSelectedLocation(String locationKey);
    }

    public interface OnCancelClickListener {
        void onCancelClicked();
    }

    private void dismissDialog() {
        dismissAllowingStateLoss();
    }

    public static void show(FragmentManager fm, List<CityModel> cities,
                            LocationModel currentLocation,
                            OnLocationSelectedListener listener) {
        // The inputs live only in fields, not in fragment arguments, so they exist only while this
        // instance does. Any exception from showing is printed and swallowed, leaving the caller
        // with no signal.
        try {
            LocationSelectDialog dialog = new LocationSelectDialog();
            dialog.cities = cities;
            dialog.listener = listener;
            dialog.currentLocation = currentLocation;
            dialog.show(fm, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onLocationItemSelected(LocationInfo city) {
        // The listener is optional; the dialog closes after a click whether or not anyone was
        // told.
        if (listener != null)
            listener.onSelectedLocation(city.key);
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Non-null saved state means the system recreated this dialog, and a recreated instance
        // has no cities, listener or location, so it closes at once.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_switch_city, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Dropped here so the object that supplied the callback is no longer reachable from this
        // dialog.
        listener = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setCallback(() ->
                dismissDialog());

        adapter = new LocationAdapter(currentLocation, cities);
        adapter.setClickListener(city -> onLocationItemSelected(city));
        // #4c333333 is read as ARGB: alpha 0x4c is 76 of 255, about 30% opacity, over grey 333333.
        // showLastDivider also draws a line under the final row.
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(Color.parseColor("#4c333333"))
                .showLastDivider()
                .size(1).build());

        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // An exception at any step skips the remaining window settings but is only printed, so the
        // dialog is not prevented from showing.
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Zero decor padding together with the transparent background lets the layout's
                // own background define the visible edge.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = window.getAttributes();
                // Width is fixed at 280 dp converted to pixels, height follows the content, and
                // the window is centered.
                params.width = DisplayUtils.dpToPx(getContext(), 280.0F);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
                window.setGravity(Gravity.CENTER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows are held in items with position 0 always the current-location entry and the cities
     * after it in the order given. updateCities and updateCurrentLocation each keep that layout,
     * replacing only their own part before notifyDataSetChanged.
     */
    private static class LocationAdapter extends BaseDiffAdapter<LocationInfo, ViewDataBinding> {
        private ItemClickListener<LocationInfo> clickListener;

        LocationAdapter() {
            super();
            items = new ArrayList<>();
            items.add(new LocationInfo());
        }

        LocationAdapter(LocationModel currentLocation, List<CityModel> cities) {
            super();
            items = new ArrayList<>();
            // The current-location entry is added even when currentLocation is null, so the list
            // always has at least one row; a null city list leaves just that row.
            items.add(new LocationInfo(currentLocation));
            if (cities != null) {
                for (CityModel city : cities) {
                    items.add(new LocationInfo(city));
                }
            }
        }

        private void updateCurrentLocation(LocationModel currentLocation) {
            items.set(0, new LocationInfo(currentLocation));
            notifyDataSetChanged();
        }

        private void handleItemClick(ItemSelectLocationBinding binding, View view) {
            clickListener.onItemClicked(binding.getItem());
        }

        @NonNull
        protected ItemSelectLocationBinding createItemBinding(ViewGroup parent) {
            ItemSelectLocationBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_select_locatioin, parent, false);
            // The item is read from the binding at click time, so a recycled row reports whatever
            // item it currently shows, not the one it was created with.
            itemBinding.getRoot().setOnClickListener(v -> handleItemClick(itemBinding, v));
            return itemBinding;
        }

        @NonNull
        @Override
        protected ViewDataBinding createBinding(ViewGroup parent) {
            return createItemBinding(parent);
        }

        @Override
        protected void bindItem(ViewDataBinding binding, LocationInfo item) {
            bindLocation((ItemSelectLocationBinding) binding, item);
        }

        // kind 0 is the current location, kind 1 a saved city
        protected void bindLocation(ItemSelectLocationBinding binding, LocationInfo item) {
            binding.setItem(item);
            if (item.kind == 0) {
                // A kind 0 entry with no name falls back to the my_location string.
                if (item.name == null) {
                    binding.tvTitle.setText(R.string.my_location);
                } else {
                    binding.tvTitle.setText(item.name);
                }
            } else {
                binding.tvTitle.setText(item.name);
            }

            // Every branch sets imgTag, so a recycled row never keeps a stale tick. With no
            // current-location setting, only the kind 0 row is ticked. With setting "123", only
            // the saved city whose key is "123" is ticked, and the device row shows unchecked.
            if (StringUtils.isEmpty(AppSettings.getInstance().getCurrentLocation()) //as default is my location
                    && item.kind == 0) {
                binding.imgTag.setImageResource(R.drawable.setting_tick);
            } else if (item.kind == 1 &&
                    item.key.equals(AppSettings.getInstance().getCurrentLocation())) {
                binding.imgTag.setImageResource(R.drawable.setting_tick);
            } else {
                binding.imgTag.setImageResource(R.drawable.setting_tick_uncheck);
            }
        }

        public void setClickListener(ItemClickListener<LocationInfo> clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        protected boolean areItemsTheSame(LocationInfo oldItem, LocationInfo newItem) {
            return false;
        }

        @Override
        protected boolean areContentsTheSame(LocationInfo oldItem, LocationInfo newItem) {
            return false;
        }

        public void updateCities(List<CityModel> cities) {
            // The existing first entry is carried over, so refreshing cities does not reset the
            // current-location row.
            LocationInfo currentLocation = items.get(0);
            items = new ArrayList<>();
            items.add(currentLocation);

            if (cities != null) {
                for (CityModel city : cities) {
                    items.add(new LocationInfo(city));
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            // Releases the dialog's click callback once the adapter leaves its RecyclerView.
            this.clickListener = null;
        }
    }
}
