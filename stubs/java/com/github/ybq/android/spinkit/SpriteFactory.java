/* Stand-in for SpinKit (not served by any registry): a spinning arc drawable. */
package com.github.ybq.android.spinkit;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpriteFactory {
    /** Every style is drawn as the same turning arc. */
    public static Sprite create(Style style) {
        return new Sprite();
    }
}
