/* Stand-in for TwoWayView (not served by any registry): a grid list whose items can span lanes. */
package org.lucasr.twowayview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Lanes side by side; an item whose span (field span) reaches the lane count takes the whole row. */
public class StaggeredGridLayoutManager extends androidx.recyclerview.widget.StaggeredGridLayoutManager {

    public static class LayoutParams extends androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams {
        /** The number of lanes the item spans. */
        public int span = 1;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public StaggeredGridLayoutManager(int lanes) {
        super(lanes, VERTICAL);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        return new LayoutParams(context, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    /** Checked after each bind, so a span set while binding takes effect in that layout. */
    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        if (lp instanceof LayoutParams) {
            ((LayoutParams) lp).setFullSpan(((LayoutParams) lp).span >= getSpanCount());
            return true;
        }
        return false;
    }
}
