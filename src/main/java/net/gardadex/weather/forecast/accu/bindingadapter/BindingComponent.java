/*
 * Gives data binding one FragmentBindingAdapters instance tied to the fragment passed in, so
 * layouts inflated with this component load images against that fragment.
 */
package net.gardadex.weather.forecast.accu.bindingadapter;

import android.databinding.DataBindingComponent;
import android.support.v4.app.Fragment;

public class BindingComponent implements DataBindingComponent {

    private final FragmentBindingAdapters fragmentBindingAdapters;

    public BindingComponent(Fragment fragment) {
        this.fragmentBindingAdapters = new FragmentBindingAdapters(fragment);
    }

    @Override
    public FragmentBindingAdapters getFragmentBindingAdapters() {
        return fragmentBindingAdapters;
    }
}
