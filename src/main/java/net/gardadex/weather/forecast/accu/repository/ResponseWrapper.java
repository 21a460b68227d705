/*
 * Turns a stream into Resource values. Each item becomes a loading resource, and an error ends the
 * stream with one error resource carrying the throwable's message and null data.
 */
package net.gardadex.weather.forecast.accu.repository;

import io.reactivex.Observable;

import net.gardadex.weather.forecast.accu.model.Resource;

public class ResponseWrapper {

  static <T> Observable<Resource<T>> wrap(Observable<T> source) {
    return source
        .map(Resource::loading)
        .onErrorReturn(throwable -> Resource.error(throwable.getMessage(), null));
  }
}
