/* Stand-in for the Baidu content SDK (not served by any registry): a plain list of content items. */
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE, EXTRA_LARGE, XX_LARGE
}
