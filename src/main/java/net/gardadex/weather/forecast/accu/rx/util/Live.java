package net.gardadex.weather.forecast.accu.rx.util;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Looper;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * An Observable Transformer bound to the given {@link LifecycleOwner LifecycleOwner}
 * that relays changes only while the given {@link LifecycleOwner <code>lifecycle</code>} is
 * in an <b>active</b> state (at least STARTED).
 *
 * <em>Be sure to observe this <code>Live</code> transformer on the main thread.</em>
 *
 * @param <T> Type of the value to be observed
 * @see LifecycleOwner
 * @see LifecycleObserver
 */
public final class Live<T> implements LifecycleObserver, ObservableTransformer<T, T> {

    private T value;
    private final PublishSubject<T> subject = PublishSubject.create();
    private final LifecycleOwner lifecycle;

    private boolean active;
    private Disposable disposable;

    /**
     * Counters of received and dispatched values, so only newer values get dispatched.
     */
    private int version = -1;
    /**
     * Both start at -1, and a value is dispatched only when version exceeds lastVersion. E.g.
     * three values arriving while stopped raise version to 2. On start, lastVersion jumps from -1
     * to 2 and only the third value is emitted.
     */
    private int lastVersion = -1;

    private Live(LifecycleOwner owner) {
        this.lifecycle = owner;
    }

    /**
     * A factory method to create a {@link Live} transformer.
     *
     * @param owner The {@link LifecycleOwner LifecycleOwner} on
     *              which this transformer should be attached to
     * @param <T> Type of the Observable value
     * @return Instance of {@link Live}
     */
    public static <T> ObservableTransformer<T, T> of(LifecycleOwner owner) {
        return new Live<>(owner);
    }

    /**
     * True only for STARTED and RESUMED.
     */
    static boolean isAtLeastStarted(Lifecycle.State state) {
        return state.isAtLeast(Lifecycle.State.STARTED);
    }

    static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    private void checkMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException(
                "You should not use the Live Transformer at a background thread."
            );
        }
    }

    void dispatchIfActive() {
        // Dispatch trigger only when state is also active
        if (active && isAtLeastStarted(lifecycle.getLifecycle().getCurrentState())) {
            // Emit value only when it is newer than the last dispatched one.
            if (lastVersion < version) {
                // The value is marked dispatched before the disposal check, so a value skipped
                // because the source is disposed is not retried.
                lastVersion = version;

                if (disposable != null && !disposable.isDisposed()) {
                    subject.onNext(value);
                }
            }
        }
    }

    void setActive(boolean active) {
        // Repeated states are ignored, so ON_RESUME after ON_START does not dispatch again.
        if (active == this.active) {
            return;
        }

        this.active = active;
        dispatchIfActive();
    }

    /**
     * Make use of the Live from the {@link ObservableTransformer} chain.
     *
     * @see ObservableTransformer
     *
     * @param source The source that's emitting data
     * @return Observable with Live attached to it
     */
    @Override
    @MainThread
    public ObservableSource<T> apply(@NonNull Observable<T> source) {
        // Must @MainThread
        checkMainThread();

        // we don't setup anything if we're already at `DESTROYED` state
        if (lifecycle.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return Observable.empty();
        } else {
            // The observer is registered before subscribing. addObserver replays events up to the
            // current state synchronously, so active is already set if the source emits during
            // subscribe.
            lifecycle.getLifecycle().addObserver(this);

            // Subscribe to the source and relay its events through the subject
            source.subscribe(new Observer<T>() {
                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    checkMainThread();
                    Live.this.disposable = disposable;
                }

                @Override
                public void onNext(@NonNull T t) {
                    checkMainThread();
                    // These fields are unsynchronized and touched only on the main thread; a
                    // source emitting elsewhere throws here. While inactive, each value overwrites
                    // the previous one, so only the latest is kept.
                    Live.this.version++;
                    Live.this.value = t;
                    dispatchIfActive();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    checkMainThread();
                    // Terminal events are forwarded at once, whatever the lifecycle state.
                    if (!disposable.isDisposed()) {
                        subject.onError(e);
                    }
                }

                @Override
                public void onComplete() {
                    checkMainThread();
                    if (!disposable.isDisposed()) {
                        subject.onComplete();
                    }
                }
            });

            // The source is subscribed at compose time, not when the returned subject is
            // subscribed. The subject does not replay, so a dispatched value reaches only current
            // subscribers.
            return subject;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onStateChange() {
        // On DESTROYED the source subscription is cut and the observer removed, so no further
        // events arrive. Any other state sets active from the current state.
        if (lifecycle.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            // Dispose the subscription to the source
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }

            // Remove itself from lifecycle
            lifecycle.getLifecycle().removeObserver(this);
        } else {
            setActive(isAtLeastStarted(lifecycle.getLifecycle().getCurrentState()));
        }
    }
}
