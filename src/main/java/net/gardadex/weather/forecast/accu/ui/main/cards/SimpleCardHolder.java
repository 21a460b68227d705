/*
 * Wraps a plain view as a lifecycle-aware holder with no binding or data of its own.
 */
package net.gardadex.weather.forecast.accu.ui.main.cards;

import android.view.View;

import net.gardadex.weather.forecast.accu.ui.common.LifecycleViewHolder;

public class SimpleCardHolder extends LifecycleViewHolder {

    public SimpleCardHolder(View v) {
        super(v);
    }

}
