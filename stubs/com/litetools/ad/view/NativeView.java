// Stand-in for the litetools ad SDK's NativeView (not served): an empty ad slot; every load fails.
package com.litetools.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeView extends FrameLayout {

    public interface Predicate {
        boolean canShow();
    }

    public interface Callback {
        void onLoadFailed();
    }

    private Callback callback;

    public NativeView(Context context) {
        super(context);
    }

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPredicate(Predicate predicate) {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void loadAd() {
        removeAllViews();
        if (callback != null) {
            callback.onLoadFailed();
        }
    }
}
