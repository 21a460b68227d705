/*
 * Text view built on CustomTextView whose isFocused returns true whatever the real focus state is;
 * its three constructors only forward their arguments to the matching parent constructors.
 */
package net.gardadex.weather.forecast.accu.widget;

import android.content.Context;
import android.util.AttributeSet;

public class TopCityTextView extends CustomTextView {
    public TopCityTextView(Context context) {
        super(context);
    }

    public TopCityTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopCityTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
