package net.gardadex.weather.forecast.accu.appwidget;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Classic widget sizes: 0 is 2x1, 1 is 4x1 and 2 is 4x2.
 */
@IntDef({0, 1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface WidgetTypeDef {
}
