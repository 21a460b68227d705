/*
 * Holds typed references to the views of the weather briefing screen and one bindable listener
 * variable, built on the data binding library's ViewDataBinding. A concrete subclass finds the
 * views in the inflated layout and hands them to the constructor once. It also implements
 * setViewModel to store the listener and apply it. Screen code then reads the public final fields
 * directly instead of looking each view up by id.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.gardadex.weather.forecast.accu.ui.brief.BriefWeatherActivity;
import net.gardadex.weather.forecast.accu.widget.AnimatedImageView;
import net.gardadex.weather.forecast.accu.widget.CustomTextView;

/**
 * Abstract, so the subclass owns both finding the views and applying the bound listener; this type
 * only fixes the field set and the setter's signature.
 */
public abstract class ActivityWeatherBriefingBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AnimatedImageView weatherIcon;
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final LinearLayout alarmLayout;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final CustomTextView alarmText;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView temperatureText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final CustomTextView detailText;
    @NonNull
    public final TextView dateText;
    // variables
    @Bindable
    protected BriefWeatherActivity.NavigationListener mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which uses it as the number of observable
     * fields it tracks. Each view argument is stored once in a final field, so the references
     * cannot change for the life of the binding.
     */
    protected ActivityWeatherBriefingBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            AnimatedImageView weatherIcon,
            ImageView bgImage,
            FrameLayout adContainer,
            LinearLayout alarmLayout,
            LinearLayout bodyLayout,
            LinearLayout footerLayout,
            CustomTextView alarmText,
            CustomTextView titleText,
            CustomTextView temperatureText,
            TextView timeText,
            CustomTextView detailText,
            TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.weatherIcon = weatherIcon;
        this.bgImage = bgImage;
        this.adContainer = adContainer;
        this.alarmLayout = alarmLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.alarmText = alarmText;
        this.titleText = titleText;
        this.temperatureText = temperatureText;
        this.timeText = timeText;
        this.detailText = detailText;
        this.dateText = dateText;
    }

    /**
     * Takes the screen's navigation listener and accepts null. How the value is stored, when it is
     * applied and whether a rebind follows are left to the subclass.
     */
    public abstract void setViewModel(@Nullable BriefWeatherActivity.NavigationListener viewModel);
}
