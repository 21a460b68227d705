/*
 * Checks the RxJava transformers of ObservableSchedulers and SchedulerTransformers in pairs, one
 * Observable and one Flowable each. Every pipeline records the thread its source ran on, then the
 * thread after compose, joined by " then ". check settles the main looper until both strings
 * arrive, then matches each string's start and end.
 */
package net.gardadex.weather.forecast.accu.rxbus;

import android.os.Looper;

import net.gardadex.weather.forecast.accu.ui.ScreenTests;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The shared transformers: each runs the upstream on the scheduler its name gives and delivers on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class SchedulersTest {

    @Test
    public void eachTransformerSubscribesOnItsSchedulerAndDeliversOnMain() throws Exception {
        // Observe-on-main adds no subscribe scheduler, so the source runs on the thread that
        // subscribes, the test thread.
        check(Thread.currentThread().getName(), ObservableSchedulers.observeOnMainObservableTransformer(),
                SchedulerTransformers.observeOnMainTransformer());
        // The expected values are RxJava's thread name prefixes, matched with startsWith because
        // the real names end in a counter, such as RxCachedThreadScheduler-1.
        check("RxSingleScheduler", ObservableSchedulers.subscribeOnSingleObservableTransformer(),
                SchedulerTransformers.subscribeOnSingleTransformer());
        check("RxCachedThreadScheduler", ObservableSchedulers.subscribeOnIoObservableTransformer(),
                SchedulerTransformers.subscribeOnIoTransformer());
        check("RxComputationThreadPool", ObservableSchedulers.subscribeOnComputationObservableTransformer(),
                SchedulerTransformers.subscribeOnComputationTransformer());
        check("RxNewThreadScheduler", ObservableSchedulers.subscribeOnNewThreadObservableTransformer(),
                SchedulerTransformers.subscribeOnNewThreadTransformer());
    }

    private static void check(String upstreamThread, ObservableTransformer<String, String> observable,
                              FlowableTransformer<String, String> flowable) throws Exception {
        // The main thread's real name is read from the main looper rather than assumed.
        String main = Looper.getMainLooper().getThread().getName();
        List<String> seen = new ArrayList<>();
        // The map runs after compose, so its thread is the one delivery happened on.
        Observable.fromCallable(SchedulersTest::threadName).compose(observable)
                .map(upstream -> upstream + " then " + threadName()).subscribe(seen::add);
        Flowable.fromCallable(SchedulersTest::threadName).compose(flowable)
                .map(upstream -> upstream + " then " + threadName()).subscribe(seen::add);
        // Delivery is posted to the main looper, so it has to be turned until both strings are in.
        ScreenTests.settle(() -> seen.size() == 2);
        for (String threads : seen) {
            // The whole recorded string is the failure message, showing both threads.
            assertTrue(threads, threads.startsWith(upstreamThread) && threads.endsWith(" then " + main));
        }
    }

    private static String threadName() {
        return Thread.currentThread().getName();
    }
}
