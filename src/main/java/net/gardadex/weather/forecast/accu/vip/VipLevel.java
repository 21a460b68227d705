/*
 * Int constants 0, 1 and 2 used to tag vipType fields on theme models.
 */
package net.gardadex.weather.forecast.accu.vip;

public @interface VipLevel {
    int NORMAL = 0;
    int VIP = 1;
    int SVIP = 2;
}
