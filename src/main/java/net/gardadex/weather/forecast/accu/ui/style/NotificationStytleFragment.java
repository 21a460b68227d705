/*
 * Tab that lists notification themes in a RecyclerView and applies the one the user confirms.
 * onViewCreated builds the adapter and item spacing. onActivityCreated then takes the
 * StyleViewModel scoped to the parent fragment and observes its theme list, which feeds the
 * adapter. Tapping an item opens NotificationThemeApplyDialog, and confirming there saves the
 * style through the view model, refreshes the list, shows a toast and may request an ad.
 */
package net.gardadex.weather.forecast.accu.ui.style;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.List;

import javax.inject.Inject;

import com.litetools.ad.manager.AdManager;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.StyleNotificationBinding;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.util.DisplayUtils;
import net.gardadex.weather.forecast.accu.model.NotificationThemeModel;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.ui.common.BaseFragment;

public class NotificationStytleFragment extends BaseFragment {
    private StyleNotificationBinding binding;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private NotificationThemeAdapter adapter;
    private StyleViewModel viewModel;

    public NotificationStytleFragment() { }

    public static NotificationStytleFragment newInstance() {
        return new NotificationStytleFragment();
    }

    /**
     * Runs on each emission of the theme list; adapter is non-null here because onViewCreated runs
     * before onActivityCreated registers the observer.
     */
    private void showThemes(List<NotificationThemeModel> themes) {
        adapter.setItems(themes);
    }

    private void showApplyDialog(NotificationThemeModel themeModel) {
        NotificationThemeApplyDialog.show(getFragmentManager(), themeModel,
                appliedModel -> applyTheme(themeModel, appliedModel));
    }

    private void applyTheme(NotificationThemeModel themeModel, NotificationThemeModel appliedModel) {
        // viewModel stays null until onActivityCreated, so a confirmation arriving earlier is
        // ignored entirely, including the toast and analytics.
        if (viewModel != null) { viewModel.setNotificationStyle(themeModel.id);
            adapter.notifyDataSetChanged();
            Toast.makeText(getContext(), getText(R.string.successfully), Toast.LENGTH_SHORT).show();
            Analytics.logEvent("主题", "选择主题", themeModel.id);

            // An ad is requested only when AppSettings reports the app as rated.
            if (AppSettings.isRated(getContext())) {
                AdManager.getInstance().showAd();
            }
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the parent fragment rather than this tab, so sibling tabs under the same
        // parent share one StyleViewModel instance.
        viewModel = ViewModelProviders.of(getParentFragment(), viewModelFactory).get(StyleViewModel.class);

        viewModel.notificationThemes().observe(this, this::showThemes);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_style_notification, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new NotificationThemeAdapter(this::showApplyDialog);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            int spacing = DisplayUtils.dpToPx(getContext(), 4);
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // Even positions get a wider left edge and odd ones a wider right edge. With 4dp
                // spacing, position 0 gets left 8dp and right 4dp, and position 1 gets left 4dp
                // and right 8dp. Two items side by side therefore have an 8dp gap matching the 8dp
                // outer margins, and each item gets 8dp on top and none below.
                if (pos % 2 == 0) {
                    outRect.set(2*spacing, 2*spacing, spacing, 0);
                } else {
                    outRect.set(spacing, 2*spacing, 2*spacing, 0);
                }
            }
        });
    }
}
