/*
 * Gives typed access to the seventeen id-bearing views of the fragment_daily_detail layout. These
 * are day and night AnimatedImageView and CustomTextView pairs, day and night TextViews for
 * feelTemp, wind and rain, max and min temperature CustomTextViews, a moon phase image,
 * description and LinearLayout, a label and a SunMoonRiseSetView. The static inflate and bind
 * overloads all resolve to R.layout.fragment_daily_detail, fill in
 * DataBindingUtil.getDefaultComponent() when no component is given, and cast the result to this
 * type. FragmentDailyDetailBindingImpl supplies the views through the protected constructor, after
 * which the public final fields stay fixed.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.widget.AnimatedImageView;
import net.gardadex.weather.forecast.accu.widget.CustomTextView;
import net.gardadex.weather.forecast.accu.widget.SunMoonRiseSetView;

public abstract class FragmentDailyDetailBinding extends ViewDataBinding {
    /**
     * Filled from the view with id textView2, slot 3 in the subclass.
     */
    @NonNull
    public final TextView dayLabel;
    /**
     * feelTempDay comes from tv_feel_temp and feelTempNight from tv_feel_temp_night. The day wind
     * and rain fields likewise use the ids without the _night suffix.
     */
    @NonNull
    public final TextView feelTempDay;
    @NonNull
    public final TextView feelTempNight;
    @NonNull
    public final LinearLayout moonPhaseLayout;
    @NonNull
    public final TextView moonPhaseDesc;
    @NonNull
    public final ImageView moonPhaseImage;
    @NonNull
    public final TextView rainDay;
    @NonNull
    public final TextView rainNight;
    /**
     * Both animations come from AnimatedImageView views: lottie_weather_day in slot 4 and
     * lottie_weather_night in slot 9.
     */
    @NonNull
    public final AnimatedImageView dayWeatherAnimation;
    @NonNull
    public final AnimatedImageView nightWeatherAnimation;
    @NonNull
    public final CustomTextView dayWeatherDesc;
    /**
     * maxTemp and minTemp come from tv_max_temp (slot 1) and tv_min_temp (slot 2).
     */
    @NonNull
    public final CustomTextView maxTemp;
    @NonNull
    public final CustomTextView minTemp;
    @NonNull
    public final CustomTextView nightWeatherDesc;
    @NonNull
    public final TextView windDay;
    @NonNull
    public final TextView windNight;
    /**
     * Filled from view_sun, the last mapped slot, 17.
     */
    @NonNull
    public final SunMoonRiseSetView sunView;

    /**
     * The parameters run from moonPhaseImage first to sunView last, which does not follow the
     * field declarations. The subclass passes bindings slots in exactly this order, so reordering
     * here needs the matching change there.
     */
    protected FragmentDailyDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView moonPhaseImage, AnimatedImageView dayWeatherAnimation, AnimatedImageView nightWeatherAnimation, LinearLayout moonPhaseLayout
        , TextView dayLabel, CustomTextView dayWeatherDesc, TextView feelTempDay, TextView feelTempNight, CustomTextView maxTemp, CustomTextView minTemp
        , TextView moonPhaseDesc, CustomTextView nightWeatherDesc, TextView rainDay, TextView rainNight, TextView windDay, TextView windNight
        , SunMoonRiseSetView sunView) {
        super(bindingComponent, root, localFieldCount);
        this.moonPhaseImage = moonPhaseImage;
        this.dayWeatherAnimation = dayWeatherAnimation;
        this.nightWeatherAnimation = nightWeatherAnimation;
        this.moonPhaseLayout = moonPhaseLayout;
        this.dayLabel = dayLabel;
        this.dayWeatherDesc = dayWeatherDesc;
        this.feelTempDay = feelTempDay;
        this.feelTempNight = feelTempNight;
        this.maxTemp = maxTemp;
        this.minTemp = minTemp;
        this.moonPhaseDesc = moonPhaseDesc;
        this.nightWeatherDesc = nightWeatherDesc;
        this.rainDay = rainDay;
        this.rainNight = rainNight;
        this.windDay = windDay;
        this.windNight = windNight;
        this.sunView = sunView;
    }

    @NonNull
    public static FragmentDailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDailyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params are applied and the root is not
        // attached.
        return (FragmentDailyDetailBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_daily_detail, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentDailyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDailyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root before the binding is
        // returned.
        return (FragmentDailyDetailBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_daily_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Default-component form of bind; the view must come from an inflated fragment_daily_detail
     * layout.
     */
    public static FragmentDailyDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDailyDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentDailyDetailBinding)bind(bindingComponent, view, R.layout.fragment_daily_detail);
    }

}
