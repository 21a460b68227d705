/*
 * Groups two int constants, FIRST = 1 and SECOND = 2, under one annotation type.
 */
package net.gardadex.weather.forecast.accu.model;

public @interface ThemeKind {
    int FIRST = 1;
    int SECOND = 2;
}
