/*
 * Transformer that swallows any upstream error and completes instead, so subscribers never see
 * onError. Items emitted before the error still pass through. One stateless raw instance is shared
 * across all types.
 */
package net.gardadex.weather.forecast.accu.rx.transformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class EmptyOnErrorFunction<T> implements ObservableTransformer<T ,T> {

    private static final EmptyOnErrorFunction INSTANCE = new EmptyOnErrorFunction();

    public static <T> EmptyOnErrorFunction<T> getInstance() {
        return INSTANCE;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> observable) {
        return observable.onErrorResumeNext(Observable.empty());
    }
}
