/*
 * Drives a fixed eleven-row list in which each position maps to one view type and each view type
 * maps to one card holder with its own layout. getItemViewType turns a position into a type.
 * createHolder then inflates the matching layout through data binding and builds the holder,
 * handing it the shared WeatherViewModel or one of its LiveData streams. Row order and holder kind
 * are set in two separate switches, and both must stay in step with ITEM_COUNT.
 */
package net.gardadex.weather.forecast.accu.ui.main;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.ui.common.LifecycleRecyclerAdapter;
import net.gardadex.weather.forecast.accu.ui.common.LifecycleViewHolder;
import net.gardadex.weather.forecast.accu.ui.main.cards.AdMainWallHolder;
import net.gardadex.weather.forecast.accu.ui.main.cards.AdWall2Holder;
import net.gardadex.weather.forecast.accu.ui.main.cards.BindingHolder;
import net.gardadex.weather.forecast.accu.ui.main.cards.ConditionDetailHolder;
import net.gardadex.weather.forecast.accu.ui.main.cards.CurrentWeatherHolder;
import net.gardadex.weather.forecast.accu.ui.main.cards.DailyCard;
import net.gardadex.weather.forecast.accu.ui.main.cards.DailyOverviewHolder;
import net.gardadex.weather.forecast.accu.ui.main.cards.HourlyCard;
import net.gardadex.weather.forecast.accu.ui.main.cards.IndexCard;
import net.gardadex.weather.forecast.accu.ui.main.cards.RadarCard;
import net.gardadex.weather.forecast.accu.ui.main.cards.SolitaireCard;
import net.gardadex.weather.forecast.accu.ui.main.cards.WindCard;

public class WeatherAdapter extends LifecycleRecyclerAdapter {

    /**
     * Row count, and also the base for the two public view types, which take the last two values
     * above the private types 0 to 8. With 11 rows, VIEW_TYPE_OUTDOOR is 9 and VIEW_TYPE_REC_ITEM
     * is 10, so changing this count shifts both.
     */
    private static final int ITEM_COUNT = 11;
    private static final int TYPE_CURRENT = 0;
    private static final int TYPE_HOURLY = 1;
    private static final int TYPE_DAILY = 2;
    private static final int TYPE_DETAIL = 3;
    private static final int TYPE_SUN_MOON = 4;
    private static final int TYPE_WIND = 5;
    private static final int TYPE_RADAR = 6;
    private static final int TYPE_AD_MAIN_WALL = 7;
    private static final int TYPE_AD_WALL2 = 8;
    public static final int VIEW_TYPE_OUTDOOR = ITEM_COUNT - 2;
    public static final int VIEW_TYPE_REC_ITEM = ITEM_COUNT - 1;

    /**
     * Passed to the reflectively built holders at creation; the adapter keeps no row data of its
     * own.
     */
    private final WeatherViewModel viewModel;
    /**
     * Applied only when inflating layouts for the reflectively built holders; the holders
     * constructed directly inflate without it.
     */
    private final DataBindingComponent bindingComponent;

    WeatherAdapter(WeatherViewModel viewModel, DataBindingComponent bindingComponent) {
        this.viewModel = viewModel;
        this.bindingComponent = bindingComponent;
    }

    /**
     * Inflates the layout, then looks up a public constructor taking WeatherViewModel and the
     * superclass of the inflated binding's runtime class. A holder's second constructor parameter
     * must therefore be declared as that superclass. Any lookup or construction failure is
     * rethrown as a NullPointerException naming the holder.
     */
    @NonNull
    private <T extends BindingHolder> T createCardHolder(Class<T> tClass, ViewGroup parent, @LayoutRes int layoutId) {
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false, bindingComponent);
        try {
            final Class bindClass = binding.getClass().getSuperclass();
            return tClass.getConstructor(WeatherViewModel.class, bindClass).newInstance(viewModel, binding);
        } catch (Exception exception) {
            throw new NullPointerException("can't instance this holder:" + tClass.getSimpleName());
        }
    }

    public void bindHolder(LifecycleViewHolder holder, int position) {

    }

    @Override
    @NonNull
    protected LifecycleViewHolder createHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CURRENT: {
                return createCardHolder(CurrentWeatherHolder.class, parent, R.layout.holder_weather_current);
            }
            case TYPE_HOURLY: {
                return createCardHolder(HourlyCard.class, parent, R.layout.holder_weather_hourly);
            }
            case TYPE_DAILY: {
                return createCardHolder(DailyOverviewHolder.class, parent, R.layout.holder_weather_daily);
            }
            case TYPE_DETAIL: {
                return createCardHolder(ConditionDetailHolder.class, parent, R.layout.holder_weather_detail);
            }
            case TYPE_SUN_MOON: {
                return createCardHolder(DailyCard.class, parent, R.layout.holder_weather_sun_moon);
            }
            case TYPE_WIND: {
                return createCardHolder(WindCard.class, parent, R.layout.holder_weather_wind);
            }
            case TYPE_RADAR: {
                // These holders take a binding plus a specific LiveData, or only a binding,
                // instead of the view model. The radar card receives the location LiveData.
                return new RadarCard(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.holder_radar_map, parent, false), viewModel.getLocation());
            }
            case TYPE_AD_MAIN_WALL: {
                // Both ad cards receive the same VIP-type stream from getAdConfig.
                return new AdMainWallHolder(viewModel.getAdConfig(), DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.holder_ad_main_wall, parent, false));
            }
            case TYPE_AD_WALL2: {
                return new AdWall2Holder(viewModel.getAdConfig(), DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.holder_ad_wall2, parent, false));
            }
            case VIEW_TYPE_OUTDOOR: {
                return new IndexCard(viewModel.getIndices(), DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.holder_outdoor, parent, false));
            }
            case VIEW_TYPE_REC_ITEM: {
                return new SolitaireCard(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.holder_rec_item, parent, false));
            }
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return ITEM_COUNT;
    }

    /**
     * Types do not follow row order. Position 2 gives TYPE_AD_MAIN_WALL (7) and position 8 gives
     * VIEW_TYPE_OUTDOOR (9), so the ads sit between content cards. With getItemCount at 11, only
     * positions 0 to 10 are asked for, which leaves the default branch to the superclass.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return TYPE_CURRENT;
            case 1:
                return TYPE_HOURLY;
            case 2:
                return TYPE_AD_MAIN_WALL;
            case 3:
                return TYPE_DAILY;
            case 4:
                return TYPE_DETAIL;
            case 5:
                return TYPE_WIND;
            case 6:
                return TYPE_AD_WALL2;
            case 7:
                return TYPE_RADAR;
            case 8:
                return VIEW_TYPE_OUTDOOR;
            case 9:
                return TYPE_SUN_MOON;
            case 10:
                return VIEW_TYPE_REC_ITEM;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only returns LifecycleViewHolder instances.
        bindHolder((LifecycleViewHolder) holder, position);
    }
}
