/*
 * Annotation type whose body declares four int constants, 0 through 3.
 */
package net.gardadex.weather.forecast.accu.service;

public @interface NotificationType {
    int optionZero = 0;
    int optionOne = 1;
    int optionTwo = 2;
    int optionThree = 3;
}
