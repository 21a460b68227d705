/*
 * Non-cancelable tip dialog about location use. Its title view acknowledges the tip, and its
 * description view opens a privacy-policy page. Creating the fragment writes a shared-preferences
 * flag, which isShown reads so callers can tell whether the tip has appeared before. Tapping the
 * title calls the caller's OnClickOkListener and then dismisses. Tapping the underlined
 * description opens the page in a Custom Tab when one is available, or through
 * DisplayUtils.openUrl otherwise. setupDialog gives the window a fixed 280 dp width, centred on a
 * transparent background.
 */
package net.gardadex.weather.forecast.accu.ui.main;

import android.app.Dialog;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.LocationTipsDialogBinding;
import net.gardadex.weather.forecast.accu.util.BindingHolder;
import net.gardadex.weather.forecast.accu.util.DisplayUtils;
import net.gardadex.weather.forecast.accu.ui.common.BaseDialogFragment;

public class LocationTipDialogFragment extends BaseDialogFragment {
    /**
     * Preference key written in onCreate and read by isShown.
     */
    private static final String PREF_SHOWN_KEY = "LOCATION_TIP_DIALOG_SHOW";

    /**
     * setCancelable(false) stops back presses and outside touches from closing the dialog, so in
     * this code only the title click dismisses it. The listener is assigned after show because
     * show only schedules the fragment transaction, which leaves the field set before the view and
     * its click handlers exist. Exceptions are printed.
     */
    public static void show(FragmentManager fm, OnClickOkListener listener) {
        try {
            LocationTipDialogFragment fragment = new LocationTipDialogFragment();
            fragment.setCancelable(false);
            fragment.show(fm, "");
            fragment.listener = listener;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BindingHolder<LocationTipsDialogBinding> binding;

    /**
     * The toolbar colours come from resources, so only Resources.NotFoundException is caught, and
     * other failures propagate to the caller.
     */
    private void openPrivacyPolicy(View view) {
        try {
            if (DisplayUtils.canOpenCustomTab(getContext())) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabsIntent intent = builder.setToolbarColor(getResources().getColor(R.color.gray_content_bg))
                        .setSecondaryToolbarColor(getResources().getColor(R.color.gray_toolbar_bg))
                        .build();
                intent.launchUrl(getContext(), Uri.parse("https://privacy-policy.example/privacy-policy.html"));
            } else {
                DisplayUtils.openUrl(getContext(), "https://privacy-policy.example/privacy-policy.html");
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false until some instance has reached onCreate, because the flag defaults to false
     * and is only ever set to true.
     */
    public static boolean isShown() {
        return App.getPreferences().getBoolean(PREF_SHOWN_KEY, false);
    }

    /**
     * The listener runs before dismissal. If it throws, the exception is printed and
     * dismissAllowingStateLoss is skipped, so the dialog stays open.
     */
    private void onOkClicked(View view) {
        try {
            if (listener != null) {
                listener.onClickOk();
            }
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    OnClickOkListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set as soon as the fragment is created, not when the user taps OK, so
        // isShown already returns true while the tip is still on screen.
        App.getPreferences().edit().putBoolean(PREF_SHOWN_KEY, true).apply();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LocationTipsDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_location_tips, container, false);
        this.binding = new BindingHolder<>(this, binding);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //add underline to privacy policy
        binding.getBinding().descText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Anti-aliasing has to be turned on again after setFlags, because setFlags replaces every
        // paint flag with the underline flag alone.
        binding.getBinding().descText.getPaint().setAntiAlias(true);

        // The title view acts as the OK button, and the description acts as the privacy-policy
        // link.
        binding.getBinding().titleText.setOnClickListener(this::onOkClicked);
        binding.getBinding().descText.setOnClickListener(this::openPrivacyPolicy);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        try {
            // The title bar must be removed before the dialog's content view is set, which is why
            // it is requested first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // A transparent background and zero decor padding let the layout's own shape reach
                // the window edges.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                // Width is fixed at 280 dp converted to pixels for the screen density, for example
                // 840 px at density 3, and height follows the content.
                lp.width = DisplayUtils.dpToPx(getContext(), 280.0F);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                window.setGravity(Gravity.CENTER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnClickOkListener {
        void onClickOk();
    }

}
