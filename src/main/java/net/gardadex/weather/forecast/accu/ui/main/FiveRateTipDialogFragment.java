/*
 * Shows a RateImeDialog as a DialogFragment and records what the user chose. Each listener
 * callback logs an analytics event, some store a rate result in AppSettings.RatePrefs, and each
 * ends in dismissAllowingStateLoss. Creating the fragment already marks the rate prompt as shown,
 * and HomeActivity checks that mark before offering it again. A back-key release and any cancel
 * also dismiss it, and show wraps creation and display while swallowing failures.
 */
package net.gardadex.weather.forecast.accu.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fiverate.RateImeDialog;

import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.ui.common.BaseDialogFragment;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.util.DisplayUtils;

public class FiveRateTipDialogFragment extends BaseDialogFragment{

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The dialog gets no title and a transparent window background. Any exception here,
            // such as from a missing dialog or window, is printed and view setup continues.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow(). setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mark is stored as soon as the fragment is created, before the user picks anything,
        // so closing without rating still counts as shown.
        AppSettings.RatePrefs.markRateMe(getContext());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RateImeDialog dialog = RateImeDialog.create(getContext(), new RateImeDialog.Listener() {
            @Override
            public void onRateFiveStar() {
                Analytics.logEvent("新版评价dialog","5星","去商店");
                DisplayUtils.openStoreUrl(getContext(),"market://details?id=net.gardadex.weather.forecast.accu");
                AppSettings.RatePrefs.markRateFiveStar(getContext());
                // Each callback dismisses with state loss allowed, so dismissing does not throw if
                // the host has already saved its state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onFeedbackSubmitted(int star) {
                Analytics.logEvent("新版评价dialog","1-4星","应用内反馈");
                sendFeedbackEmail();
                AppSettings.RatePrefs.markRateFeedback(getContext());
                dismissAllowingStateLoss();
            }

            @Override
            public void onRateLaterFromStore() {
                Analytics.logEvent("新版评价dialog","5星","不去商店");
                dismissAllowingStateLoss();
            }

            @Override
            public void onClose() {
                Analytics.logEvent("新版评价dialog","点击按钮","直接关闭");
                dismissAllowingStateLoss();
            }

            @Override
            public void onNoFeedback() {
                Analytics.logEvent("新版评价dialog","1-4星","不反馈");
                dismissAllowingStateLoss();
            }
        });

        // Back-key handling and cancel handling both route to dismissal; see handleKey and
        // handleCancel.
        dialog.setOnKeyListener(this::handleKey);
        dialog.setOnCancelListener(this::handleCancel);

        return dialog;
    }

    /**
     * Only a BACK key release is consumed: it dismisses the fragment and then runs onCancel. The
     * key press itself (ACTION_DOWN) and all other keys return false, so they keep their default
     * handling.
     */
    private boolean handleKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (event.getAction()) {
                case KeyEvent.ACTION_UP:
                    dismissAllowingStateLoss();
                    onCancel(dialog);
                    return true;
            }
        }
        return false;
    }

    /**
     * Any cancel of the dialog also dismisses the fragment, allowing state loss.
     */
    private void handleCancel(DialogInterface dialog) {
        dismissAllowingStateLoss();
    }

    public void sendFeedbackEmail() {
        try {
            // ACTION_SEND with type message/rfc822 limits the chooser to apps that handle email.
            // Recipient and subject are prefilled, and the body is empty. Any failure is printed
            // and ignored.
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Weather Forecast");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
            emailIntent.setType("message/rfc822");
            getContext().startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void show(FragmentManager fragmentManager)
    {
        try {
            // Each call creates a new fragment with an empty tag. Exceptions from show, for
            // instance once the host has saved its state, are printed instead of thrown.
            FiveRateTipDialogFragment dialog = new FiveRateTipDialogFragment();
            dialog.show(fragmentManager,"");
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
