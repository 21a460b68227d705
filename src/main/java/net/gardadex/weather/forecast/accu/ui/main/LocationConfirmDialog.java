/*
 * Bottom-sheet dialog that shows a detected location's name and asks the user whether it is
 * accurate. show creates the dialog only for a non-null LocationModel and sets the model and a
 * "no" listener directly on the instance before showing it. The model is saved under "location" in
 * the state bundle and read back in onViewCreated and onViewStateRestored. If no model can be
 * found, the dialog dismisses itself. The binding receives a ConfirmListener, and each of its
 * three actions dismisses the dialog.
 */
package net.gardadex.weather.forecast.accu.ui.main;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.wm.weather.accuapi.location.LocationModel;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.LocationConfirmDialogBinding;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.util.BindingHolder;
import net.gardadex.weather.forecast.accu.ui.common.BaseBottomSheetDialogFragmet;

public class LocationConfirmDialog extends BaseBottomSheetDialogFragmet {
    private BindingHolder<LocationConfirmDialogBinding> binding;

    /**
     * A null model returns without showing anything, and any exception from creating or showing
     * the dialog is only printed.
     */
    public static void show(FragmentManager fm, @Nullable LocationModel model, OnNoButtonClickListener listener) {
        if (model == null) {
            return;
        }

        try {
            LocationConfirmDialog dialog = new LocationConfirmDialog();
            dialog.listener = listener;
            dialog.location = model;
            dialog.show(fm, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OnNoButtonClickListener listener;
    private LocationModel location;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LocationConfirmDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_location_confirm, container, false);
        this.binding = new BindingHolder<>(this, binding);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the caller's listener so the dialog no longer holds it once destroyed.
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the location is written to the bundle. The listener is not saved, so on a recreated
        // dialog the inaccurate choice only dismisses.
        outState.putParcelable("location", location);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields set by show are lost when the system recreates the fragment, so the saved bundle
        // is the fallback source for the model.
        if (location == null && savedInstanceState != null) {
            location = savedInstanceState.getParcelable("location");
        }

        // With no location there is nothing to confirm, so the dialog closes before any handler is
        // bound.
        if (location == null) {
            dismissAllowingStateLoss();
            return;
        }
        Analytics.logEvent("定位确认Dialog显示");
        // The string resource is formatted with the location name and then parsed as HTML, so
        // markup in the resource is shown as styled text.
        binding.getBinding().confirmText.setText(Html.fromHtml(getString(R.string.location_confirm_desc, location.getLocationName())));
        binding.getBinding().setHandler(new ConfirmListener() {
            @Override
            public void onAccurate() {
                Analytics.logEvent("定位相关", "定位确认Dialog", "定位准确");
                dismissAllowingStateLoss();
                // The toast is shown after dismissal, and any exception it throws is printed
                // rather than passed on.
                try {
                    Toast.makeText(getContext(), getText(R.string.enjoy_it), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onInaccurate() {
                Analytics.logEvent("定位相关", "定位确认Dialog", "定位不准确");
                dismissAllowingStateLoss();
                // Only the inaccurate choice notifies the caller, and only while a listener is
                // still set.
                if (listener != null) {
                    listener.onNoBtnClicked();
                }
            }

            @Override
            public void onClose() {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            LocationModel location = savedInstanceState.getParcelable("location");
            if (location != null) {
                this.location = location;
            }
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Sets the full-screen flag on the dialog's window.
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Callback passed to show, fired when the user marks the location as inaccurate.
     */
    public interface OnNoButtonClickListener {
        void onNoBtnClicked();
    }

    /**
     * Handler set on the layout binding, with one method for each choice the user can make in the
     * dialog.
     */
    public interface ConfirmListener {
        void onAccurate();

        void onInaccurate();

        void onClose();
    }
}
