/*
 * Describes one theme list entry with title, subtitle, icon drawable, sort order, VipLevel value,
 * tag and a target class.
 */
package net.gardadex.weather.forecast.accu.model;

import android.support.annotation.DrawableRes;

import net.gardadex.weather.forecast.accu.vip.VipLevel;

public class ThemeEntry {
    public final int id;
    public final String title;
    public final String subtitle;
    @DrawableRes
    public final int iconRes;
    public final int order;
    @VipLevel
    public final int vipType;
    public final String tag;
    public Class targetClass;

    /**
     * Argument order differs from field order: order comes before iconRes, and subtitle comes
     * after it.
     */
    public ThemeEntry(int id, String title, int order, int iconRes, String subtitle, int vipType, String tag, Class targetClass) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.order = order;
        this.vipType = vipType;
        this.tag = tag;
        this.targetClass = targetClass;
    }
}
