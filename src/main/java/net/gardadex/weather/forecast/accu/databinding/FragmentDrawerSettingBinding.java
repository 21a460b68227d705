/*
 * Holds the two id-bearing views of fragment_drawer_setting, an ImageView named upgradeButton and
 * a RecyclerView. Static factories inflate the layout or bind to an already inflated view. Each
 * overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.fragment_drawer_setting. The DataBindingComponent defaults to
 * DataBindingUtil.getDefaultComponent(). FragmentDrawerSettingBindingImpl locates the views and
 * passes them to the protected constructor.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import net.gardadex.weather.forecast.accu.R;

public abstract class FragmentDrawerSettingBinding extends ViewDataBinding {
    /**
     * Filled from btn_upgrade, slot 1 in the subclass's bindings array.
     */
    @NonNull
    public final ImageView upgradeButton;
    /**
     * Filled from recycler_view, slot 2.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass passes slot 1 as upgradeButton and slot 2 as recyclerView, so the parameter
     * order must match that call.
     */
    protected FragmentDrawerSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView upgradeButton, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.upgradeButton = upgradeButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentDrawerSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDrawerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation: no parent and attachToRoot false.
        return (FragmentDrawerSettingBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_drawer_setting, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentDrawerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDrawerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentDrawerSettingBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_drawer_setting, root, attachToRoot, bindingComponent);
    }
    public static FragmentDrawerSettingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the binding produced for fragment_drawer_setting to this type.
     */
    public static FragmentDrawerSettingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentDrawerSettingBinding)bind(bindingComponent, view, R.layout.fragment_drawer_setting);
    }

}
