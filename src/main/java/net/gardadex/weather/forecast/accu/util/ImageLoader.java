/*
 * Single entry point for image requests; Glide.with ties each request manager to the given view's
 * lifecycle.
 */
package net.gardadex.weather.forecast.accu.util;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point for image loading.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
