/*
 * Presents the settings screen. It binds the unit rows and the location row to SettingViewModel
 * LiveData, opens single-choice dialogs to change units, and opens LocationSelectDialog to change
 * the chosen city. Clicks arrive through a SettingActionListener set on the binding, choices go to
 * the view model, and the LiveData observers then rewrite the row texts. The location row depends
 * on three observed values that can arrive in any order, so each observer stores its field and
 * rerenders through updateLocationText.
 */
package net.gardadex.weather.forecast.accu.ui.setting;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.FragmentSettingBinding;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.prefs.TempUnit;
import net.gardadex.weather.forecast.accu.prefs.TypeId;
import net.gardadex.weather.forecast.accu.prefs.WindUnit;
import net.gardadex.weather.forecast.accu.ui.common.BaseFragment;
import net.gardadex.weather.forecast.accu.util.BindingHolder;
import net.gardadex.weather.forecast.accu.util.DisplayUtils;
import net.gardadex.weather.forecast.accu.util.ObjectUtils;

@SuppressWarnings("ConstantConditions")
public class SettingFragment extends BaseFragment {
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    SettingViewModel viewModel;
    BindingHolder<FragmentSettingBinding> binding;
    private List<CityModel> cities;
    private String locationCityKey;
    private LocationModel currentLocation;

    /**
     * Linear scan of the cached city list; returns null before the list has arrived or when no
     * city has the key.
     */
    private CityModel findCityByKey(String key) {
        if (cities == null)
            return null;

        for (CityModel city : cities) {
            if (ObjectUtils.equals(city.getKey(), key))
                return city;
        }
        return null;
    }

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    public interface SettingActionListener {
        void onTemperatureClicked();

        void onWindClicked();

        void onPressureClicked();

        void onVisibilityClicked();

        void onLocationClicked();
    }

    private void onVisibilityUnitSelected(DialogInterface dialog, int value) {
        viewModel.setVisibilityUnit(value);
        dialog.dismiss();
    }

    private void onLocationChanged(LocationModel locationModel) {
        currentLocation = locationModel;
        updateLocationText();
    }

    private void updateVisibilityText(@NonNull Integer unit) {
        // The unit value is used directly as an index into array_visibility_unit, so unit
        // constants must line up with that array's order; the same holds for pressure below.
        binding.getBinding().visibilityUnit.setText(getResources().getTextArray(R.array.array_visibility_unit)[unit]);
    }

    private void onCitiesChanged(List cityModels) {
        cities = cityModels;
        updateLocationText();
    }

    private void onPressureUnitSelected(DialogInterface dialog, int value) {
        viewModel.setPressureUnit(value);
        dialog.dismiss();
    }

    private void updatePressureText(@NonNull Integer unit) {
        binding.getBinding().pressureUnit.setText(getResources().getTextArray(R.array.array_pressure_unit)[unit]);
    }

    private void onCityKeyChanged(String cityKey) {
        locationCityKey = cityKey;
        updateLocationText();
    }

    private void onWindUnitSelected(DialogInterface dialog, int value) {
        // Unlike temperature, the clicked position is stored as the wind unit unchanged, so
        // array_wind_unit order must match the WindUnit values; pressure and visibility work the
        // same way.
        viewModel.setWindUnit(value);
        dialog.dismiss();
    }

    private void updateWindText(@NonNull Integer unit) {
        // KMH and MPH have their own strings; every other value shows the m/s label.
        binding.getBinding().windUnit.setText(unit == WindUnit.KMH ? R.string.kmh : (unit == WindUnit.MPH ? R.string.mph : R.string.ms));
    }

    private void onTemperatureUnitSelected(DialogInterface dialog, int value) {
        // Dialog position 0 maps to Celsius and any other position to Fahrenheit, so
        // array_temp_unit must list Celsius first.
        viewModel.setTemperatureUnit(value == 0 ? TempUnit.CELSIUS : TempUnit.FAHRENHEIT);
        dialog.dismiss();
    }

    private void updateTemperatureText(@NonNull Integer unit) {
        binding.getBinding().temperatureUnit.setText(unit == TempUnit.CELSIUS ? R.string.celsius : R.string.fahrenheit);
    }

    private AlertDialog temperatureDialog;

