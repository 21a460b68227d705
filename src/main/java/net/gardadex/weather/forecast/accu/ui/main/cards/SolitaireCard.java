/*
 * Builds a lifecycle-aware holder around a HolderRecItemBinding root and hides its item views as
 * soon as it is constructed; it binds no data.
 */
package net.gardadex.weather.forecast.accu.ui.main.cards;

import net.gardadex.weather.forecast.accu.databinding.HolderRecItemBinding;
import net.gardadex.weather.forecast.accu.ui.common.LifecycleViewHolder;

public class SolitaireCard extends LifecycleViewHolder {

    private final String packageName = "com.litegames.solitaire";
    public SolitaireCard(HolderRecItemBinding binding){
        super(binding.getRoot());
        itemView.getContext();
        hideItemViews();
    }


}
