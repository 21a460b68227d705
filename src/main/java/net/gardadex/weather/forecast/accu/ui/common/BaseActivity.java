package net.gardadex.weather.forecast.accu.ui.common;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Shared base for activities. The toolbar's up arrow goes back.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
