/*
 * Callback that gets the item behind a clicked row.
 */
package net.gardadex.weather.forecast.accu.ui.common;

public interface ItemClickListener<T> {
    void onItemClicked(T item);
}
