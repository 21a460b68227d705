package net.gardadex.weather.forecast.accu.model;

/**
 * Pairs an immutable name with an on/off value in one object.
 */
public class LabeledFlag {
    public final String name;
    public final boolean enabled;

    public LabeledFlag(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
