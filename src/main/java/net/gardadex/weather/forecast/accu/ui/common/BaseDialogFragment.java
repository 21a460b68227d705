/*
 * Abstract AppCompatDialogFragment base. Its one override, onViewCreated, only calls the
 * superclass, so subclasses act as a plain AppCompatDialogFragment.
 */
package net.gardadex.weather.forecast.accu.ui.common;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.View;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }


}
