/*
 * Forwards a RadioGroup check change, together with the position fixed at construction, to a
 * callback. One callback can then serve many rows, each with its own listener instance.
 */
package net.gardadex.weather.forecast.accu.listener;

import android.widget.RadioGroup;

public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final CheckedChangeCallback callback;
    final int position;

    public CheckedChangeListener(CheckedChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        callback.onItemChecked(position, radioGroup, id);
    }

    public interface CheckedChangeCallback {
        void onItemChecked(int position, RadioGroup radioGroup, int id);
    }
}
