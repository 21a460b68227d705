/*
 * Splash fragment that ends according to RefreshEvent messages from RxBus and reports the end once
 * to an OnSplashEndListener. Event types 0 and 1 start a single 3-second timer, and type 2
 * schedules a finish one second later. Whichever path fires first calls the listener, and the
 * other then does nothing. The subscription is composed with Live.of(this), and onDestroy clears
 * the listener and disposes the timer.
 */
package net.gardadex.weather.forecast.accu.ui.main;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.SplashBinding;
import net.gardadex.weather.forecast.accu.util.AppHandler;
import net.gardadex.weather.forecast.accu.util.BindingHolder;
import net.gardadex.weather.forecast.accu.rxbus.RxBus;
import net.gardadex.weather.forecast.accu.rxbus.event.RefreshEvent;
import net.gardadex.weather.forecast.accu.rx.transformer.EmptyOnErrorFunction;
import net.gardadex.weather.forecast.accu.rx.util.Live;
import net.gardadex.weather.forecast.accu.ui.common.BaseFragment;
import net.gardadex.weather.forecast.accu.ui.common.Checkable;

public class SplashFragment extends BaseFragment implements Checkable {
    public interface OnSplashEndListener {
        void onSplashEnd();
    }

    /**
     * Non-null once the timer has been started, and startTimer uses it as its own guard.
     */
    private Disposable timerDisposable;
    /**
     * The timerStarted and finishScheduled flags make each event path act at most once however
     * many events arrive, while splashEnded guards the listener call itself.
     */
    private boolean timerStarted = false;
    private boolean finishScheduled = false;
    private boolean splashEnded = false;

    private void startTimer() {
        if (timerDisposable != null) {
            return;
        }
        // Timer errors go to onTimerError, which ignores them, so after a failed timer only a type
        // 2 event can end the splash.
        timerDisposable = Observable.timer(3000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onTimerElapsed, SplashFragment::onTimerError);
    }

    private void onTimerElapsed(Long l) throws Exception {
        finishSplash();
    }

    private static void onTimerError(Throwable throwable) throws Exception {

    }

    private void onStateChanged(RefreshEvent event) throws Exception {
        // Types other than 0, 1 and 2 are ignored. For example, type 0 at 0 ms followed by type 2
        // at 500 ms ends the splash at about 1500 ms. The timer firing at 3000 ms then finds
        // splashEnded set and returns.
        switch (event.type) {
            case 0:
            case 1:
                if (!timerStarted) {
                    timerStarted = true;
                    startTimer();
                }
                break;
            case 2:
                if (!finishScheduled) {
                    finishScheduled = true;
                    // This delayed call is not tied to timerDisposable and can still run after
                    // onDestroy. By then the listener has been cleared, so it reaches no caller.
                    AppHandler.postDelayed(() ->
                                    finishSplash()
                            , 1000);
                }
                break;
        }

    }

    private void finishSplash() {
        if (isDetached()) {
            return;
        }

        // Ensures onSplashEnd is delivered at most once, whichever path arrives first.
        if (splashEnded) {
            return;
        }

        splashEnded = true;

        if (listener != null) {
            listener.onSplashEnd();
        }
    }

    private void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    private OnSplashEndListener listener;

    public void setListener(OnSplashEndListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isSelectable() {
        // Always reports itself as selectable.
        return true;
    }

    @Override
    protected int getContentLayoutRes() {
        return 1000;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RxBus.getInstance().toObservable(RefreshEvent.class)
                .compose(Live.of(this))
                .compose(EmptyOnErrorFunction.getInstance())
                .subscribe(this::onStateChanged);
    }

    private BindingHolder<SplashBinding> binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SplashBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false);
        this.binding = new BindingHolder<>(this, binding);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The listener is cleared before the timer is disposed, so any finish that still runs
        // later has nothing to call.
        listener = null;
        super.onDestroy();
        disposeTimer();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
