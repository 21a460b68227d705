/*
 * Instance binding adapters that load images into ImageViews with Glide scoped to the held
 * fragment rather than to the view's context. Both adapters apply the same centre-crop options and
 * a cross-fade transition.
 */
package net.gardadex.weather.forecast.accu.bindingadapter;

import android.databinding.BindingAdapter;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class FragmentBindingAdapters {
    final Fragment fragment;

    public FragmentBindingAdapters(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hands obj to Glide unchanged, so any model Glide can load works here. No null or -1 check is
     * made before the load, unlike the static imageUrl adapter.
     */
    @BindingAdapter("fImageUrl")
    public void bindFragmentImageUrl(ImageView view, Object obj) {
        // Centre-crop fills the view and trims the overflow; the cross-fade on the next line is a
        // separate transition applied when the image arrives.
        RequestOptions opts = new RequestOptions().dontAnimate().centerCrop();
        DrawableTransitionOptions drawableTransitionOptions = new DrawableTransitionOptions().crossFade();
        Glide
                .with(fragment)
                .load(obj)
                .transition(drawableTransitionOptions)
                .apply(opts)
                .into(view);
    }

    @BindingAdapter("fAssetImage")
    public void bindFragmentAssetImage(ImageView view, String asset) {
        RequestOptions opts = new RequestOptions().dontAnimate().centerCrop();
        DrawableTransitionOptions drawableTransitionOptions = new DrawableTransitionOptions().crossFade();
        Glide
                .with(fragment)
                .load("file:///android_asset/" + asset)
                .transition(drawableTransitionOptions)
                .apply(opts)
                .into(view);
    }
}
