/* Stand-in for TwoWayView (not served by any registry): a grid list whose items can span lanes. */
package org.lucasr.twowayview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A list in android:columnCount lanes (two when not given). */
public class TwoWayView extends RecyclerView {
    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int lanes = attrs == null ? 2
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "columnCount", 2);
        setLayoutManager(new StaggeredGridLayoutManager(lanes));
    }
}
