/*
 * Supplies the FragmentBindingAdapters instance that binding code obtains from a component.
 */
package android.databinding;

import net.gardadex.weather.forecast.accu.bindingadapter.FragmentBindingAdapters;

public interface DataBindingComponent {
    FragmentBindingAdapters getFragmentBindingAdapters();
}
