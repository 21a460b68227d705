/*
 * Flowable counterpart of ObservableSchedulers. It holds one static FlowableTransformer per
 * scheduler, created in the static block and handed out by generic getters. Every transformer
 * except observeOnMain subscribes on a background scheduler and then observes on the Android main
 * thread. Callers apply them with compose.
 */
package net.gardadex.weather.forecast.accu.rxbus;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class SchedulerTransformers {

    /**
     * The fields use raw types so one instance serves any T. The getters cast them unchecked to
     * FlowableTransformer<T, T>.
     */
    private static final FlowableTransformer observeOnMain;
    private static final FlowableTransformer subscribeOnSingleObserveMain;
    private static final FlowableTransformer subscribeOnIoObserveMain;
    private static final FlowableTransformer subscribeOnComputationObserveMain;
    private static final FlowableTransformer subscribeOnNewThreadObserveMain;

    static {
        observeOnMain = flowable -> observeOnMainFlowable(flowable);
        subscribeOnSingleObserveMain = flowable -> subscribeOnSingleFlowable(flowable);

        subscribeOnIoObserveMain = flowable -> subscribeOnIoFlowable(flowable);

        subscribeOnComputationObserveMain = flowable -> subscribeOnComputationFlowable(flowable);

        subscribeOnNewThreadObserveMain = flowable -> subscribeOnNewThreadFlowable(flowable);
    }

    public static <T> FlowableTransformer<T, T> observeOnMainTransformer() {
        return observeOnMain;
    }

    private static Publisher observeOnMainFlowable(Flowable flowable) {
        // Only changes the thread that delivers items. Upstream still runs on the subscribing
        // thread, and observeOn requests items in batches of RxJava's default buffer size.
        return flowable.observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> subscribeOnSingleTransformer() {
        return subscribeOnSingleObserveMain;
    }

    private static Publisher subscribeOnSingleFlowable(Flowable flowable) {
        // subscribeOn sets where the publisher runs. The single scheduler runs all its work in
        // order on one shared thread. Results then move to the main thread.
        return flowable.subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> subscribeOnIoTransformer() {
        return subscribeOnIoObserveMain;
    }

    private static Publisher subscribeOnNewThreadFlowable(Flowable flowable) {
        // A new thread is started for each subscription.
        return flowable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> subscribeOnComputationTransformer() {
        return subscribeOnComputationObserveMain;
    }

    private static Publisher subscribeOnIoFlowable(Flowable flowable) {
        // The io scheduler's pool grows for blocking work.
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> subscribeOnNewThreadTransformer() {
        return subscribeOnNewThreadObserveMain;
    }

    private static Publisher subscribeOnComputationFlowable(Flowable flowable) {
        // The computation scheduler is bounded by the number of CPU cores.
        return flowable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
