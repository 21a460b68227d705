/*
 * Base access check that allows by default; subclasses override isAllowed to deny.
 */
package net.gardadex.weather.forecast.accu.vip;

public abstract class Condition {

    public boolean isAllowed() {
        return true;
    }
}
