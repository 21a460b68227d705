package net.gardadex.weather.forecast.accu.rxbus.event;

/**
 * Refresh progress of the weather page: 0 and 1 start the splash timer, 2 ends the splash.
 */
public class RefreshEvent {

    public final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
