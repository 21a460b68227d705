/*
 * A ViewModel with one Disposable field whose onCleared override only calls the base
 * implementation.
 */
package net.gardadex.weather.forecast.accu.ui.setting;

import android.arch.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;

public class LocationSelectViewModel extends ViewModel {
    private Disposable disposable;

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
