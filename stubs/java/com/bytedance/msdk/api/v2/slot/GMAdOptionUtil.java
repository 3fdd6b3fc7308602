/* Stand-in for the GroMore mediation SDK (not served by any registry): a plain ad that loads at once. */
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

public class GMAdOptionUtil {
    public static class BaiduOption {
        public BaiduOption build() {
            return this;
        }
    }

    public static GMAdSlotGDTOption.Builder getGMAdSlotGDTOption() {
        return new GMAdSlotGDTOption.Builder();
    }

    public static BaiduOption getGMAdSlotBaiduOption() {
        return new BaiduOption();
    }

    public static Object getAdmobNativeAdOptions() {
        return null;
    }
}
