/*
 * Activity that hosts StyleFragment and supplies the fragment injector for it and its children.
 * createIntent attaches an action that StyleFragment reads to pick its tab, while start launches
 * with no action.
 */
package net.gardadex.weather.forecast.accu.ui.style;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.ui.common.BaseActivity;

public class ThemeStyleActivity extends BaseActivity implements HasSupportFragmentInjector {

    public static final String NOTIFICATION_THEME_ACTION = "ACTION_SHOW_NOTIFICATION_THEME";
    /**
     * StyleFragment has no case for this action, so it opens the default first tab, the same as no
     * action.
     */
    public static final String WIDGET_LIST_ACTION = "ACTION_SHOW_WIDGET_LIST";


    /**
     * Injected dispatcher returned from supportFragmentInjector, which Dagger's support injection
     * consults when a fragment in this activity is injected.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;


    public ThemeStyleActivity() {
    }

    public static Intent createIntent(Context context, String actionName) {
        Intent intent = new Intent(context, ThemeStyleActivity.class);
        intent.setAction(actionName);
        return intent;
    }

    public static void start(Context context) {
        try {
            context.startActivity(new Intent(context, ThemeStyleActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_theme_style);

        // The fragment is replaced on every onCreate, and commitAllowingStateLoss lets the
        // transaction proceed even if state was already saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, StyleFragment.newInstance())
                .commitAllowingStateLoss();

        Analytics.logEvent("打开主题界面");
    }
}
