/*
 * Shows a weather map for one location in a WebView, with a pop-up menu of radio buttons that
 * switches among seven map layers. newInstance stores the location in the arguments and onCreate
 * reads it back. onViewCreated builds the WebView, wires the listener and loads the first layer,
 * and onDestroyView removes and destroys the WebView. Each load shows the loading view until the
 * WebViewClient reports the page finished.
 */
package net.gardadex.weather.forecast.accu.ui.radar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.wm.weather.accuapi.location.GeoPositionBean;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Locale;

import net.gardadex.weather.forecast.accu.databinding.RadarFragmentBinding;
import net.gardadex.weather.forecast.accu.ui.common.BaseFragment;

/**
 * Weather map of one location in a WebView, with a menu of map layers. The map address is read
 * from the radar.map.base setting.
 */
public class RadarFragment extends BaseFragment {

    /**
     * The argument key shared by newInstance and onCreate; both must use it for the location to
     * arrive.
     */
    private static final String KEY_LOCATION = "KEY_LOCATION";
    // Layers of the radio buttons, in layout order. The first is shown at start.
    private static final String[] LAYERS = {"wind", "temp", "pressure", "rain", "clouds", "waves", "currents"};

    private RadarFragmentBinding binding;
    /**
     * Set in setupMap and cleared in onDestroyView, so it exists only while the fragment has a
     * view.
     */
    private WebView webView;
    /**
     * Read from the arguments in onCreate; loadMap needs it non-null.
     */
    private LocationModel location;

    public static RadarFragment newInstance(LocationModel location) {
        RadarFragment fragment = new RadarFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_LOCATION, location);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the coordinates and layer to the base address. For example, latitude -33.8688,
     * longitude 151.2093 and layer "rain" give lat=-33.869&lon=151.209&zoom=5&overlay=rain.
     * Locale.US keeps a dot as the decimal separator on every device.
     */
    private void loadMap(String layer) {
        GeoPositionBean position = location.getGeoPosition();
        String base = System.getProperty("radar.map.base", "https://embed.windy.com/embed2.html");
        // Shown on each load and hidden by the onPageFinished callback set up in setupMap.
        binding.loadingView.show();
        webView.loadUrl(String.format(Locale.US, "%s?lat=%.3f&lon=%.3f&zoom=5&overlay=%s", base,
                position.getLatitude(), position.getLongitude(), layer));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupMap() {
        // Built in code and added to mapContainer filling it, so onDestroyView can remove and
        // destroy it. JavaScript is enabled for the map page.
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.loadingView.hide();
            }
        });
        binding.mapContainer.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fragment made through newInstance has these arguments.
        location = getArguments().getParcelable(KEY_LOCATION);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RadarFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Has to come before loadMap, which uses webView.
        setupMap();
        binding.setListener(new RadarListener() {
            @Override
            public void onMenuClicked() {
                // Shows the layer menu if hidden and hides it if shown.
                binding.menuContainer.setVisibility(
                        binding.menuContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onBackClicked() {
                finishHost();
            }

            @Override
            public void onMapClicked() {
                binding.menuContainer.setVisibility(View.GONE);
            }

            @Override
            public void onRadioChecked(RadioGroup group, int checkedId) {
                binding.menuContainer.setVisibility(View.GONE);
                // The button's position among the group's children indexes LAYERS, so the group
                // must contain only the seven radio buttons, in the same order. For example, the
                // third button loads "pressure".
                loadMap(LAYERS[group.indexOfChild(group.findViewById(checkedId))]);
            }
        });
        // Opens on "wind", the first entry, to match the first button.
        loadMap(LAYERS[0]);
    }

    @Override
    public void onDestroyView() {
        // The WebView leaves its container before it is destroyed. Nulling the field makes a
        // second call a no-op.
        if (webView != null) {
            binding.mapContainer.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    /**
     * Listener given to the layout via binding.setListener. onRadioChecked gets the group and the
     * id of the button just checked.
     */
    public interface RadarListener {
        void onMenuClicked();

        void onBackClicked();

        void onMapClicked();

        void onRadioChecked(RadioGroup group, int checkedId);
    }
}
