/*
 * Lifecycle-aware view holder that keeps its data binding and hides or shows its whole row
 * according to ad state. The row starts hidden, refreshAdState decides visibility from the VIP
 * setting, and a failed ad load hides it again.
 */
package net.gardadex.weather.forecast.accu.ui.common;

import android.databinding.ViewDataBinding;
import android.support.annotation.CallSuper;

import net.gardadex.weather.forecast.accu.prefs.AppSettings;

public abstract class LifecycleBindingViewHolder<T extends ViewDataBinding> extends LifecycleViewHolder{

    protected final T binding;
    public LifecycleBindingViewHolder(T binding){
        super(binding.getRoot());
        this.binding = binding;
        // Hidden from construction, so nothing shows until refreshAdState has run.
        hideItemViews();
    }

    /**
     * Ad rows are hidden for VIP users and shown otherwise.
     */
    protected void refreshAdState(){
        if(AppSettings.isVip(itemView.getContext())){
            hideItemViews();
        }else{
            showItemViews();
        }
    }

    /**
     * A failed load hides the row whatever the VIP setting is.
     */
    protected void onAdLoadFailed(){
        hideItemViews();
    }

    private void bindListeners(){
        // 目前为空实现
    }

    @CallSuper
    @Override
    protected void destroyLifecycle(){
        bindListeners();
        super.destroyLifecycle();
    }

}
