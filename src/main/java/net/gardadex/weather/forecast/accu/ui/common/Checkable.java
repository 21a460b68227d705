/*
 * Contract for an object that says whether it can be selected.
 */
package net.gardadex.weather.forecast.accu.ui.common;

public interface Checkable {

    boolean isSelectable();

}
