/*
 * Generic RecyclerView adapter that binds each item of a list to a data-binding view. Subclasses
 * supply the binding, the bind step and the two DiffUtil comparisons. submitList works out the
 * difference between the current and new list on a background AsyncTask, then applies it on the
 * main thread. A version counter, raised by both setItems and submitList, lets only the newest
 * request take effect. items keeps the old list until a diff is published, so getItemCount and
 * binding stay in line with what the RecyclerView was last told.
 */
package net.gardadex.weather.forecast.accu.ui.common;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.AsyncTask;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseDiffAdapter<T,V extends ViewDataBinding> extends RecyclerView.Adapter {
    @Nullable
    protected List<T> items;
    /**
     * Raised by every setItems and submitList call. A diff is applied only if its captured value
     * still equals this one: submit A (1), then B (2), and A's result arrives with 1 ≠ 2 and is
     * dropped.
     */
    private int version = 0;

    @NonNull
    protected abstract V createBinding(ViewGroup parent);
    protected abstract void bindItem(V binding, T item);

    protected abstract boolean areItemsTheSame(T oldItem, T newItem);
    protected abstract boolean areContentsTheSame(T oldItem, T newItem);

    /**
     * Uses the item's equals; returns -1 when there is no list.
     */
    public int indexOfItem(T item){
        if(items != null)
            return items.indexOf(item);
        return -1;
    }

    public final DataBindingViewHolder<V> createBindingHolder(ViewGroup parent, int viewType) {
        V binding = createBinding(parent);
        return new DataBindingViewHolder<V>(binding);
    }

    /**
     * Replaces the list at once and, by raising version, cancels any diff still running.
     */
    public void setItems(List<T> items){
        this.version++;
        this.items =items;
        notifyDataSetChanged();
    }

    @SuppressLint("StaticFieldLeak")
    @MainThread
    public void submitList(final List<T> newItems){
        version++;
        // With no old list there is nothing to diff, so the new list is shown with a full refresh.
        // Null to null changes nothing but still raises version.
        if(items == null ){
            if(newItems == null)return;
            this.items = newItems;
            notifyDataSetChanged();
        }else if(newItems == null){
            int size = items.size();
            this.items = null;
            notifyItemRangeRemoved(0,size);
        }else{
            // 记录本次请求的版本，过期的差异结果将被丢弃
            final int requestVersion = version;
            // Captured so the background diff compares against the list as it was at request time.
            // Both lists are read off the main thread and should not change until the result is
            // published.
            final List<T> oldItems = items;
            // THREAD_POOL_EXECUTOR lets several diffs run at once instead of one after another;
            // the version check then keeps only the latest.
            new AsyncTask<Void, Void, DiffUtil.DiffResult>() {
                @Override
                protected DiffUtil.DiffResult doInBackground(Void[] unused) {
                    return DiffUtil.calculateDiff(new DiffUtil.Callback(){

                        @Override
                        public int getOldListSize() {
                            return oldItems.size();
                        }

                        @Override
                        public int getNewListSize() {
                            return newItems.size();
                        }

                        @Override
                        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                            T oldItem = oldItems.get(oldItemPosition);
                            T newItem = newItems.get(newItemPosition);
                            return BaseDiffAdapter.this.areItemsTheSame(oldItem, newItem);
                        }

                        @Override
                        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                            T oldItem = oldItems.get(oldItemPosition);
                            T newItem = newItems.get(newItemPosition);
                            return BaseDiffAdapter.this.areContentsTheSame(oldItem, newItem);
                        }
                    });
                }

                // Runs on the main thread, where the adapter may be notified.
                protected void onPostExecute(DiffUtil.DiffResult diffResult) {
                    publishDiff(diffResult);
                }

                private void publishDiff(DiffUtil.DiffResult diffResult){
                    if(requestVersion != version){
                        return;
                    }
                    // items is switched just before dispatch, so callbacks triggered by the
                    // dispatch see the new list.
                    items = newItems;
                    diffResult.dispatchUpdatesTo(BaseDiffAdapter.this);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((DataBindingViewHolder)holder, position);
    }

    /**
     * executePendingBindings applies the bound values now rather than on the next frame, so the
     * row is measured with its real content.
     */
    public final void bindViewHolder(DataBindingViewHolder<V> holder, int position) {
        bindItem(holder.binding,items.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
