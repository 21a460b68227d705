/*
 * RecyclerView adapter over BaseDiffAdapter that shows notification theme models. createBinding
 * inflates item_notification_theme and attaches a click handler to the row. bindItem casts each
 * item and fills the row: it sets the model, loads the preview image with Glide and shows a
 * selected flag when the theme id matches the one saved in AppSettings. Clicks go to the listener
 * with whatever model the row holds at that moment.
 */
package net.gardadex.weather.forecast.accu.ui.style;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.ItemNotificationThemeBinding;
import net.gardadex.weather.forecast.accu.model.NotificationThemeModel;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.ui.common.BaseDiffAdapter;
import net.gardadex.weather.forecast.accu.ui.common.ItemClickListener;

public class NotificationThemeAdapter extends BaseDiffAdapter {

    private final ItemClickListener<NotificationThemeModel> listener;

    public NotificationThemeAdapter(ItemClickListener<NotificationThemeModel> listener) {
        this.listener = listener;
    }

    /**
     * The model is read from the binding at click time rather than captured at inflate time, so a
     * recycled row reports the item it was last bound to. The click is dropped when no listener
     * was passed in or nothing has been bound yet.
     */
    private void onItemClick(ItemNotificationThemeBinding itemBinding, View view){
        NotificationThemeModel data = itemBinding.getNotificationTheme();

        if(listener != null && data != null){
            listener.onItemClicked(data);
        }
    }

    @NonNull
    protected ItemNotificationThemeBinding inflateBinding(ViewGroup parent) {
        // attachToParent is false because RecyclerView adds the returned view to the parent
        // itself.
        ItemNotificationThemeBinding binding = DataBindingUtil.inflate(LayoutInflater.from
                (parent.getContext()), R.layout.item_notification_theme, parent, false);
        binding.getRoot().setOnClickListener(view -> onItemClick(binding, view));
        return binding;
    }

    @Override
    protected boolean areItemsTheSame(Object oldItem, Object newItem) {
        return isSameItem((NotificationThemeModel) oldItem, (NotificationThemeModel) newItem);
    }

    @Override
    protected boolean areContentsTheSame(Object oldItem, Object newItem) {
        return isSameContents((NotificationThemeModel) oldItem, (NotificationThemeModel) newItem);
    }

    /**
     * Always false, like isSameItem below, so no old item is ever treated as unchanged.
     */
    protected boolean isSameContents(NotificationThemeModel oldItem, NotificationThemeModel newItem) {
        return false;
    }

    /**
     * Always false, so the diff never pairs an old item with a new one, and each submitted list is
     * handled as removals plus insertions.
     */
    protected boolean isSameItem(NotificationThemeModel oldItem, NotificationThemeModel newItem) {
        return false;
    }

    @Override
    protected void bindItem(ViewDataBinding viewDataBinding, Object o) {
        bindView((ItemNotificationThemeBinding) viewDataBinding, (NotificationThemeModel) o);
    }

    @Override
    @NonNull
    protected ViewDataBinding createBinding(ViewGroup parent) {
        return inflateBinding(parent);
    }

    protected void bindView(ItemNotificationThemeBinding binding, NotificationThemeModel item){
        binding.setNotificationTheme(item);

        // The widget_default placeholder fills the image while the preview loads.
        Glide.with(binding.getRoot()).load(item.preview)
                .apply(RequestOptions.placeholderOf(R.drawable.widget_default))
                .into(binding.imgTheme);

        // The saved theme is read from AppSettings on every bind. Both branches set visibility
        // because rows are recycled: without the GONE branch, a row that once showed the selected
        // theme would keep its flag after being rebound to another theme.
        if(AppSettings.getNotificationTheme(binding.getRoot().getContext()) == item.id){
            binding.imgSelectedFlag.setVisibility(View.VISIBLE);
        }else {
            binding.imgSelectedFlag.setVisibility(View.GONE);
        }
    }
}
