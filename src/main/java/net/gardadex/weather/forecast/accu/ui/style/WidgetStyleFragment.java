/*
 * Fragment that lists widget themes in a two-column grid. When a theme is tapped, it asks the
 * launcher to pin that widget, or, where pinning isn't supported, logs an event and shows a tip
 * dialog. The theme list comes from a StyleViewModel scoped to the parent fragment; it is observed
 * from onActivityCreated and pushed into WidgetListAdapter. The adapter is created in
 * onViewCreated, which runs before onActivityCreated, so it exists when the first list arrives. A
 * receiver registered on the activity in onCreate and unregistered in onDestroy hears the
 * broadcast the pin request sends and shows a toast.
 */
package net.gardadex.weather.forecast.accu.ui.style;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.List;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.StyleWidgetBinding;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.util.DisplayUtils;
import net.gardadex.weather.forecast.accu.model.ThemeEntry;
import net.gardadex.weather.forecast.accu.ui.common.BaseFragment;
import net.gardadex.weather.forecast.accu.ui.main.WidgetTipDialogFragment;

public class WidgetStyleFragment extends BaseFragment{

    /**
     * The same action string is used for the callback intent and for the receiver's filter, so the
     * two must stay equal or the success toast never appears.
     */
    private static final String ACTION_ADD_WIDGET =  "ACTION_APP_ADD_WIDGET";
    private static final String KEY_WIDGET_CLAZZ = "KEY_WIDGET_CLAZZ";

    /**
     * The arguments bundle is empty; nothing reads it in this class.
     */
    public static WidgetStyleFragment newInstance(){
        Bundle args = new Bundle();
        WidgetStyleFragment fragment = new WidgetStyleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private StyleViewModel viewModel;
    private WidgetListAdapter adapter;
    private StyleWidgetBinding binding;
    private BroadcastReceiver widgetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Returning early matters because a switch on a null String throws
            // NullPointerException.
            if (intent == null || intent.getAction() == null) {
                return;
            }

            String action = intent.getAction();

            switch (action) {
                case ACTION_ADD_WIDGET:
                    intent.getStringExtra(KEY_WIDGET_CLAZZ);
                    Toast.makeText(getContext(), R.string.successfully_add_widget, Toast.LENGTH_SHORT).show();
                    Analytics.logEvent("应用内添加widget");
                    break;
            }
        }
    };

    private void updateWidgets(List<ThemeEntry> widgets){

        adapter.submitList(widgets);
    }

    /**
     * The system sends successCallback only after the widget is pinned. Request code 0 with
     * FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new request overwrites the class name
     * extra of the previous one.
     */
    @RequiresApi(api = 26)
    private void requestPinWidget(ThemeEntry theme){

        AppWidgetManager appWidgetManager = getContext().getSystemService(AppWidgetManager.class);
        // targetClass is a Class, and the widget provider is named by that class within this app's
        // package.
        ComponentName myProvider = new ComponentName(getContext(), theme.targetClass);

        if(isPinWidgetSupported()) {
            Intent pinnedWidgetCallbackIntent = new Intent(ACTION_ADD_WIDGET);
            pinnedWidgetCallbackIntent.putExtra(KEY_WIDGET_CLAZZ, theme.targetClass
                    .getSimpleName());

            PendingIntent successCallback = PendingIntent.getBroadcast(getContext(), 0,
                    pinnedWidgetCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The null argument means no extra options bundle is passed to the launcher.
            appWidgetManager.requestPinAppWidget(myProvider, null, successCallback);
        }
    }

    /**
     * The inner version check lets the compiler accept the call to the API 26 method.
     * isPinWidgetSupported already returns false below O, so older devices take the dialog branch.
     */
    private void onWidgetClicked(ThemeEntry item){

        if(isPinWidgetSupported()){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requestPinWidget(item);
            }
        }else {

            Analytics.logEvent(
                    "添加Widget", "点击widget预览", item.id
            );

            WidgetTipDialogFragment.show(getFragmentManager());
        }
    }

    /**
     * Registration failures are printed and swallowed, so the fragment still works but gets no
     * success toast.
     */
    private void registerWidgetReceiver(){
        try {
            IntentFilter filter = new IntentFilter(ACTION_ADD_WIDGET);
            getActivity().registerReceiver(widgetReceiver, filter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * False below O, when the launcher reports no pin support, or when getting the manager throws,
     * for example when the fragment has no context.
     */
    private boolean isPinWidgetSupported(){

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppWidgetManager manager = getContext().getSystemService(AppWidgetManager.class);
                return manager.isRequestPinAppWidgetSupported();
            }

        }catch (Exception e){
            return false;
        }
        return false;

    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to the parent fragment, so this fragment must be a child
        // fragment. The parent and its other children then share one StyleViewModel and its data.
        viewModel = ViewModelProviders.of(this.getParentFragment(), viewModelFactory).get
                (StyleViewModel.class);
        viewModel.widgetThemes().observe(this, this::updateWidgets);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerWidgetReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_style_widget, container,
                false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped in try because unregisterReceiver throws when the receiver was never
            // registered, for example if registration failed in onCreate.
            getActivity().unregisterReceiver(widgetReceiver);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clicks go to onWidgetClicked with the tapped ThemeEntry.
        adapter = new WidgetListAdapter(this::onWidgetClicked);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Computed once per decoration. With 4 dp, spacing is 4 dp in pixels for this display.
            int spacing = DisplayUtils.dpToPx(getContext(), 4.0F);
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // NO_POSITION (-1) can come back for a view being removed; -1 % 2 is -1, so such a
                // view gets the odd-column offsets. With spacing s, even positions get left 2s and
                // right s, and odd positions get left s and right 2s, so the gap between columns
                // (s+s) equals each outer edge (2s).
                int position = parent.getChildAdapterPosition(view);

                // two columns: the outer edge of each column gets double spacing
                if(position % 2 == 0){
                    outRect.set(spacing * 2, spacing * 2, spacing, 0);
                }else {
                    outRect.set(spacing, spacing * 2, spacing * 2, 0);
                }
            }
        });
    }
}
