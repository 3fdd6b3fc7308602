/* Stand-in for MagicIndicator (not served by any registry): a row of tab titles over a pager. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    /** Moves the indicator under the selected title. */
    void onPageSelected(View title);
}
