package net.gardadex.weather.forecast.accu.service.notification;

/**
 * Notification style identifiers, numbered from zero.
 */
public @interface NotificationStyle {
    int STYLE_ZERO = 0;
    int STYLE_ONE = 1;
    int STYLE_TWO = 2;
    int STYLE_THREE = 3;
}
