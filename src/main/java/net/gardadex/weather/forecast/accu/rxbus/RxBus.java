/*
 * Process-wide event bus. post pushes any object into one PublishSubject, and toObservable returns
 * that stream filtered by class. Subscribers receive only events posted after they subscribe.
 * toSerialized lets several threads post without breaking the subject's ordering rules.
 */
package net.gardadex.weather.forecast.accu.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    /**
     * volatile, together with the double-checked lock below, creates exactly one instance and
     * makes it visible to other threads only once fully built.
     */
    private static volatile RxBus instance = null;
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public <T> Observable<T> toObservable(final Class<T> type) {
        return subject.ofType(type);
    }

    public void post(final Object o) {
        subject.onNext(o);
    }
}
