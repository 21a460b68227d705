/*
 * Shared ObservableTransformer instances that choose the threads a chain runs on. Each public
 * getter returns one static lambda built in the static block, and each lambda delegates to a
 * private helper. All helpers except the main-thread one subscribe on an RxJava scheduler and then
 * observe on the Android main thread. Callers therefore get background work with results delivered
 * on the UI thread, applied through compose.
 */
package net.gardadex.weather.forecast.accu.rxbus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ObservableSchedulers {

    /**
     * The fields use raw types so one instance can serve any T. The getters hand them out as
     * ObservableTransformer<T, T> through an unchecked generic return.
     */
    private static final ObservableTransformer observeOnMainTransformer;
    private static final ObservableTransformer subscribeOnSingleTransformer;
    private static final ObservableTransformer subscribeOnIoTransformer;
    private static final ObservableTransformer subscribeOnComputationTransformer;
    private static final ObservableTransformer subscribeOnNewThreadTransformer;

    static {
        observeOnMainTransformer = observable -> observeOnMainObservable(observable);
        subscribeOnSingleTransformer = observable -> subscribeOnSingleObservable(observable);
        subscribeOnIoTransformer = observable -> subscribeOnIoObservable(observable);
        subscribeOnComputationTransformer = observable -> subscribeOnComputationObservable(observable);

        subscribeOnNewThreadTransformer = observable -> subscribeOnNewThreadObservable(observable);
    }

    private static ObservableSource observeOnMainObservable(Observable observable) {
        // Only moves downstream delivery to the main thread. The source still runs on whatever
        // thread subscribes.
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> observeOnMainObservableTransformer() {
        return observeOnMainTransformer;
    }

    private static ObservableSource subscribeOnSingleObservable(Observable observable) {
        // subscribeOn decides where the source runs, and the observeOn after it moves emissions to
        // the main thread. The single scheduler has one shared thread, so all work sent through it
        // runs one task at a time, in order.
        return observable.subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> subscribeOnSingleObservableTransformer() {
        return subscribeOnSingleTransformer;
    }

    private static ObservableSource subscribeOnNewThreadObservable(Observable observable) {
        // newThread starts a fresh thread for each subscription.
        return observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> subscribeOnIoObservableTransformer() {
        return subscribeOnIoTransformer;
    }

    private static ObservableSource subscribeOnIoObservable(Observable observable) {
        // The io scheduler grows its thread pool as needed, which suits blocking calls.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> subscribeOnComputationObservableTransformer() {
        return subscribeOnComputationTransformer;
    }

    private static ObservableSource subscribeOnComputationObservable(Observable observable) {
        // The computation scheduler is sized to the number of CPU cores and suits CPU-bound work.
        return observable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> subscribeOnNewThreadObservableTransformer() {
        return subscribeOnNewThreadTransformer;
    }
}
