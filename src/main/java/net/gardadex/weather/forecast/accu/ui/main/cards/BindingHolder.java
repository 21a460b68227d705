/*
 * Base class for the weather cards. It keeps the binding, the view model and the last temperature
 * unit, and delays redraws until the holder is visible. Subclasses call refreshIfShown when their
 * data changes. That runs onRefresh at once when the lifecycle is at least STARTED. Otherwise it
 * sets a flag that startLifecycle consumes. destroyLifecycle nulls the binding and view model, so
 * subclasses must not touch them afterwards.
 */
package net.gardadex.weather.forecast.accu.ui.main.cards;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import net.gardadex.weather.forecast.accu.prefs.TempUnit;
import net.gardadex.weather.forecast.accu.ui.common.LifecycleViewHolder;
import net.gardadex.weather.forecast.accu.ui.main.WeatherViewModel;

public abstract class BindingHolder<V extends ViewDataBinding> extends LifecycleViewHolder {

    protected V binding;
    protected WeatherViewModel viewModel;
    /**
     * Set when a refresh was requested before start; several skipped requests collapse into one.
     */
    private boolean needsRefresh = false;
    @TempUnit
    private int unit = TempUnit.UNSET;

    public BindingHolder(WeatherViewModel viewModel, V binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = viewModel;

        // Called from the constructor, so an override runs before the subclass's own fields are
        // initialized and must not rely on them.
        if (shouldObserve()) {
            viewModel.getTemperatureUnit().observe(this, this::onUnitChanged);
        }
    }

    private void onUnitChanged(@NonNull Integer unit) {
        //如果温度单位变化, 则刷新
        if (this.unit != unit) {
            this.unit = unit;
            refreshIfShown();
        }
    }

    private boolean isStarted() {
        // True in both STARTED and RESUMED.
        return getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    protected final String getString(int resource) {
        return getContext().getString(resource);
    }

    protected final String getFormattedString(int resource, Object... args) {
        return getContext().getString(resource, args);
    }

    @Override
    @CallSuper
    protected void destroyLifecycle() {
        super.destroyLifecycle();
        // getContext dereferences binding, so nothing may call it or onRefresh after this point.
        binding = null;
        viewModel = null;
    }

    @Override
    @CallSuper
    protected void startLifecycle() {
        super.startLifecycle();
        // Runs the refresh that was put off while the holder was stopped, then clears the flag.
        if (needsRefresh) {
            refreshIfShown();
            needsRefresh = false;
        }
    }

    protected abstract void onRefresh();

    public final boolean isCelsius() {
        // False while the unit is still UNSET, so callers then fall through to their non-Celsius
        // branch.
        return unit == TempUnit.CELSIUS;
    }

    protected final int getUnit() {
        return unit;
    }

    protected final void refreshIfShown() {
        if (isStarted()) {
            onRefresh();
        } else {
            needsRefresh = true;
        }
    }

    protected Context getContext() {
        return binding.getRoot().getContext();
    }

    protected boolean shouldObserve() {
        return true;
    }
}
