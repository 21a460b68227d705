/*
 * A TextClock subclass whose constructors only pass their arguments to the matching TextClock
 * constructors, adding no state or behaviour.
 */
package net.gardadex.weather.forecast.accu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

public class CustomTextClock extends TextClock {
    public CustomTextClock(Context context) {
        super(context);
    }

    public CustomTextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
