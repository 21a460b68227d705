/*
 * Fragment type with no members; all of its behaviour comes from BaseFragment.
 */
package net.gardadex.weather.forecast.accu.ui.indices;

import net.gardadex.weather.forecast.accu.ui.common.BaseFragment;

public class IndicesForecastFragment extends BaseFragment {
}
