/* Stand-in for the Baidu content SDK (not served by any registry): a plain list of content items. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A content feed: requestData fills it with items of the channel, or reports a load error when
 * the device has no network. Back closes an opened item first.
 */
public class CpuAdView extends ScrollView {
    private final int channelId;
    private final CPUWebAdRequestParam param;
    private final CpuAdViewInternalStatusListener listener;
    private final LinearLayout list;
    private TextView openedItem;

    public interface CpuAdViewInternalStatusListener {
        void onAdClick();

        void onContentClick();

        void onAdImpression(String impression);

        void onContentImpression(String impression);

        void loadDataError(String message);
    }

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.channelId = channelId;
        this.param = param;
        this.listener = listener;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void requestData() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            post(() -> listener.loadDataError("network unavailable"));
            return;
        }
        list.removeAllViews();
        float textSize = 16 + 2 * param.fontSize.ordinal();
        for (int i = 1; i <= 10; i++) {
            final TextView item = new TextView(getContext());
            item.setText("频道" + channelId + " · 内容 " + i);
            item.setTextSize(textSize);
            item.setPadding(32, 48, 32, 48);
            // Dark text on a light card reads on the feed's black page and the lock screen's white one.
            item.setTextColor(0xFF222222);
            item.setBackgroundColor(0xFFF2F2F2);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = 2;
            item.setOnClickListener(v -> {
                openedItem = item;
                item.setSelected(true);
                listener.onContentClick();
            });
            list.addView(item, params);
            listener.onContentImpression(String.valueOf(i));
        }
    }

    /** True when back closed an opened item. */
    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && openedItem != null) {
            openedItem.setSelected(false);
            openedItem = null;
            return true;
        }
        return false;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        list.removeAllViews();
    }
}
