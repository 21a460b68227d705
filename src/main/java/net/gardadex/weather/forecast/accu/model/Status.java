/*
 * The three states a Resource can report: success, error, loading.
 */
package net.gardadex.weather.forecast.accu.model;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
