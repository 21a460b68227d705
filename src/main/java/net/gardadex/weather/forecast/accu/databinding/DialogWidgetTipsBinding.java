/*
 * Gives typed handles to nine views of the dialog_widget_tips layout: four TextViews, two
 * RelativeLayouts, two ImageViews and a TextureVideoView. The static inflate and bind overloads
 * all route to DataBindingUtil with R.layout.dialog_widget_tips, and they fill in the default
 * component where none is given. DialogWidgetTipsBindingImpl maps the views out of the inflated
 * tree and passes them to the protected constructor.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.widget.TextureVideoView;

public abstract class DialogWidgetTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RelativeLayout layoutDesc1;

  @NonNull
  public final RelativeLayout layoutDesc2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView widgetText1;

  @NonNull
  public final TextView widgetText2;

  @NonNull
  public final ImageView widgetTips1;

  @NonNull
  public final ImageView widgetTips2;

  @NonNull
  public final TextureVideoView widgetVideo;

  /**
   * The parameter order here is not the slot order. The subclass casts bindings[8] to btnOk,
   * bindings[1] to tvTitle and so on, so adding a view means changing both constructors together.
   */
  protected DialogWidgetTipsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnOk, RelativeLayout layoutDesc1,
      RelativeLayout layoutDesc2, TextView tvTitle, TextView widgetText1, TextView widgetText2,
      ImageView widgetTips1, ImageView widgetTips2, TextureVideoView widgetVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.layoutDesc1 = layoutDesc1;
    this.layoutDesc2 = layoutDesc2;
    this.tvTitle = tvTitle;
    this.widgetText1 = widgetText1;
    this.widgetText2 = widgetText2;
    this.widgetTips1 = widgetTips1;
    this.widgetTips2 = widgetTips2;
    this.widgetVideo = widgetVideo;
  }

  /**
   * With no parent and no attach, the root takes no layout params from a container, and the caller
   * must add it somewhere itself.
   */
  @NonNull
  public static DialogWidgetTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return DialogWidgetTipsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWidgetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogWidgetTipsBinding>inflate(inflater, R.layout.dialog_widget_tips, null, false, component);
  }

  @NonNull
  public static DialogWidgetTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DialogWidgetTipsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other three inflate overloads end here or in the two-argument form. root may be null, and
   * then LayoutInflater ignores attachToRoot.
   */
  @NonNull
  public static DialogWidgetTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogWidgetTipsBinding>inflate(inflater, R.layout.dialog_widget_tips, root, attachToRoot, component);
  }

  public static DialogWidgetTipsBinding bind(@NonNull View view) {
    return DialogWidgetTipsBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast trusts that view is the root of a dialog_widget_tips layout.
   */
  public static DialogWidgetTipsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DialogWidgetTipsBinding)bind(component, view, R.layout.dialog_widget_tips);
  }
}
