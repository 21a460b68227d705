/*
 * Drives a LifecycleRegistry for an owner by posting each event to the front of a Handler made on
 * the creating thread. Only one event waits at a time: posting a new one first runs the pending
 * one at once. This keeps events in call order even though each is posted at the front of the
 * queue. Each DispatchRunnable's dispatched flag makes the handler's later run a no-op once the
 * event has been forced early.
 */
package net.gardadex.weather.forecast.accu.ui.common;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.Lifecycle.Event;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.os.Handler;
import android.support.annotation.NonNull;

final class LifecycleDispatcher {
    static class DispatchRunnable implements Runnable{
        final Event event;

        private @NonNull final LifecycleRegistry registry;
        /**
         * Makes sure each event reaches the registry once, whether it is run early by postEvent or
         * later by the handler.
         */
        private boolean dispatched = false;

        DispatchRunnable(@NonNull LifecycleRegistry registry,Event event){
            this.registry = registry;
            this.event = event;
        }

        @Override
        public void run() {
            if(!dispatched){
                registry.handleLifecycleEvent(event);
                dispatched = true;
            }
        }
    }

    private @NonNull final LifecycleRegistry registry;

    private final Handler handler;
    private DispatchRunnable pendingRunnable;

    public LifecycleDispatcher(@NonNull LifecycleOwner owner){
        this.registry = new LifecycleRegistry(owner);
        this.handler = new Handler();
    }

    private void postEvent(Event event){
        // Without this flush, dispatchStart then dispatchResume before the loop turns would run
        // ON_RESUME first, since both go to the front of the queue. With it, ON_START is handled
        // right away and only ON_RESUME is posted.
        if(pendingRunnable != null){
            pendingRunnable.run();
        }
        pendingRunnable = new DispatchRunnable(registry,event);
        handler.postAtFrontOfQueue(pendingRunnable);
    }



    public void dispatchCreate(){
        postEvent(Event.ON_CREATE);
    }

    public void dispatchStart(){
        postEvent(Event.ON_START);
    }

    public void dispatchStop(){
        postEvent(Event.ON_STOP);
    }

    public void dispatchResume(){
        postEvent(Event.ON_RESUME);
    }

    public void dispatchPause(){
        postEvent(Event.ON_PAUSE);
    }

    /**
     * Activity 里执行 onDestroy 之前会 onStop
     */
    public void dispatchDestroy(){
        postEvent(Event.ON_STOP);
        postEvent(Event.ON_DESTROY);
    }

    public Lifecycle getLifecycle(){
        return registry;
    }
}
