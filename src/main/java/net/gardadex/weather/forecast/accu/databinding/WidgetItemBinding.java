/*
 * Describes the binding for the item_widget layout, a card with a preview image, two tag images
 * and a title text. It holds one bindable ThemeEntry. The getter returns it and the subclass's
 * setItem stores it and triggers a refresh of the title. The static inflate overloads all go
 * through DataBindingUtil.inflate with this layout id, and the shorter forms supply no parent or
 * the default component. bindView wraps an already inflated item_widget tree. The protected
 * constructor takes the four views the subclass finds.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.gardadex.weather.forecast.accu.model.ThemeEntry;
import net.gardadex.weather.forecast.accu.widget.RatioImageView;

public abstract class WidgetItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RatioImageView previewImage;
    @NonNull
    public final ImageView sourceTagImage;
    @NonNull
    public final ImageView tagImage;
    @NonNull
    public final TextView titleText;

    // Variables
    @Bindable
    protected ThemeEntry item;

    /**
     * Parameters must stay in the order the subclass passes them: preview, source tag, tag, title.
     */
    protected WidgetItemBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            RatioImageView previewImage,
            ImageView sourceTagImage,
            ImageView tagImage,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewImage = previewImage;
        this.sourceTagImage = sourceTagImage;
        this.tagImage = tagImage;
        this.titleText = titleText;
    }

    @NonNull
    public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attachment, so the returned card is detached until the caller adds
        // getRoot() somewhere.
        return DataBindingUtil.<WidgetItemBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.item_widget, null, false, bindingComponent);
    }
    @NonNull
    public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so any globally installed adapters apply to
        // this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // For adapter rows, pass the parent with attachToRoot false to get proper layout params
        // without adding the view.
        return DataBindingUtil.<WidgetItemBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.item_widget, root, attachToRoot, bindingComponent);
    }
    public static WidgetItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static WidgetItemBinding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast is valid only for a view inflated from item_widget, because bind picks the
        // binding class by that layout id.
        return (WidgetItemBinding)bind(bindingComponent, view, net.gardadex.weather.forecast.accu.R.layout.item_widget);
    }

    @Nullable
    public ThemeEntry getItem() {
        return item;
    }
    /**
     * Implementations must request a rebind; storing the item alone changes no view.
     */
    public abstract void setItem(@Nullable ThemeEntry item);

}
