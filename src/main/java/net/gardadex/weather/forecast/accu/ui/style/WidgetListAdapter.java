/*
 * RecyclerView adapter that shows widget theme previews. Each row's background is a downscaled
 * copy of the device wallpaper, and the theme icon is drawn over it with Glide. The wallpaper is
 * read once, in the constructor, and shared by every row. Rows fall back to the primary dark color
 * when no wallpaper bitmap is available. Clicks pass the row's current ThemeEntry to the listener.
 */
package net.gardadex.weather.forecast.accu.ui.style;

import android.app.WallpaperManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.WidgetItemBinding;
import net.gardadex.weather.forecast.accu.model.ThemeEntry;
import net.gardadex.weather.forecast.accu.ui.common.BaseDiffAdapter;
import net.gardadex.weather.forecast.accu.ui.common.ItemClickListener;

public class WidgetListAdapter extends BaseDiffAdapter {

    private final ItemClickListener<ThemeEntry> listener;
    private Bitmap wallpaper;

    public WidgetListAdapter(ItemClickListener<ThemeEntry> listener) {
        this.listener = listener;
        // Read once here and never refreshed, so a wallpaper change while the adapter lives is not
        // shown.
        wallpaper = loadWallpaper();
    }

    /**
     * Returns null when there is no wallpaper drawable, when the drawable is not a BitmapDrawable
     * (the cast throws and the Exception branch catches it), when reading the wallpaper fails, or
     * on OutOfMemoryError.
     */
    private Bitmap loadWallpaper(){
        Bitmap wallpaper = null;

        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(App.getInstance());
            Drawable wallpaperDrawable = wallpaperManager.getDrawable();
            if(wallpaperDrawable != null){
                Bitmap originBitmap = ((BitmapDrawable)wallpaperDrawable).getBitmap();
                // Scales to 256 px wide and keeps the aspect ratio, multiplying before dividing so
                // integer division loses little. For example, 1080x1920 gives a height of
                // 256*1920/1080 = 455.
                wallpaper = Bitmap.createScaledBitmap(originBitmap, 256, 256 * originBitmap.getHeight() / originBitmap.getWidth(), true);
            }
        }catch (OutOfMemoryError e){
            // The error is swallowed, and the method returns null, so rows use the plain color
            // background.
            System.gc();
        }catch (Exception e){
            e.printStackTrace();
        }

        return wallpaper;

    }
    /**
     * Reads the entry from the binding at click time, so a recycled row reports its current item.
     * Clicks without a listener or without a bound item are ignored.
     */
    private void onItemClick(WidgetItemBinding itemBinding, View view){
        ThemeEntry data = itemBinding.getItem();

        if(listener != null && data != null){
            listener.onItemClicked(data);
        }
    }

    @NonNull
    protected WidgetItemBinding inflateBinding(ViewGroup parent) {
        WidgetItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext
                ()), R.layout.item_widget, parent, false);
        binding.getRoot().setOnClickListener(view -> onItemClick(binding, view));
        return binding;
    }

    @Override
    protected boolean areItemsTheSame(Object oldItem, Object newItem) {
        return isSameItem((ThemeEntry) oldItem, (ThemeEntry) newItem);
    }

    @Override
    protected boolean areContentsTheSame(Object oldItem, Object newItem) {
        return isSameContents((ThemeEntry) oldItem, (ThemeEntry) newItem);
    }

    /**
     * Always false, as is isSameItem, so the diff treats every submitted item as new.
     */
    protected boolean isSameContents(ThemeEntry oldItem, ThemeEntry newItem) {
        return false;
    }

    protected boolean isSameItem(ThemeEntry oldItem, ThemeEntry newItem) {
        return false;
    }

    @Override
    protected void bindItem(ViewDataBinding viewDataBinding, Object o) {
        bindWidget((WidgetItemBinding) viewDataBinding, (ThemeEntry) o);
    }

    @Override
    @NonNull
    protected ViewDataBinding createBinding(ViewGroup parent) {
        return inflateBinding(parent);
    }

    protected void bindWidget(WidgetItemBinding binding, ThemeEntry item){
        binding.setItem(item);

        // The recycled check avoids drawing a bitmap whose pixels were released. Either branch
        // replaces the previous row's background.
        if(wallpaper != null && !wallpaper.isRecycled()) {
            // A new drawable wraps the one shared bitmap on each bind, so the bitmap itself is not
            // copied per row.
            binding.previewImage.setBackgroundDrawable(new BitmapDrawable(wallpaper));
        }else {
            binding.previewImage.setBackgroundColor(ContextCompat.getColor(binding.getRoot()
                    .getContext(), R.color.colorPrimaryDark));
        }
        // The icon is loaded as the image content and sits on top of the wallpaper or color set as
        // the background.
        Glide.with(binding.getRoot()).load(item.iconRes)
                .into(binding.previewImage);
        // The source tag is hidden on every bind.
        binding.sourceTagImage.setVisibility(View.GONE);
    }
}
