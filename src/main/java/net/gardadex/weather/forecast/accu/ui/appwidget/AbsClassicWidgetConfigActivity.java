package net.gardadex.weather.forecast.accu.ui.appwidget;

import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.widget.SeekBar;

import java.util.Locale;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.appwidget.AppWidgetConfig;
import net.gardadex.weather.forecast.accu.appwidget.WidgetTypeDef;
import net.gardadex.weather.forecast.accu.databinding.AppWidgetClassicConfigBinding;
import net.gardadex.weather.forecast.accu.ui.common.BaseActivity;
import net.gardadex.weather.forecast.accu.work.WorkScheduler;

/**
 * Shared configuration screen for classic widgets. Subclasses supply the config store, preview
 * drawable and size constraints, and this class handles opacity and the result sent to the widget
 * host.
 */
public abstract class AbsClassicWidgetConfigActivity extends BaseActivity {

    // View Binding
    private AppWidgetClassicConfigBinding binding;

    // Widget Config
    private AppWidgetConfig.ClassicWidgetConfig widgetConfig;

    // Widget ID
    private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    // Opacity
    private float opacity = 0.0f;

    /**
     * ConstraintSet that can be used to programmatically modify constraints
     */
    protected final ConstraintSet constraintSet = new ConstraintSet();

    /**
     * @return type for widget configuration
     */
    @WidgetTypeDef
    protected abstract int getWidgetType();

    /**
     * @return widget config contract object
     */
    @NonNull
    protected abstract AppWidgetConfig.ClassicWidgetConfig createWidgetConfig();

    /**
     * @return image to be used in preview display
     */
    @DrawableRes
    protected abstract int getPreviewDrawable();

    /**
     * Apply constraints for views in layout to fit widget aspect ratio
     *
     * @see ConstraintSet#constrainHeight(int, int)
     * @see ConstraintSet#constrainWidth(int, int)
     * @see ConstraintSet#setDimensionRatio(int, String)
     */
    protected abstract void applyConstraints();

    /**
     * On confirm action click listener
     */
    private void onConfirmClick(View v) {
        // Opacity is saved and RESULT_OK returned only for a valid widget id. Otherwise the
        // RESULT_CANCELED set in readIntent stands. Widgets refresh from cache in both cases.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            widgetConfig.setOpacity(appWidgetId, opacity);
            setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        }
        finish();
        WorkScheduler.getInstance()
                .refreshWidgetsFromCache(this);
    }

    @Override
    public void onBackPressed() {
        try {
            // Back also reports RESULT_OK with the current id, overriding the canceled default.
            // Opacity is not saved on this path.
            setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read configure intent and fetch appWidgetId value passed, defaulting the result to canceled.
     * If the intent is not a valid configure intent, the activity is finished.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null && AppWidgetManager.ACTION_APPWIDGET_CONFIGURE.equals(intent.getAction())) {
            // Keeps INVALID_APPWIDGET_ID when the extra is missing.
            appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Defaults the result to canceled so that leaving without confirming tells the host to
            // drop the widget.
            setResult(RESULT_CANCELED, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        } else {
            // finish() does not stop onCreate, so setupViews still runs afterwards with the
            // invalid id.
            finish();
        }
    }

    /**
     * Set up for views layout
     */
    private void setupViews() {
        // Constraints are cloned from the layout before the subclass edits them and applied back
        // after, so applyConstraints only changes the copy.
        setupToolbar();
        // Sync constraint set
        constraintSet.clone(binding.rootLayout);
        // Apply drawable resource
        binding.iconImage.setImageResource(getPreviewDrawable());
        // Apply constraints
        applyConstraints();
        // Apply constraint changes to layout
        constraintSet.applyTo(binding.rootLayout);
        // Apply current opacity
        opacity = widgetConfig.getOpacity(appWidgetId);
        // Opacity comes from the stored config for this widget id and is shown before any seek bar
        // change.
        updateOpacityText();
        // Set opacity adjustment presenters on seek bar value changing
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                    boolean fromUser) {
                // Progress is divided by 100, so a progress of 45 gives an opacity of 0.45.
                opacity = progress / 100.0F;
                updateOpacityText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Confirm configuration on click
        binding.previewImage.setOnClickListener(this::onConfirmClick);

        // Load current wallpaper
        loadWallpaperBackground();
    }

    private void loadWallpaperBackground() {
        try {
            // Get drawable and cast to bitmap
            Drawable wallpaperDrawable = WallpaperManager.getInstance(this).getDrawable();
            if (wallpaperDrawable != null) {
                // Assumes a BitmapDrawable. Any other type throws, and the catch below ignores it.
                // The width is fixed at 512 and the height keeps the aspect ratio, so 1080x1920
                // becomes 512x910.
                Bitmap bitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
                // Scale to small
                bitmap = Bitmap.createScaledBitmap(bitmap, 512, 512 * bitmap.getHeight() / bitmap.getWidth(), true);
                // Set background bitmap
                binding.backgroundImage.setImageBitmap(bitmap);
            }
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError the background stays unset and a GC is requested.
            System.gc();
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Update opacity text and background alpha
     */
    private void updateOpacityText() {
        // Both values truncate: an opacity of 0.5 gives alpha 127 and the text "50%".
        int alpha = (int) (opacity * 255);
        binding.titleText.setText(String.format(Locale.getDefault(), "%d%%", (int) (opacity * 100)));
        binding.iconImage.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
    }

    private void setupToolbar() {
        try {
            // An empty title keeps the toolbar from showing the activity label.
            binding.toolbar.setTitle("");
            setSupportActionBar(binding.toolbar);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // createWidgetConfig and readIntent must run before setupViews, which looks up the opacity
        // by appWidgetId.
        super.onCreate(savedInstanceState);
        // Apply view binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appwidget_classic_config);
        // Create widget config
        widgetConfig = createWidgetConfig();
        // Read intent to check if it is a valid widget config intent
        readIntent();
        // Setup views
        setupViews();
    }
}
