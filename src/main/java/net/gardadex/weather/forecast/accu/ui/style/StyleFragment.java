/*
 * Screen fragment that hosts a two-tab pager, widget styles first and notification styles second,
 * with tabs and a toolbar. onViewCreated builds the pager and tabs. onActivityCreated runs later
 * and reads the host activity's intent action to choose the starting tab.
 */
package net.gardadex.weather.forecast.accu.ui.style;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.StyleBinding;
import net.gardadex.weather.forecast.accu.ui.common.BaseFragment;

public class StyleFragment extends BaseFragment {
    private StyleBinding binding;


    public StyleFragment() {
    }

    public static StyleFragment newInstance() {
        Bundle bundle = new Bundle();
        StyleFragment fragment = new StyleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Intent intent = getActivity().getIntent();
        // Only NOTIFICATION_THEME_ACTION changes the page; no action, or any other action, leaves
        // the pager on page 0, the widget tab.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case ThemeStyleActivity.NOTIFICATION_THEME_ACTION:
                    // The adapter reports two pages, and ViewPager clamps an index at or past the
                    // count to the last page, so index 2 lands on page 1, the notifications tab.
                    binding.viewPager.setCurrentItem(2);
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_style, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child fragment manager makes the tab fragments children of this one, which lets
        // NotificationStytleFragment reach it through getParentFragment.
        binding.viewPager.setAdapter(new ThemePagerAdapter(getChildFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        try {
            // Any failure while installing the toolbar as the action bar or enabling the up arrow,
            // including a null action bar, is printed and the screen carries on.
            getHostActivity().setSupportActionBar(binding.toolbar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class ThemePagerAdapter extends FragmentPagerAdapter {

        ThemePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the widget tab and any other position falls to the notification tab;
            // FragmentPagerAdapter calls this only when no fragment is cached for that position.
            switch (position) {
                case 0:
                    return WidgetStyleFragment.newInstance();
                default:
                    return NotificationStytleFragment.newInstance();
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return App.getInstance().getString(R.string.tab_widgets);
                default:
                    return App.getInstance().getString(R.string.notifications);
            }

        }
    }
}
