/*
 * Abstract support Fragment marked Injectable. It lets subclasses finish the host activity or get
 * it as an AppCompatActivity, with null when the host is not one. isSelectable defaults to false
 * and getContentLayoutRes to 0.
 */
package net.gardadex.weather.forecast.accu.ui.common;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import net.gardadex.weather.forecast.accu.di.Injectable;

public abstract class BaseFragment extends Fragment implements Injectable {


    public BaseFragment(){

    }

    protected final void finishHost() {
        getActivity().finish();
    }

    protected final AppCompatActivity getHostActivity() {
        if (getActivity() instanceof AppCompatActivity) {
            return ((AppCompatActivity) getActivity());
        } else {
            return null;
        }
    }

    public boolean isSelectable(){
        return false;
    }

    protected int getContentLayoutRes() {
        return 0;
    }

}
