/*
 * Lets the user add a city either by typing into a floating search view or by picking from a list
 * of top cities. onCreateView wraps the binding in a BindingHolder, then onViewCreated obtains
 * CitySearchViewModel and wires the search view and list adapter. onActivityCreated then
 * subscribes to suggestions and locations and starts loading top cities. This order matters:
 * observeViewModel needs the view model, and onLocationsLoaded needs the adapter. Both selection
 * paths save the city and its key through the view model, log an event and finish the host
 * activity.
 */
package net.gardadex.weather.forecast.accu.ui.cityselect;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.FragmentCitySearchBinding;
import net.gardadex.weather.forecast.accu.model.CitySearchSuggestion;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.rx.util.Live;
import net.gardadex.weather.forecast.accu.ui.common.BaseFragment;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.util.BindingHolder;

@SuppressWarnings({"WeakerAccess", "unchecked"})
public class CitySearchFragment extends BaseFragment {

    // Set by CitySearchFragment_MembersInjector before use, and passed to ViewModelProviders to
    // build the view model.
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    CitySearchViewModel viewModel;
    BindingHolder<FragmentCitySearchBinding> binding;
    private TopCityAdapter adapter;

    // Orders by location name. Locations without a name come after all named ones.
    private static int compareByName(LocationModel model1,
                                     LocationModel model2) {
        String name1 = model1.getLocationName();
        String name2 = model2.getLocationName();
        // compareTo is case-sensitive, so "Zurich" sorts before "berlin". Two unnamed locations
        // compare equal and keep their relative order, because Collections.sort is stable.
        return name1 == null ? (name2 == null ? 0 : 1) : (name2 == null ? -1 : name1.compareTo(name2));
    }

    public static CitySearchFragment newInstance() {
        CitySearchFragment fragment = new CitySearchFragment();
        return fragment;
    }

    private void onBackClicked() {
        dismissSearch();
    }

    // Converts the tapped top-city LocationModel into a CityModel, stores it and saves its key as
    // the pager position before closing the screen.
    private void onCitySelected(LocationModel model) {
        CityModel cityModel = new CityModel(model);
        viewModel.saveCity(cityModel);
        viewModel.saveCityKey(cityModel.getKey());
        dismissSearch();
        Analytics.logEvent("添加城市");
    }

    // A query cleared by the user resets the suggestions; any other change starts a search.
    private void onQueryChanged(String oldQuery, String newQuery) {
        // For example, going from "Ber" to "" clears the suggestions and hides progress. Going
        // from "" to "B" shows progress and forwards "B"; the view model drops queries that are
        // blank after trimming.
        if (!oldQuery.equals("") && newQuery.equals("")) {
            binding.getBinding().searchView.clearSuggestions();
            binding.getBinding().searchView.hideProgress();
        } else {
            binding.getBinding().searchView.showProgress();
            viewModel.onQueryChanged(newQuery);
        }
    }

    // Results that arrive after the field has been emptied only clear the list, so a late search
    // cannot refill suggestions for a cleared query. Progress is hidden only when results are
    // actually shown.
    private void showSuggestions(List suggestions) throws Exception {
        if (TextUtils.isEmpty(binding.getBinding().searchView.getQuery())) {
            binding.getBinding().searchView.clearSuggestions();
        } else {
            binding.getBinding().searchView.swapSuggestions(suggestions);
            binding.getBinding().searchView.hideProgress();
        }
    }

    // Sorts the resource's own list in place by name before handing it to the adapter; a resource
    // with null data leaves the list as it was.
    private void onLocationsLoaded(Resource<List<LocationModel>> model) {
        if (model.data != null) {
            Collections.sort(model.data, (model1, model2) -> CitySearchFragment.compareByName(model1, model2));
            adapter.setItems(model.data);
        }
    }

    private void setupSearch() {
        binding.getBinding().searchView.setOnHomeActionClickListener(this::onBackClicked);
        binding.getBinding().searchView.setOnQueryChangeListener(this::onQueryChanged);
        // Tapping a suggestion saves the city it carries, the same way onCitySelected does for a
        // top-city row. The cast relies on the view model mapping search results to
        // CitySearchSuggestion.
        binding.getBinding().searchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
                CitySearchSuggestion city = (CitySearchSuggestion) searchSuggestion;
                viewModel.saveCity(city.getCityModel());
                viewModel.saveCityKey(city.getCityModel().getKey());
                dismissSearch();
                Analytics.logEvent("添加城市");
            }

            @Override
            public void onSearchAction(String s) {

            }
        });
        // Opens the search bar focused, then creates the adapter with onCitySelected as its click
        // handler and attaches it under a divider of size 1.
        showSearchBar();
        adapter = new TopCityAdapter(this::onCitySelected);
        binding.getBinding().recyclerView
                .addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).color(Color.parseColor("#24ffffff")).size(1).build());
        binding.getBinding().recyclerView.setAdapter(adapter);
    }

    @SuppressLint("CheckResult")
    private void observeViewModel() {
        // Suggestions arrive through an Rx stream bound to this fragment by Live.of, while top
        // cities arrive through LiveData observed with this fragment as lifecycle owner.
        viewModel.suggestions().compose(Live.of(this)).subscribe(this::showSuggestions);
        viewModel.getLocations().observe(this, this::onLocationsLoaded);
    }

    private void showSearchBar() {
        binding.getBinding().container.setVisibility(View.VISIBLE);
        binding.getBinding().searchView.setSearchFocused(true);
    }

    // Every exit path, the back arrow included, finishes the host activity instead of popping the
    // fragment.
    private void dismissSearch() {
        finishHost();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the view model and the adapter already exist when results
        // arrive.
        observeViewModel();
        viewModel.loadLocations();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment for options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentCitySearchBinding fragmentBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_city_search, container, false);
        binding = new BindingHolder<>(this, fragmentBinding);
        return fragmentBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The null check covers a holder that no longer has a binding; otherwise the query and
        // focus are reset before the view goes away.
        if (binding.getBinding() != null) {
            binding.getBinding().searchView.clearQuery();
            binding.getBinding().searchView.setSearchFocused(false);
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        // Drops search focus whenever the fragment stops; unlike onDestroyView, this assumes the
        // binding is still held.
        binding.getBinding().searchView.clearSearchFocus();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same view model is returned across configuration changes
        // for as long as the fragment lives.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CitySearchViewModel.class);
        setupSearch();
    }

}
