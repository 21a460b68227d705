// Stand-in for recyclerview-flexibledivider's FlexibleDividerDecoration (com.yqritc, not served): the shared colour/drawable/size/last-divider settings and drawing.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_SIZE = 2;

    private final Paint paint = new Paint();
    private final Drawable drawable;
    private final boolean showLastDivider;
    protected final int size;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        drawable = builder.drawableRes != 0 ? ContextCompat.getDrawable(builder.context, builder.drawableRes) : null;
        showLastDivider = builder.showLastDivider;
        int intrinsic = drawable == null ? -1 : intrinsicSize(drawable);
        size = builder.size >= 0 ? builder.size : intrinsic > 0 ? intrinsic : DEFAULT_SIZE;
    }

    protected abstract int intrinsicSize(Drawable drawable);

    protected abstract void setBounds(Rect bounds, RecyclerView parent, View child);

    protected abstract void setOffset(Rect outRect);

    /**
     * Only the adapter's final item counts as last; the library also leaves out dividers on the
     * whole last row of a GridLayoutManager.
     */
    private boolean hasDivider(int position, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        return position != RecyclerView.NO_POSITION && adapter != null
                && (showLastDivider || position < adapter.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent.getChildAdapterPosition(view), parent)) {
            setOffset(outRect);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child), parent)) {
                continue;
            }
            setBounds(bounds, parent, child);
            if (drawable != null) {
                drawable.setBounds(bounds);
                drawable.draw(c);
            } else {
                c.drawRect(bounds, paint);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder> {
        private final Context context;
        /**
         * With neither colour nor drawable set, this stub paints solid black, whereas the library
         * draws the theme's android:listDivider drawable.
         */
        private int color = 0xFF000000;
        private int drawableRes;
        private int size = -1;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T drawable(int id) {
            this.drawableRes = id;
            return (T) this;
        }

        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T showLastDivider() {
            this.showLastDivider = true;
            return (T) this;
        }
    }
}
