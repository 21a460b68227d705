/*
 * Shows a dialog that plays a video from a raw resource and records in app preferences that it has
 * been shown. The flag is written in onCreate, so isShown() turns true as soon as the dialog is
 * created, even if it is closed at once. onStart loads and starts the video, onStop halts it, and
 * the OK button dismisses the dialog.
 */
package net.gardadex.weather.forecast.accu.ui.main;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.DialogWidgetTipsBinding;
import net.gardadex.weather.forecast.accu.ui.common.BaseDialogFragment;
import net.gardadex.weather.forecast.accu.util.BindingHolder;

public class WidgetTipDialogFragment extends BaseDialogFragment {
    private static final String SHOWN_KEY = "WIDGET_TIP_DIALOG_SHOW";
    private BindingHolder<DialogWidgetTipsBinding> binding;

    /**
     * Any exception from show(), for example one thrown after the host has saved its state, is
     * printed and swallowed. Callers get no signal that the dialog did not appear.
     */
    public static void show(FragmentManager fragmentManager) {
        try {
            final WidgetTipDialogFragment dialog = new WidgetTipDialogFragment();
            dialog.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Allows state loss, so a click arriving after the host saved its state still closes the
     * dialog instead of throwing.
     */
    private void onCloseClicked(View view) {
        dismissAllowingStateLoss();
    }

    public static boolean isShown() {
        return App.getPreferences().getBoolean(SHOWN_KEY, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getPreferences().edit().putBoolean(SHOWN_KEY, true).apply();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogWidgetTipsBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_widget_tips, container, false);
        this.binding = new BindingHolder<DialogWidgetTipsBinding>(this, binding);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The source is set again on every start before playback, and an IOException while
            // loading it is only printed.
            binding.getBinding().widgetVideo.setRawData(R.raw.widgettips);
            binding.getBinding().widgetVideo.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.getBinding().widgetVideo.stop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        binding.getBinding().btnOk.setOnClickListener(v -> onCloseClicked(v));
    }

}
