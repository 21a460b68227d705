package net.gardadex.weather.forecast.accu.vip;

/**
 * Always allowed.
 */
public class DefaultCondition extends Condition {

}
