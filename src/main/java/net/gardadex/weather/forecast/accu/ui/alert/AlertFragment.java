/*
 * Renders one alert in stages. newInstance stores the location and alert models in fields, and
 * onCreateView inflates the layout and wraps it in a BindingHolder. onViewCreated fills the title,
 * summary and detail from the alert, and onActivityCreated writes the location line. The fragment
 * lifecycle runs these in that order, so binding is set before either filler reads it.
 */
package net.gardadex.weather.forecast.accu.ui.alert;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.location.LocationModel;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.FragmentAlertBinding;
import net.gardadex.weather.forecast.accu.util.BindingHolder;
import net.gardadex.weather.forecast.accu.util.StringUtils;
import net.gardadex.weather.forecast.accu.ui.common.BaseFragment;

public class AlertFragment extends BaseFragment {

  private BindingHolder<FragmentAlertBinding> binding;
  private AlertModel alertModel;
  private LocationModel location;

  /**
   * The models live only in these fields, not in the fragment's arguments Bundle.
   */
  public static AlertFragment newInstance(LocationModel location, AlertModel alertModel) {
    AlertFragment alertFragment = new AlertFragment();
    alertFragment.alertModel = alertModel;
    alertFragment.location = location;
    return alertFragment;
  }


  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Skipped when location is null, and unlike onViewCreated there is no exception handling around
    // this.
    if (location != null) {
      // For example, a location named Paris in the country France shows "Paris, France".
      binding.getBinding().location.setText(String.format("%s, %s", location.getLocationName(), location.getCountryName()));
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned root view itself.
    FragmentAlertBinding fragmentAlertBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_alert, container, false);
    binding = new BindingHolder<>(this, fragmentAlertBinding);
    return fragmentAlertBinding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    try {
      // Any exception in this block, including one from a null alertModel, is printed and leaves
      // the views after the failing step unset.
      binding.getBinding().alertTitle.setText(alertModel.descriptionString());
      AlertModel.AreaBean aeraBean = alertModel.getAeraBean();
      if (aeraBean != null) {
        // A summary is shown only when it is non-empty and free of the substring "Accu"; otherwise
        // alertSummary keeps its layout text.
        if (!StringUtils.isEmpty(aeraBean.getSummary()) && !aeraBean.getSummary().contains("Accu")) {
          binding.getBinding().alertSummary.setText(aeraBean.getSummary());
        }
        if (!StringUtils.isEmpty(aeraBean.getDetail())) {
          binding.getBinding().alertDesc.setText(StringUtils.toDisplayText(aeraBean.getDetail()));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
