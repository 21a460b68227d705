/*
 * Exposes the two views of an ad wall layout, a native ad view and a text view, as final fields
 * that a subclass fills once at construction. The layout binds no variables, so no setter is
 * declared.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.litetools.ad.view.NativeView;

/**
 * Abstract, so the concrete subclass decides how the two views are located before they reach the
 * constructor.
 */
public abstract class AdMainWallBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnRemoveAdHolder;
    @NonNull
    public final NativeView nativeView;

    protected AdMainWallBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView btnRemoveAdHolder,
            NativeView nativeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRemoveAdHolder = btnRemoveAdHolder;
        this.nativeView = nativeView;
    }
}
