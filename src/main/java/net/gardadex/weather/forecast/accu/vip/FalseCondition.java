/*
 * Condition that denies every isAllowed check.
 */
package net.gardadex.weather.forecast.accu.vip;

public class FalseCondition extends Condition {

    @Override
    public boolean isAllowed() {
        return false;
    }
}
