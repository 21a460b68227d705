// Stand-in for the com.fiverate rating dialog (not served): five stars; five leads to the store question, fewer to the feedback question; the close mark closes.
package com.fiverate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RateImeDialog extends Dialog {

    public interface Listener {
        void onRateFiveStar();

        void onFeedbackSubmitted(int star);

        void onRateLaterFromStore();

        void onClose();

        void onNoFeedback();
    }

    private static final int STAR_ON = 0xFFFFB300;
    private static final int STAR_OFF = 0xFFBDBDBD;

    private final Listener listener;
    private final TextView[] stars = new TextView[5];
    private TextView message;
    private Button positive;
    private Button negative;
    private int rating;

    private RateImeDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    public static RateImeDialog create(Context context, Listener listener) {
        return new RateImeDialog(context, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad / 2, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        TextView close = text(context, "\u2715", 18, Color.DKGRAY);
        close.setGravity(Gravity.END);
        close.setOnClickListener(v -> listener.onClose());
        root.addView(close);

        TextView title = text(context, "Do you like this app?", 20, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        LinearLayout starRow = new LinearLayout(context);
        starRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < stars.length; i++) {
            final int count = i + 1;
            stars[i] = text(context, "\u2605", 36, STAR_OFF);
            stars[i].setPadding(dp(4), dp(8), dp(4), dp(8));
            stars[i].setOnClickListener(v -> setRating(count));
            starRow.addView(stars[i]);
        }
        root.addView(starRow);

        message = text(context, "Tap a star to rate", 15, Color.DKGRAY);
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        negative = new Button(context);
        positive = new Button(context);
        negative.setOnClickListener(v -> onNegative());
        positive.setOnClickListener(v -> onPositive());
        negative.setVisibility(View.GONE);
        positive.setVisibility(View.GONE);
        buttons.addView(negative);
        buttons.addView(positive);
        root.addView(buttons);

        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private void setRating(int count) {
        rating = count;
        for (int i = 0; i < stars.length; i++) {
            stars[i].setTextColor(i < count ? STAR_ON : STAR_OFF);
        }
        boolean five = count == stars.length;
        message.setText(five ? "Thank you! Would you rate us on the store?"
                : "Sorry to hear that. Would you tell us how to do better?");
        positive.setText(five ? "Rate" : "Feedback");
        negative.setText(five ? "Later" : "No, thanks");
        positive.setVisibility(View.VISIBLE);
        negative.setVisibility(View.VISIBLE);
    }

    private void onPositive() {
        if (rating == stars.length) {
            listener.onRateFiveStar();
        } else {
            listener.onFeedbackSubmitted(rating);
        }
    }

    private void onNegative() {
        if (rating == stars.length) {
            listener.onRateLaterFromStore();
        } else {
            listener.onNoFeedback();
        }
    }

    private TextView text(Context context, String value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
