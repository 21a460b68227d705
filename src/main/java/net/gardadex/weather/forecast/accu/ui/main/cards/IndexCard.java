/*
 * Shows an outdoor index as a rounded level, its category, a level description and an arc that
 * fills toward the level. The item views stay hidden until the first SUCCESS from the LiveData
 * passed in. That update shows them and fills the fields; other statuses change nothing. The arc
 * animation runs only for the first SUCCESS.
 */
package net.gardadex.weather.forecast.accu.ui.main.cards;

import android.animation.ObjectAnimator;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.wm.weather.accuapi.indices.IndicesModel;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.HolderOutdoorBinding;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.ui.common.LifecycleViewHolder;

public class IndexCard extends LifecycleViewHolder {
    /**
     * Cleared after the first animation so later updates set the text without replaying the arc.
     */
    private boolean animate = true;
    private HolderOutdoorBinding binding;

    public IndexCard(LiveData<Resource<IndicesModel>> data,
            HolderOutdoorBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        hideItemViews();
        data.observe(this, this::onIndexChanged);
    }

    /**
     * Rounds the level and maps the pairs 1–2, 3–4, 5–6, 7–8 and 9–10 to five description strings.
     * Any other value, such as 0 or 11, falls back to the 1–2 text. Example: 6.4 rounds to 6 and
     * picks the 5–6 text.
     */
    @StringRes
    private int getLevelTextRes(float level) {
        try {
            int i = Math.round(level);
            switch (i) {
                case 1:
                case 2:
                    return R.string.gorun_forecast_1_2;
                case 3:
                case 4:
                    return R.string.gorun_forecast_3_4;
                case 5:
                case 6:
                    return R.string.gorun_forecast_5_6;
                case 7:
                case 8:
                    return R.string.gorun_forecast_7_8;
                case 9:
                case 10:
                    return R.string.gorun_forecast_9_10;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return R.string.gorun_forecast_1_2;
    }


    private void showIndex(IndicesModel index) {

        // set level - 1~10
        int level = Math.round(index.getValue());

        binding.valueText.setText(String.valueOf(level));
        binding.descriptionText.setText(index.getCategory());
        binding.descriptionDetailText.setText(getLevelTextRes(level));

        // animate - only the first time data is shown
        if (animate) {
            // Progress goes from 0 to ten times the level, e.g. level 7 ends at 70, over 2 s after
            // a 300 ms delay. "Progress" names the setter the animator calls on the arc view.
            ObjectAnimator animator = ObjectAnimator.ofInt(binding.arcProgress, "Progress", 0, 10 * level);
            animator.setDuration(2000);
            animator.setStartDelay(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            animate = false;
        }
    }

    /**
     * A SUCCESS resource must carry data, since showIndex reads it directly; every other status is
     * ignored and the views stay as they were.
     */
    private void onIndexChanged(@NonNull Resource<IndicesModel> iResource) {
        switch (iResource.status) {
            case SUCCESS:
                showItemViews();
                showIndex(iResource.data);
                break;
        }
    }
}
