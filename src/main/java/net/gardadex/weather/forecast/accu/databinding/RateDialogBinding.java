/*
 * Holds references to the views of a rating dialog. A subclass constructor passes them in once,
 * and they are kept in public final fields for callers to use directly. The class declares no
 * bindable variables and no binding logic. The fields are five star containers with their five
 * star images, two ok and cancel text pairs, a close image, title, result and note texts, and
 * three containers.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RateDialogBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView feedbackCancel;
    /**
     * By name, feedbackOk and feedbackCancel form one ok and cancel pair and fiveOk and fiveCancel
     * another, but no code here ties them together.
     */
    @NonNull
    public final TextView feedbackOk;
    @NonNull
    public final TextView fiveCancel;
    @NonNull
    public final TextView fiveOk;
    @NonNull
    public final RelativeLayout otherActions;
    @NonNull
    public final ImageView rateClose;
    /**
     * Star containers 1 to 5 are separate fields rather than an array, so code that handles a
     * chosen rating has to name each one.
     */
    @NonNull
    public final RelativeLayout rateDialogStar1;
    @NonNull
    public final RelativeLayout rateDialogStar2;
    @NonNull
    public final RelativeLayout rateDialogStar3;
    @NonNull
    public final RelativeLayout rateDialogStar4;
    @NonNull
    public final RelativeLayout rateDialogStar5;
    /**
     * Images 1 to 5 pair by number with the star containers above.
     */
    @NonNull
    public final ImageView rateDialogStarImg1;
    @NonNull
    public final ImageView rateDialogStarImg2;
    @NonNull
    public final ImageView rateDialogStarImg3;
    @NonNull
    public final ImageView rateDialogStarImg4;
    @NonNull
    public final ImageView rateDialogStarImg5;
    @NonNull
    public final LinearLayout rateFirst;
    @NonNull
    public final TextView rateResult;
    @NonNull
    public final TextView rateTitle;
    @NonNull
    public final LinearLayout rateToStore;
    @NonNull
    public final TextView txtTouchNote;

    /**
     * The parameters come in alphabetical order of field name, and a subclass must pass the views
     * in exactly this order. Several parameters share a type, so swapping two would still compile
     * but would bind the wrong view.
     */
    protected RateDialogBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            TextView feedbackCancel,
            TextView feedbackOk,
            TextView fiveCancel,
            TextView fiveOk,
            RelativeLayout otherActions,
            ImageView rateClose,
            RelativeLayout rateDialogStar1,
            RelativeLayout rateDialogStar2,
            RelativeLayout rateDialogStar3,
            RelativeLayout rateDialogStar4,
            RelativeLayout rateDialogStar5,
            ImageView rateDialogStarImg1,
            ImageView rateDialogStarImg2,
            ImageView rateDialogStarImg3,
            ImageView rateDialogStarImg4,
            ImageView rateDialogStarImg5,
            LinearLayout rateFirst,
            TextView rateResult,
            TextView rateTitle,
            LinearLayout rateToStore,
            TextView txtTouchNote) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned only here and is final, so the view references never change for
        // the life of the binding.
        this.feedbackCancel = feedbackCancel;
        this.feedbackOk = feedbackOk;
        this.fiveCancel = fiveCancel;
        this.fiveOk = fiveOk;
        this.otherActions = otherActions;
        this.rateClose = rateClose;
        this.rateDialogStar1 = rateDialogStar1;
        this.rateDialogStar2 = rateDialogStar2;
        this.rateDialogStar3 = rateDialogStar3;
        this.rateDialogStar4 = rateDialogStar4;
        this.rateDialogStar5 = rateDialogStar5;
        this.rateDialogStarImg1 = rateDialogStarImg1;
        this.rateDialogStarImg2 = rateDialogStarImg2;
        this.rateDialogStarImg3 = rateDialogStarImg3;
        this.rateDialogStarImg4 = rateDialogStarImg4;
        this.rateDialogStarImg5 = rateDialogStarImg5;
        this.rateFirst = rateFirst;
        this.rateResult = rateResult;
        this.rateTitle = rateTitle;
        this.rateToStore = rateToStore;
        this.txtTouchNote = txtTouchNote;
    }
}
