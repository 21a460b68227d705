/*
 * Immutable bus event holding a load-state code; only IDLE (0) is named here.
 */
package net.gardadex.weather.forecast.accu.rxbus.event;

public class LoadState {

    public static final int IDLE = 0;

    public final int value;

    public LoadState(int loadingState) {
        this.value = loadingState;
    }
}
