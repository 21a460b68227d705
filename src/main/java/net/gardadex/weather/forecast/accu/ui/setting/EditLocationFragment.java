/*
 * Fragment that lists saved cities with delete buttons and shows the currently selected location.
 * onCreateView wraps the inflated binding in a BindingHolder, and onViewCreated wires the location
 * row to the city search screen and builds the CityAdapter with a divider. onActivityCreated runs
 * after both of these. It gets an activity-scoped EditLocationViewModel, asks it to detect the
 * current location, and observes the selected location and the city list. Pressing a row's delete
 * button reaches the view model through the adapter's listener.
 */
package net.gardadex.weather.forecast.accu.ui.setting;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.FragmentEditLocationBinding;
import net.gardadex.weather.forecast.accu.databinding.ItemCityBinding;
import net.gardadex.weather.forecast.accu.ui.cityselect.CitySearchActivity;
import net.gardadex.weather.forecast.accu.ui.common.BaseDiffAdapter;
import net.gardadex.weather.forecast.accu.ui.common.BaseFragment;
import net.gardadex.weather.forecast.accu.ui.common.ItemClickListener;
import net.gardadex.weather.forecast.accu.util.BindingHolder;

public class EditLocationFragment extends BaseFragment
{
    /**
     * Every method here reaches the views through getBinding() on this holder.
     */
    BindingHolder<FragmentEditLocationBinding> bindingHolder;
    @Inject ViewModelProvider.Factory viewModelFactory;

    private EditLocationViewModel viewModel;

    private CityAdapter adapter;

    public static EditLocationFragment newInstance()
    {
        return new EditLocationFragment();
    }

    /**
     * Called for each selected location the view model publishes; the location name goes into the
     * currentLocation text view.
     */
    private void showLocationName(LocationModel currentLocation)
    {
        bindingHolder.getBinding().currentLocation.setText(currentLocation.getLocationName());
    }

    private void updateCities(List<CityModel> cities)
    {
        // The adapter is created in onViewCreated, which runs before onActivityCreated registers
        // this observer, so it exists by the first update.
        adapter.setItems(cities);
    }

    private void openCitySearch()
    {
        CitySearchActivity.start(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so it is the same instance the activity gets from the same
        // factory.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(EditLocationViewModel.class);
        // Detection is started before the observers are registered; the selected-location observer
        // then shows whatever the view model publishes.
        viewModel.detectCurrentLocation(getContext());
        viewModel.getSelectedLocation().observe(this, this::showLocationName);
        viewModel.getCities().observe(this, this::updateCities);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        bindingHolder = new BindingHolder<>(this, DataBindingUtil.inflate(inflater, R.layout.fragment_edit_location, container, false));
        return bindingHolder.getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Tapping the location row opens CitySearchActivity.
        bindingHolder.getBinding().setLocationListener(this::openCitySearch);
        adapter = new CityAdapter(new CityAdapter.CityClickListener()
        {
            @Override
            public void onCityRemoved(CityModel cityModel)
            {
                // Removal goes through the view model; the list changes only when getCities
                // publishes the new list.
                viewModel.removeCity(cityModel);
            }

            public void onCityClicked(CityModel cityModel)
            {
            }

            @Override
            public void onItemClicked(CityModel cityModel)
            {
                onCityClicked(cityModel);
            }
        });
        bindingHolder.getBinding()
                .recyclerView
                .setAdapter(adapter);

        // Adds a divider of size 1 between rows, in a color parsed from a hex string, built with
        // the application instance rather than the fragment's context.
        bindingHolder.getBinding()
                .recyclerView
                .addItemDecoration(new HorizontalDividerItemDecoration
                        .Builder(App.getInstance())
                        .color(Color.parseColor("#131313"))
                        .size(1)
                        .build());

    }

    /**
     * Diff-based adapter over CityModel items. createBinding and bindItem adapt BaseDiffAdapter's
     * untyped hooks to ItemCityBinding and CityModel, and row and delete clicks are forwarded to a
     * CityClickListener.
     */
    private static class CityAdapter extends BaseDiffAdapter
    {
        private CityClickListener listener;

        private CityAdapter(CityClickListener listener)
        {
            this.listener = listener;
        }

        private void onDeleteClicked(ItemCityBinding binding, View view)
        {
            if (listener != null)
            {
                listener.onCityRemoved(binding.getCity());
            }
        }

        private void onRowClicked(ItemCityBinding binding, View view)
        {
            if (listener != null)
            {
                listener.onItemClicked(binding.getCity());
            }
        }

        @NonNull
        protected ItemCityBinding createCityBinding(ViewGroup parent)
        {
            ItemCityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_city,
                    parent, false);
            // Both click handlers read the city from the binding at click time, so a recycled row
            // reports the city bound to it then.
            binding.getRoot().setOnClickListener(view -> onRowClicked(binding, view));
            binding.btnDelete.setOnClickListener(view -> onDeleteClicked(binding, view));
            return binding;
        }

        protected void bindCity(ItemCityBinding binding, CityModel city)
        {
            binding.setCity(city);
        }

        @Override
        protected void bindItem(ViewDataBinding binding, Object item)
        {
            // Items must be CityModel and bindings must come from createBinding, or these casts
            // throw.
            bindCity((ItemCityBinding) binding, (CityModel) item);
        }

        @Override
        protected boolean areItemsTheSame(Object oldItem, Object newItem)
        {
            return isSameCity((CityModel) oldItem, (CityModel) newItem);
        }

        @Override
        @NonNull
        protected ViewDataBinding createBinding(ViewGroup parent)
        {
            return createCityBinding(parent);
        }

        @Override
        protected boolean areContentsTheSame(Object oldItem, Object newItem)
        {
            return isSameContent((CityModel) oldItem, (CityModel) newItem);
        }

        protected boolean isSameCity(CityModel oldItem, CityModel newItem)
        {
            return false;
        }

        protected boolean isSameContent(CityModel oldItem, CityModel newItem)
        {
            return false;
        }

        /**
         * onItemClicked, from ItemClickListener, reports a row tap; onCityRemoved reports the
         * delete button.
         */
        public interface CityClickListener extends ItemClickListener<CityModel>
        {
            void onCityRemoved(CityModel cityModel);
        }
    }

    public interface AddCityListener
    {
        void onAddCityClicked();
    }
}
