/*
 * Drives a second native ad card with the same flow as the main-wall card. On resume it loads the
 * ad after 300 ms when isVip is false and delayShow is true, and otherwise calls refreshAdState.
 * Data emissions refresh only for VIP users. Load failures go to onAdLoadFailed. On destroy the
 * callback is cleared before the predicate, then the superclass tears down.
 */
package net.gardadex.weather.forecast.accu.ui.main.cards;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LiveData;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;

import com.litetools.ad.view.NativeView;

import net.gardadex.weather.forecast.accu.databinding.AdWall2Binding;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.rxbus.RxBus;
import net.gardadex.weather.forecast.accu.rxbus.event.LoadState;
import net.gardadex.weather.forecast.accu.ui.common.LifecycleBindingViewHolder;
import net.gardadex.weather.forecast.accu.util.AppHandler;

public class AdWall2Holder extends LifecycleBindingViewHolder<AdWall2Binding> {

    private static final String TAG = "AdWall2Holder--->call:  %s";

    private boolean delayShow = true;

    public AdWall2Holder(LiveData<Integer> data, AdWall2Binding binding) {
        super(binding);

        // Observing with the holder as owner stops deliveries once it is destroyed.
        data.observe(this, this::onDataChanged);

        // The predicate answers true only in RESUMED, so the native view can check the holder's
        // state itself.
        binding.nativeView.setPredicate(this::isResumed);

        binding.nativeView.setCallback(new NativeView.Callback() {
            @Override
            public void onLoadFailed() {
                AdWall2Holder.this.onAdLoadFailed();
            }

        });

        // setFlags leaves only the underline flag set, so anti-aliasing is restored on the next
        // line.
        binding.btnRemoveAdHolder.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.btnRemoveAdHolder.getPaint().setAntiAlias(true);
        binding.btnRemoveAdHolder.setOnClickListener(AdWall2Holder::onAdClicked);

        // Replaces the initial true; from here on the rated setting alone decides whether resume
        // loads the ad.
        delayShow = AppSettings.isRated(itemView.getContext());
    }

    private static void onAdClicked(View view) {
        // Only publishes LoadState(0) on the RxBus; the holder does nothing else on a click.
        RxBus.getInstance().post(new LoadState(0));
    }

    private void onDataChanged(@NonNull Integer type) {
        if (AppSettings.isVip(itemView.getContext())) {
            refreshAdState();
        }
    }

    private boolean isResumed() {
        return getCurrentState() == Lifecycle.State.RESUMED;
    }

    @Override
    protected void destroyLifecycle() {
        // Swallowing exceptions here guarantees the superclass teardown on the following lines is
        // reached.
        try {
            binding.nativeView.setCallback(null);
            binding.nativeView.setPredicate(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.destroyLifecycle();
    }

    @Override
    public void resumeLifecycle() {
        super.resumeLifecycle();
        if (!AppSettings.isVip(itemView.getContext()) && delayShow) {
            // The loadAd reference captures the current native view; the call itself runs 300 ms
            // later.
            AppHandler.postDelayed(binding.nativeView::loadAd, 300L);
        } else {
            refreshAdState();
        }
    }

    @Override
    public void pauseLifecycle() {
        super.pauseLifecycle();
    }
}
