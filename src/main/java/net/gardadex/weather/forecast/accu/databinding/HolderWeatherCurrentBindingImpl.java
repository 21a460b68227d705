/*
 * Binds the holder_weather_current layout and pushes fields of a CurrentConditionModel into two of
 * its views. The constructor maps fourteen slots, hands thirteen views to the parent's fields,
 * clears the tags of the root and the two bound views, and calls invalidateAll.
 * setCurrentCondition and invalidateAll each set a different dirty bit (0x1 and 0x2) and request a
 * rebind. executeBindings takes and clears the bits under the lock. When either bit is set, it
 * reads dayTime, weatherDesc and iconId, resolves an icon resource through
 * WeatherIcons.getIconRes, and writes the icon and the description.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wm.weather.accuapi.current.CurrentConditionModel;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.bindingadapter.ViewBindingAdapters;
import net.gardadex.weather.forecast.accu.util.WeatherIcons;
import net.gardadex.weather.forecast.accu.widget.CustomTextView;

public class HolderWeatherCurrentBindingImpl extends HolderWeatherCurrentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 3 to 13 are listed here. Slots 1 and 2 have no entry, yet the constructor reads
    // weatherIcon from bindings[1] and descText from bindings[2], so mapBindings fills those two
    // slots without an id lookup.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ly_alert, 3);
    sViewsWithIds.put(R.id.img_alert, 4);
    sViewsWithIds.put(R.id.tv_alert, 5);
    sViewsWithIds.put(R.id.img_go_alert, 6);
    sViewsWithIds.put(R.id.tv_temp, 7);
    sViewsWithIds.put(R.id.tv_temp_unit, 8);
    sViewsWithIds.put(R.id.ly_temp_max_min, 9);
    sViewsWithIds.put(R.id.tv_max_temp, 10);
    sViewsWithIds.put(R.id.tv_min_temp, 11);
    sViewsWithIds.put(R.id.tv_reel_temp, 12);
    sViewsWithIds.put(R.id.btn_style, 13);
  }

  @NonNull
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1L;

  public HolderWeatherCurrentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the root in slot 0 plus the thirteen views in slots 1 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private HolderWeatherCurrentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, btn_style is put at 13, so bindings[13] becomes btnStyle, and bindings[1]
    // becomes weatherIcon. The arguments follow the parent constructor's order, not slot order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[13]
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[3]
        , (LinearLayout) bindings[9]
        , (CustomTextView) bindings[5]
        , (CustomTextView) bindings[10]
        , (CustomTextView) bindings[11]
        , (CustomTextView) bindings[12]
        , (CustomTextView) bindings[7]
        , (CustomTextView) bindings[8]
        , (CustomTextView) bindings[2]
    );
    // Tags are cleared only on the root and on the two views that executeBindings writes.
    this.weatherIcon.setTag(null);
    this.rootLayout = ((LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.descText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 2 is the only accepted variable. Any other id returns false without touching state, so
    // the caller can tell that this layout lacks that variable.
    if (2 == variableId) {
      setCurrentCondition((CurrentConditionModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCurrentCondition(@Nullable CurrentConditionModel CurrentCondition) {
    // The field is assigned before the bit is set, so a rebind that sees the bit also sees the new
    // model.
    this.currentCondition = CurrentCondition;
    synchronized (this) {
      // Using |= keeps a pending 0x2 from invalidateAll, and either bit triggers the same
      // recompute.
      dirtyFlags |= 0x1L;
    }
    // Observers registered on this binding are told that property id 2 changed, which is the same
    // id that setVariable accepts.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // invalidateAll uses 0x2 while the setter uses 0x1, so the two causes stay apart in the
      // flags even though executeBindings handles both the same way.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Copying the model into a local variable means every read in this pass comes from one
    // instance, even if setCurrentCondition runs at the same time.
    CurrentConditionModel currentCondition = this.currentCondition;

    int icon = 0;
    boolean dayTime = false;

    java.lang.String weatherDesc = null;
    java.lang.String id = null;
    // Mask 0x3 covers both bits, so either a new model (0x1) or a full invalidate (0x2)
    // recomputes. With a null model, dayTime stays false and id stays null, so getIconRes(null,
    // false) still runs.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model, weatherDesc also stays null, so descText is set with null.
      if (currentCondition != null) {
        // read currentCondition.dayTime
        dayTime = currentCondition.isDayTime();
        // read currentCondition.weatherDesc
        weatherDesc = currentCondition.getWeatherDesc();
        // read currentCondition.iconId
        id = currentCondition.getIconId();
      }

      // read WeatherIcons.getIconRes(currentCondition.iconId, currentCondition.dayTime)
      icon = WeatherIcons.getIconRes(id, dayTime);
    }
    // bindImageUrl receives the int resource id from getIconRes. TextViewBindingAdapter.setText
    // leaves descText alone when the new text equals what it already shows.
    if ((dirtyFlags & 0x3L) != 0) {

      // binding icon
      ViewBindingAdapters.bindImageUrl(this.weatherIcon, icon);

      // binding tv desc
      TextViewBindingAdapter.setText(this.descText, weatherDesc);

    }
  }
}
