/*
 * Bottom sheet that previews one notification theme and reports the user's confirmation. show()
 * puts the model into the arguments and sets the listener directly on the instance. onCreate reads
 * the model back, and onViewCreated loads its preview with Glide and wires the apply button. A
 * click calls the listener and then closes the sheet.
 */
package net.gardadex.weather.forecast.accu.ui.style;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.ThemeApplyDialogBinding;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.model.NotificationThemeModel;
import net.gardadex.weather.forecast.accu.ui.common.BaseBottomSheetDialogFragmet;

public class NotificationThemeApplyDialog extends BaseBottomSheetDialogFragmet {
    private static final String MODEL_KEY = "KEY_MODEL";

    public interface ApplyThemeListener {
        void onApplyTheme(NotificationThemeModel themeModel);
    }

    /**
     * Set only by show() and not kept in the arguments, so a dialog recreated by the framework has
     * no listener, and applying just dismisses it.
     */
    private ApplyThemeListener listener;
    private ThemeApplyDialogBinding binding;
    private NotificationThemeModel model;

    /**
     * show dialog
     * @param manager FragmentManager
     * @param model the theme to apply
     * @param l callback for applying
     */
    public static void show(FragmentManager manager, NotificationThemeModel model, ApplyThemeListener l) {
        // A null model opens nothing and never calls the listener.
        if (model == null) {
            return;
        }
        try {
            NotificationThemeApplyDialog dialog = new NotificationThemeApplyDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable(NotificationThemeApplyDialog.MODEL_KEY, model);
            dialog.setArguments(bundle);
            dialog.listener = l;
            // An exception during show, such as from a manager whose state is already saved, is
            // printed and swallowed, leaving the caller unaware.
            dialog.show(manager, "");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public NotificationThemeApplyDialog() {
    }


    private void onApplyClicked(View view) {
        if (listener != null && model != null) {
            listener.onApplyTheme(model);
        }
        // Dismisses whether or not a listener ran, tolerating a state that is already saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The model travels in the arguments Bundle as a Parcelable, so it is restored when the
        // framework recreates the dialog.
        model = getArguments().getParcelable(MODEL_KEY);
        Analytics.logEvent("打开主题设置dialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_notification_theme_apply, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a model the preview stays empty and the apply button gets no click handler;
        // widget_default is shown while the preview loads.
        if (model != null) {
            Glide.with(this)
                    .load(model.preview)
                    .apply(RequestOptions.placeholderOf(R.drawable.widget_default))
                    .into(binding.previewImage);

            binding.applyButton.setOnClickListener(this::onApplyClicked);
        }
    }

}
