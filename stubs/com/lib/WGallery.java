// Stand-in for the in-house com.lib WGallery (not served): the platform Gallery; the code calls none of its own members.
package com.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

@SuppressWarnings("deprecation")
public class WGallery extends Gallery {

    public WGallery(Context context) {
        super(context);
    }

    public WGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
