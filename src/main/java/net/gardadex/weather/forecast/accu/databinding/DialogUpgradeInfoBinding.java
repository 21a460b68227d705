/*
 * Abstract binding for the dialog_upgrade_info layout, exposing eight views as fields and a
 * bindable listener for the dialog's actions. The inflate and bind overloads all resolve to
 * DataBindingUtil with R.layout.dialog_upgrade_info, using the default component when none is
 * passed. setInfoCallback is defined by the implementing binding; getInfoCallback only returns the
 * protected field that the setter writes.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.ui.main.UpgradeInfoDialog;

public abstract class DialogUpgradeInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgBottom;

  @NonNull
  public final ImageView bgTop;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LinearLayout firstTextLayout;

  @NonNull
  public final LinearLayout secondTextLayout;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * The implementation reads this on every click; while it is null, clicks on the button and the
   * close image do nothing.
   */
  @Bindable
  protected UpgradeInfoDialog.UpgradeActionListener infoCallback;

  /**
   * The parameter order differs from the layout's array order. The implementation passes
   * bindings[5], [4], [2], [1], [6], [7], [8], [3] to line them up, so any change to this list
   * must be matched there.
   */
  protected DialogUpgradeInfoBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView bgBottom, ImageView bgTop, Button button,
      ImageView closeImage, ImageView titleImage, LinearLayout firstTextLayout,
      LinearLayout secondTextLayout, RelativeLayout topLayout) {
    super(bindingComponent, root, localFieldCount);
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.button = button;
    this.closeImage = closeImage;
    this.titleImage = titleImage;
    this.firstTextLayout = firstTextLayout;
    this.secondTextLayout = secondTextLayout;
    this.topLayout = topLayout;
  }

  @NonNull
  public static DialogUpgradeInfoBinding inflateBinding(@NonNull LayoutInflater inflater) {
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUpgradeInfoBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached with no parent, so the caller must attach the root view itself.
    return DataBindingUtil.<DialogUpgradeInfoBinding>inflate(inflater, R.layout.dialog_upgrade_info, null, false, bindingComponent);
  }

  @NonNull
  public static DialogUpgradeInfoBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; pass one explicitly through the four-argument form when instance
    // adapters are needed.
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUpgradeInfoBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Form that the other inflate overloads lead to; with attachToRoot true, the view is added to
    // root.
    return DataBindingUtil.<DialogUpgradeInfoBinding>inflate(inflater, R.layout.dialog_upgrade_info, root, attachToRoot, bindingComponent);
  }

  public static DialogUpgradeInfoBinding bindToView(@NonNull View view) {
    return bindToView(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUpgradeInfoBinding bindToView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from dialog_upgrade_info.
    return (DialogUpgradeInfoBinding)bind(bindingComponent, view, R.layout.dialog_upgrade_info);
  }

  /**
   * Abstract, so the implementation can store the listener, set its dirty bit and request a rebind
   * together.
   */
  public abstract void setInfoCallback(
      @Nullable UpgradeInfoDialog.UpgradeActionListener infoCallback);

  @Nullable
  public UpgradeInfoDialog.UpgradeActionListener getInfoCallback() {
    return infoCallback;
  }
}
