/*
 * Static binding adapters that any layout can use: selection state, Glide image loading from a
 * model or from an asset path, and a visible/gone toggle. Unlike the fragment-scoped adapters,
 * image requests here are tied to the view's own context.
 */
package net.gardadex.weather.forecast.accu.bindingadapter;

import android.app.Activity;
import android.databinding.BindingAdapter;
import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The prefixed android:selected attribute maps straight to setSelected; bindSelected does the same
 * for the unprefixed "selected" attribute.
 */
@BindingMethods(
        @BindingMethod(type = View.class,
                attribute = "android:selected", method = "setSelected"))
public class ViewBindingAdapters {

    @BindingAdapter("selected")
    public static void bindSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter("imageUrl")
    public static void bindImageUrl(ImageView view, Object obj) {
        // Skips loading for null and for the Integer -1, so a model without an image leaves
        // whatever the view already shows.
        if (obj == null || (obj instanceof Integer && ((Integer)obj == -1))) {
            return;
        }
        // Glide refuses to start a load for a destroyed Activity, so the load is skipped then.
        // Only a context that is itself an Activity is caught by this check.
        if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isDestroyed()) {
            return;
        }
        RequestOptions opts = new RequestOptions().dontAnimate().centerCrop();
        DrawableTransitionOptions drawableTransitionOptions = new DrawableTransitionOptions().crossFade();
        Glide
                .with(view.getContext())
                .load(obj)
                .transition(drawableTransitionOptions)
                .apply(opts)
                .into(view);
    }

    @BindingAdapter("assetImage")
    public static void bindAssetImage(ImageView view, String asset) {
        RequestOptions opts = new RequestOptions().dontAnimate().centerCrop();
        DrawableTransitionOptions drawableTransitionOptions = new DrawableTransitionOptions().crossFade();
        Glide
                .with(view.getContext())
                .load("file:///android_asset/" + asset)
                .transition(drawableTransitionOptions)
                .apply(opts)
                .into(view);
    }

    @BindingAdapter("visibleGone")
    public static void bindVisibleGone(View view, boolean visibility) {
        // false uses GONE rather than INVISIBLE, so the view also stops taking up space in the
        // layout.
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
