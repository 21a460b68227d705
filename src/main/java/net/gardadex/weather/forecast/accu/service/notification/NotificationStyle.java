/*
 * Integer codes 0 to 3 for the four selectable notification styles.
 */
package net.gardadex.weather.forecast.accu.service.notification;

public @interface NotificationStyle {
    int STYLE_PLAIN = 0;
    int STYLE_BLACK = 1;
    int STYLE_HOURLY_CHART = 2;
    int STYLE_COLOR = 3;
}
