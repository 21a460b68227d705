/*
 * Shows an animated radar GIF in the card with Glide and opens the radar screen for the current
 * location when the card is tapped. The image address is built by Base64-decoding a fixed string
 * and then URL-decoding the result as UTF-8. A fixed drawable is shown while the image loads and
 * if loading fails.
 */
package net.gardadex.weather.forecast.accu.ui.main.cards;

import android.arch.lifecycle.LiveData;
import android.util.Base64;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.litetools.ad.manager.AdManager;
import com.wm.weather.accuapi.location.LocationModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.HolderRadarMapBinding;
import net.gardadex.weather.forecast.accu.ui.common.LifecycleViewHolder;
import net.gardadex.weather.forecast.accu.ui.radar.WeatherRadarActivity;

public class RadarCard extends LifecycleViewHolder {
    public RadarCard(HolderRadarMapBinding binding, LiveData<LocationModel> locationData) {
        super(binding.getRoot());
        // Keeps its initial value if URL decoding throws.
        String decodedText = "";
        try {
            // The Base64 bytes become a String in the platform default charset before URL
            // decoding.
            decodedText = URLDecoder.decode(new String(Base64.decode("aHR0cCUzQS8vaW1nY2RuLmZvdG9hYmxlLm5ldC93ZWF0aGVyL3JhZGFyLmdpZg==", Base64.DEFAULT)),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The image address can be replaced through the radar.map.base property.
        decodedText = System.getProperty("radar.map.base", decodedText);
        // The placeholder and error drawable are the same, so a failed load looks like a load
        // still in progress.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.radar_00000)
                .error(R.drawable.radar_00000)
                .centerCrop();
        binding.getRoot().setOnClickListener(v -> openRadar(binding,locationData,v));
        Glide.with(binding.getRoot().getContext())
                .asGif()
                .apply(options)
                .load(decodedText)
                .into(binding.radarMapImage);
    }

    /**
     * Reads the location when the card is clicked, passing whatever the LiveData holds then, which
     * may be null. The ad manager is told of an in-app jump before the activity starts, and any
     * failure is printed and swallowed.
     */
    private static void openRadar(HolderRadarMapBinding binding,LiveData<LocationModel> locationData,View v){
        try {
            AdManager.getInstance().markInnerJump();
            WeatherRadarActivity.start(binding.getRoot().getContext(), locationData.getValue());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void resumeLifecycle() {
        super.resumeLifecycle();
    }

    @Override
    public void pauseLifecycle() {
        super.pauseLifecycle();
    }
}
