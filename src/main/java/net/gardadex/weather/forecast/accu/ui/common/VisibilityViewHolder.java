/*
 * View holder that hides or shows its row by setting GONE or VISIBLE on the item view and on each
 * direct child. Deeper descendants keep whatever visibility they had.
 */
package net.gardadex.weather.forecast.accu.ui.common;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 控制图层已隐藏状态的 VIEW
 */
public class VisibilityViewHolder<H extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public VisibilityViewHolder(View view){
        super(view);
    }

    protected void hideItemViews(){
        // GONE on the item view also gives up its space in the list layout.
        itemView.setVisibility(View.GONE);
        if(itemView instanceof ViewGroup){
            ViewGroup group = (ViewGroup)itemView;
            // Only direct children are set; a child ViewGroup's own children are left as they
            // were.
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    protected void showItemViews(){
        itemView.setVisibility(View.VISIBLE);
        if(itemView instanceof ViewGroup){
            ViewGroup group = (ViewGroup)itemView;
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
    }
}
