/*
 * Collects the views of the classic widget configuration screen, namely the images, a preview
 * view, the root ConstraintLayout, a seek bar, a title and a toolbar, into final fields. A
 * subclass passes each view to the constructor once. No variable is bound, so the screen code
 * works with the views directly.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Abstract, so the concrete subclass decides how each view is found; this type only fixes the
 * field set.
 */
public abstract class AppWidgetClassicConfigBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View previewImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The arguments must arrive in this order, since each is assigned to the field of the same
     * name. rootLayout is also the layout's root view.
     */
    protected AppWidgetClassicConfigBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView backgroundImage,
            ImageView iconImage,
            View previewImage,
            ConstraintLayout rootLayout,
            SeekBar seekBar,
            TextView titleText,
            Toolbar toolbar) {
        // _localFieldCount is handed to ViewDataBinding as the number of observable fields it
        // tracks; every other argument is stored once in a final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.iconImage = iconImage;
        this.previewImage = previewImage;
        this.rootLayout = rootLayout;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