    private void showTemperatureDialog() {
        // Each unit dialog is built once and reused; its initially checked row is read from
        // AppSettings only at that first build.
        if (temperatureDialog == null) {
            temperatureDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle)
                    .setTitle(R.string.temperature_unit)
                    .setSingleChoiceItems(R.array.array_temp_unit, AppSettings.getTempUnit(getContext()),
                            (dialog, which) -> onTemperatureUnitSelected(dialog, which))
                    .create();
        }
        temperatureDialog.show();
    }

    private AlertDialog windDialog;

    private void showWindDialog() {
        if (windDialog == null) {
            windDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle)
                    .setTitle(R.string.wind_speed_unit)
                    .setSingleChoiceItems(R.array.array_wind_unit, AppSettings.getWindUnit(getContext()),
                            (dialog, which) -> onWindUnitSelected(dialog, which))
                    .create();
        }
        windDialog.show();
    }

    private AlertDialog pressureDialog;

    private void showPressureDialog() {
        if (pressureDialog == null) {
            pressureDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle)
                    .setTitle(R.string.pressure_unit)
                    .setSingleChoiceItems(R.array.array_pressure_unit, AppSettings.getPressureUnit(getContext()),
                            (dialog, which) -> onPressureUnitSelected(dialog, which))
                    .create();
        }
        pressureDialog.show();
    }

    private AlertDialog visibilityDialog;

    private void showVisibilityDialog() {
        if (visibilityDialog == null) {
            visibilityDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle)
                    .setTitle(R.string.visibility_unit)
                    .setSingleChoiceItems(R.array.array_visibility_unit, AppSettings.getVisibilityUnit(getContext()),
                            (dialog, which) -> onVisibilityUnitSelected(dialog, which))
                    .create();
        }
        visibilityDialog.show();
    }

    @TypeId
    private int getLocationType() {
        // A null stored key means the device location is in use (type 0); any other key, even an
        // empty one, means a saved city (type 1).
        return locationCityKey == null ? 0 : 1;
    }

    private void updateLocationText() {
        if (getLocationType() == 0) {
            // Until detection resolves a location, the row reads my_location.
            if (currentLocation != null) {
                binding.getBinding().locationName.setText(currentLocation.getLocationName());
            } else {
                binding.getBinding().locationName.setText(R.string.my_location);
            }
        } else {
            CityModel city = findCityByKey(locationCityKey);
            // If the city is not in the list yet, the text is left as it was; the cities observer
            // calls back here once the list arrives.
            if (city != null) {
                binding.getBinding().locationName.setText(city.getLocalizedName());
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // viewModel is assigned in onViewCreated, which runs before onActivityCreated, so it is
        // ready here; detection restarts each time the activity is created.
        viewModel.detectCurrentLocation(getContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSettingBinding fragmentSettingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        // BindingHolder pairs the binding with this fragment, and the text updaters reach views
        // only through it.
        binding = new BindingHolder<>(this, fragmentSettingBinding);
        return fragmentSettingBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment through the injected factory, which must
        // already be set by this point.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingViewModel.class);
        binding.getBinding().setSettingListener(new SettingActionListener() {
            private void onCityKeySelected(String cityKey) {
                viewModel.updateLocationKey(cityKey);
            }

            @Override
            public void onTemperatureClicked() {
                showTemperatureDialog();
            }

            @Override
            public void onWindClicked() {
                showWindDialog();
            }

            @Override
            public void onPressureClicked() {
                showPressureDialog();
            }

            @Override
            public void onVisibilityClicked() {
                showVisibilityDialog();
            }

            @Override
            public void onLocationClicked() {
                // The dialog gets the city list and location as they are now. Picking an entry
                // stores its key through updateLocationKey, and the getLocationKey observer then
                // refreshes the row.
                LocationSelectDialog.show(getChildFragmentManager(), cities, currentLocation, cityKey -> onCityKeySelected(cityKey));
            }
        });
        // Observers are tied to this fragment's lifecycle, and each receives the current value
        // once active if one has been set, which fills the rows on first display.
        viewModel.getTemperatureUnit().observe(this, unit -> updateTemperatureText(unit));
        viewModel.getWindUnit().observe(this, unit -> updateWindText(unit));
        viewModel.getPressureUnit().observe(this, unit -> updatePressureText(unit));
        viewModel.getVisibilityUnit().observe(this, unit -> updateVisibilityText(unit));
        viewModel.getLocationKey().observe(this, cityKey -> onCityKeyChanged(cityKey));
        viewModel.getCities().observe(this, cityModels -> onCitiesChanged(cityModels));
        viewModel.getCurrentLocation().observe(this, currentLocation -> onLocationChanged(currentLocation));
        // Shows the app version name prefixed with v.
        binding.getBinding().version.setText(String.format("v%s", DisplayUtils.getVersionName(getContext())));
    }
}
