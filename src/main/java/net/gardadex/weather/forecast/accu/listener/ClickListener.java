/*
 * Forwards a view click to a callback along with the position captured at construction, so a
 * shared callback can tell which item was clicked.
 */
package net.gardadex.weather.forecast.accu.listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View itemView) {
        callback.onItemClick(position,itemView);

    }

    public interface ClickCallback {
        void onItemClick(int position,View view);
    }
}
