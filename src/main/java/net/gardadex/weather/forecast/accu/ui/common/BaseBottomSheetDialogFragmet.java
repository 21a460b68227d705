/*
 * Abstract BottomSheetDialogFragment subclass that adds no members of its own.
 */
package net.gardadex.weather.forecast.accu.ui.common;

import android.support.design.widget.BottomSheetDialogFragment;

public abstract class BaseBottomSheetDialogFragmet extends BottomSheetDialogFragment {
    

}
