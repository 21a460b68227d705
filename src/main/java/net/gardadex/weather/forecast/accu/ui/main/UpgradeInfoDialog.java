/*
 * Shows a full-screen upgrade offer anchored to the bottom of the screen. The static
 * showUpgradeDialog builds the dialog, stores the caller's listener and shows it. onCreate records
 * in the upgrade preferences that the offer was shown. onViewCreated wires the layout's buy and
 * close callbacks: each logs an analytics event and dismisses, and only a buy click is passed on
 * to the stored listener, which onDestroy clears.
 */
package net.gardadex.weather.forecast.accu.ui.main;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.DialogUpgradeInfoBinding;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.util.BindingHolder;

public class UpgradeInfoDialog extends DialogFragment {

    /**
     * Created in onCreateView and read in onViewCreated, which the fragment lifecycle always runs
     * afterwards, so it is never null when read.
     */
    private BindingHolder<DialogUpgradeInfoBinding> presenter;
    /**
     * Set only by showUpgradeDialog. A dialog the framework recreates through the no-argument
     * constructor has no listener, which is why onBuyClicked checks for null.
     */
    private UpgradeListener upgradeListener;

    public static void showUpgradeDialog(FragmentManager manager,
                                         UpgradeListener listener) {
        // Any exception from building or showing is printed and swallowed, so the caller never
        // fails and the dialog is simply not shown.
        try {
            UpgradeInfoDialog dialog = new UpgradeInfoDialog();
            dialog.upgradeListener = listener;
            dialog.show(manager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A failure to write the preference is printed and ignored, so the dialog still opens.
            AppSettings.UpgradePrefs.markUpgradeShown(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogUpgradeInfoBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.dialog_upgrade_info, container, false);
        presenter = new BindingHolder<>(this, binding);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.upgradeListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.logEvent("显示");

        presenter.getBinding().setInfoCallback(new UpgradeActionListener() {
            @Override
            public void onBuyClicked() {
                Analytics.logEvent("内购相关", "内购信息Dialog", "购买");
                // Dismisses without throwing even if the host's state has already been saved. The
                // listener is called after dismissing.
                dismissAllowingStateLoss();
                if (upgradeListener != null) {
                    upgradeListener.onUpgradeBtnClicked();
                }
            }

            @Override
            public void onCloseClicked() {
                Analytics.logEvent("内购相关", "内购信息Dialog", "关闭");
                dismissAllowingStateLoss();
            }
        });

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        try {
            // Removes the title bar. This must happen before the window's content is set, because
            // requestWindowFeature fails once content exists.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // A transparent background plus zero decor padding lets the MATCH_PARENT size
                // below fill the whole screen with only the layout's own drawing.
                dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().getAttributes().windowAnimations = R.style.upgradeDialogAnim;
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(layoutParams);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface UpgradeListener {
        void onUpgradeBtnClicked();
    }

    public interface UpgradeActionListener {
        void onBuyClicked();
        void onCloseClicked();
    }
}
