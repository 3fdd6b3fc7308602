/* Stand-in for SpinKit (not served by any registry): a spinning arc drawable. */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        // This stub always uses CIRCLE, while SpinKit reads the style from the XML attributes.
        setIndeterminateDrawable(SpriteFactory.create(Style.CIRCLE));
    }

    public void setIndeterminateDrawable(Sprite sprite) {
        super.setIndeterminateDrawable(sprite);
        sprite.start();
    }
}
