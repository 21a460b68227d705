/*
 * View holder that is its own LifecycleOwner. Each lifecycle hook forwards to a
 * LifecycleDispatcher, so observers get events shortly after, in call order. Every hook is
 * @CallSuper so overrides still send their event.
 */
package net.gardadex.weather.forecast.accu.ui.common;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.Lifecycle.State;
import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.CallSuper;
import android.view.View;

public abstract class LifecycleViewHolder extends VisibilityViewHolder<ViewDataBinding> implements LifecycleOwner {
    /**
     * Built in the field initializer with this holder as the owner, so the registry exists before
     * any hook can run.
     */
    private final LifecycleDispatcher lifecycleRegistry = new LifecycleDispatcher(this);

    public LifecycleViewHolder(View view) {
        super(view);
    }

    @CallSuper
    protected void destroyLifecycle(){
        lifecycleRegistry.dispatchDestroy();
    }

    @CallSuper
    protected void createLifecycle(){
        lifecycleRegistry.dispatchCreate();
    }

    @CallSuper
    protected void startLifecycle(){
        lifecycleRegistry.dispatchStart();
    }

    @CallSuper
    public void resumeLifecycle(){
        lifecycleRegistry.dispatchResume();
    }

    @CallSuper
    public void pauseLifecycle(){
        lifecycleRegistry.dispatchPause();
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry.getLifecycle();
    }

    @CallSuper
    protected void stopLifecycle(){
        // Pauses first, so a resumed holder gets ON_PAUSE and then ON_STOP.
        pauseLifecycle();
        lifecycleRegistry.dispatchStop();
    }

    /**
     * Reads the registry directly, so it does not yet reflect events still waiting in the handler
     * queue.
     */
    public final State getCurrentState(){
        return getLifecycle().getCurrentState();
    }
}
