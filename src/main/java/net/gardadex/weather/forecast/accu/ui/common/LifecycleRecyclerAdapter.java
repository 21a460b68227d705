/*
 * RecyclerView adapter whose view holders have their own lifecycle. A holder is created on
 * construction, started and (if enabled) resumed when attached to the window, and stopped when
 * detached. Holders are destroyed when the RecyclerView leaves the window or the adapter is
 * detached from it. resumeVisibleHolders and pauseVisibleHolders move all bound holders together,
 * and setDispatchEnabled decides whether attaching also resumes.
 */
package net.gardadex.weather.forecast.accu.ui.common;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class LifecycleRecyclerAdapter<VH extends LifecycleViewHolder> extends RecyclerView.Adapter {
    /**
     * When false, attached holders are started but not resumed and resumeVisibleHolders does
     * nothing; pausing still works.
     */
    private boolean dispatchEnabled = true;
    /**
     * Set on attach and cleared on detach. While null, the resume and pause loops do nothing.
     */
    private RecyclerView recyclerView;
    private View.OnAttachStateChangeListener windowAttachListener;

    @NonNull
    protected abstract VH createHolder(ViewGroup parent, int viewType);

    public final VH createLifecycleHolder(ViewGroup parent,int viewType){
        VH vh = createHolder(parent,viewType);
        vh.createLifecycle();
        return vh;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // All holders come from createLifecycleHolder, so the cast to VH holds.
        attachHolder((VH) holder);
    }
    public final void attachHolder(VH holder) {
        super.onViewAttachedToWindow(holder);

        // A holder that is already resumed is skipped, so reattaching doesn't send START and
        // RESUME again.
        if(holder.getCurrentState() != Lifecycle.State.RESUMED){
            holder.startLifecycle();
            if(dispatchEnabled){
                holder.resumeLifecycle();
            }
        }

    }
    public void resumeVisibleHolders(){
        if(!dispatchEnabled)
            return;
        if(recyclerView != null){
            // Walks every adapter position. findViewHolderForAdapterPosition returns null where no
            // holder is laid out, so only bound holders are touched.
            for (int i = 0; i < getItemCount(); i++) {
                VH vh = (VH) recyclerView.findViewHolderForAdapterPosition(i);
                if(vh != null && vh.getCurrentState() != Lifecycle.State.RESUMED){
                    vh.resumeLifecycle();
                }
            }
        }
    }

    public void pauseVisibleHolders(){
        if(recyclerView != null) {
            for (int i = 0; i < getItemCount(); i++) {
                VH vh = (VH) recyclerView.findViewHolderForAdapterPosition(i);
                // Only holders at RESUMED are paused, so PAUSE is not sent to holders that never
                // resumed.
                if(vh != null && vh.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)){
                    vh.pauseLifecycle();
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachHolder((VH) holder);
    }

    public final void detachHolder(VH holder) {
        super.onViewDetachedFromWindow(holder);
        // stopLifecycle sends PAUSE before STOP, so a resumed holder passes through both.
        holder.stopLifecycle();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // Removes every child attach listener on this RecyclerView, including any added elsewhere.
        recyclerView.clearOnChildAttachStateChangeListeners();
        windowAttachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                for (int i = 0; i < getItemCount(); i++) {
                    VH vh = (VH) recyclerView.findViewHolderForAdapterPosition(i);
                    if (vh != null) {
                        vh.stopLifecycle();
                        vh.destroyLifecycle();
                    }
                }
            }
        };
        recyclerView.addOnAttachStateChangeListener(windowAttachListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLifecycleHolder(parent,viewType);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
        // Uses the parameter because the field was just cleared. The window listener is removed so
        // the old RecyclerView no longer destroys holders; then the holders still found are
        // destroyed. The method is final so subclasses can't skip this cleanup.
        recyclerView.clearOnChildAttachStateChangeListeners();
        if (windowAttachListener != null) {
            recyclerView.removeOnAttachStateChangeListener(windowAttachListener);
            windowAttachListener = null;
        }
        for (int i = 0; i < getItemCount(); i++) {
            VH vh = (VH) recyclerView.findViewHolderForAdapterPosition(i);
            if(vh != null){
                vh.destroyLifecycle();
            }
        }
    }


    public void setDispatchEnabled(boolean dispatchEnabled) {
        this.dispatchEnabled = dispatchEnabled;
    }
}
