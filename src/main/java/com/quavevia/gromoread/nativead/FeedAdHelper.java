/*
 * Loads one feed ad through the mediation SDK and, once it is loaded, renders it into a caller's
 * FrameLayout. requestAd stores its arguments in fields and either loads at once or, if the SDK
 * config is not ready, registers configCallback, which later calls loadAd with those stored fields
 * while the activity is still alive. loadAd reports the result to the FeedAdCallback and picks
 * template rendering (renderExpressAd) or self-rendering (renderNativeAd, then bindViewHolder)
 * depending on the ad. Show, click and video events from the ad are forwarded to the same
 * callback, each guarded against a null callback. destroy unregisters the config listener and
 * destroys the last loaded ad.
 */
package com.quavevia.gromoread.nativead;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTViewBinder;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.quavevia.gromoread.R;
import com.quavevia.gromoread.callback.FeedAdCallback;
import com.quavevia.gromoread.util.AdLog;
import com.quavevia.gromoread.util.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 信息流类型帮助类
 */
@SuppressLint("LongLogTag")
public class FeedAdHelper {


    /**
     * Held weakly so a pending wait for the config does not keep the activity alive;
     * configCallback skips loading once the reference is cleared.
     */
    private WeakReference<Activity> activityRef;
    private String codeId;
    /**
     * Read by nativeAdListener as a field rather than captured as a parameter, so a later
     * requestAd call redirects show and click events of a self-rendered ad to the new callback.
     */
    FeedAdCallback callback;
    /**
     * Zero means the default large-video layout is used; bindViewHolder reads this field, not a
     * parameter, to decide whether to override the button text.
     */
    int customLayoutId;
    FrameLayout container;
    /**
     * Gates rendering in onAdLoaded; it starts true and nothing in this class changes it.
     */
    private boolean autoShow = true;
    /**
     * Kept so both load callbacks can log its load info list.
     */
    private GMUnifiedNativeAd mUnifiedNativeAd;
    /**
     * The last ad of the latest successful load; handed out by getNativeAd and destroyed by
     * destroy.
     */
    private GMNativeAd mGMNativeAd;
    /**
     * Subtracted from the screen width for the requested image size and for every container width
     * computed here, while heightDp is the requested image height and the self-render container
     * height.
     */
    private int horizontalMarginDp = 20;
    private int heightDp = 340;

    /**
     * Returns null until a load has produced at least one ad.
     */
    public GMNativeAd getNativeAd() {
        return mGMNativeAd;
    }

    /**
     * Stores every argument before loading, because configCallback reuses those fields if the load
     * has to wait for the SDK config; a second call before the config arrives replaces them.
     */
    public void requestAd(Activity activity, String codeId, FrameLayout container, int customLayoutId, FeedAdCallback callback) {
        activityRef = new WeakReference<>(activity);
        this.codeId = codeId;
        this.callback = callback;
        this.customLayoutId = customLayoutId;
        this.container = container;
        // With the config already loaded the request goes straight to loadAd; otherwise nothing is
        // requested until configLoad fires.
        if (GMMediationAdSdk.configLoadSuccess()) {
            AdLog.debug("TTMediationSDKGNativeAdHellper", "load ad 当前config配置存在，直接加载广告");
            loadAd(activity, codeId, container, customLayoutId, callback);
        } else {
            AdLog.debug("TTMediationSDKGNativeAdHellper", "load ad 当前config配置不存在，正在请求config配置....");
            //注册config监听回调
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * 自定义广告的水平边距和高度
     *
     * @param horizontalMarginDp 水平边距(dp)
     * @param heightDp           高度(dp)
     */
    public FeedAdHelper(int horizontalMarginDp, int heightDp) {
        // Both values are in dp and are converted with DensityUtil where pixels are needed; the
        // no-argument constructor keeps the defaults of 20 and 340.
        this.horizontalMarginDp = horizontalMarginDp;
        this.heightDp = heightDp;
    }

    public FeedAdHelper() {

    }

    /**
     * Fires when the SDK config finishes loading; destroy unregisters it.
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            // Skips the load once the activity has been garbage collected, so no ad is requested
            // for a screen that is gone.
            if (activityRef != null && activityRef.get() != null) {
                loadAd(activityRef.get(), codeId, container, customLayoutId, callback);
            }
        }
    };

    /**
     * Used only for self-rendered ads, attached in bindViewHolder; template ads get their own
     * listener in renderExpressAd.
     */
    GMNativeAdListener nativeAdListener = new GMNativeAdListener() {
        @Override
        public void onAdShow() {
            if (callback != null){
                callback.onAdShow();
            }
        }

        @Override
        public void onAdClick() {
            if (callback != null){
                callback.onAdClick();
            }
        }
    };

    /**
     * 加载广告
     */
    private void loadAd(final Activity activity, String codeId, final FrameLayout container, final int customLayoutId, final FeedAdCallback callback) {
        // Each load creates a new GMUnifiedNativeAd, replacing the previous one.
        mUnifiedNativeAd = new GMUnifiedNativeAd(activity, codeId);
        // Places the ad logo in the top-right corner at 40 by 13 dp through the option builder,
        // with autoplay left unmuted.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil.dp2px(activity, 40), DensityUtil.dp2px(activity, 13), Gravity.TOP | Gravity.RIGHT);
        GMAdSlotGDTOption.Builder gdtOptionBuilder = GMAdOptionUtil.getGMAdSlotGDTOption().setGDTAutoPlayMuted(false).setNativeAdLogoParams(layoutParams);

        // Requests exactly one ad; the image width is the screen width in dp minus the margin, so
        // a 360 dp wide screen with the defaults asks for 340 by 340 dp.
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())/**百度的扩展配置*/
                .setGMAdSlotGDTOption(gdtOptionBuilder.build())/**广点通的扩展配置*/
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())/**admob的扩展配置*/
                .setAdStyleType(2)
                .setImageAdSize((int) (DensityUtil.getScreenWidthDp(activity) - horizontalMarginDp), heightDp)
                .setAdCount(1)
                .build();
        mUnifiedNativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // The callback hears about the load before the empty check, so it can receive a
                // null or empty list.
                if (callback != null){
                    callback.onAdLoaded(ads);
                }
                if (ads == null || ads.isEmpty()) {
                    AdLog.debug("TTMediationSDKGNativeAdHellper", "on FeedAdLoaded: ad is null!");
                    return;
                }
                // Each ad is logged, and after the loop mGMNativeAd holds the last one, which with
                // an ad count of one is the only one.
                for (GMNativeAd ad : ads) {
                    AdLog.debug("TTMediationSDKGNativeAdHellper", "   ");
                    AdLog.debug("TTMediationSDKGNativeAdHellper", "adNetworkPlatformId: " + ad.getAdNetworkPlatformId() + "   adNetworkRitId：" + ad.getAdNetworkRitId() + "   preEcpm: " + ad.getPreEcpm());
                    mGMNativeAd = ad;
                }
                if (mUnifiedNativeAd != null) {
                    AdLog.info("TTMediationSDKGNativeAdHellper",
                            mGMNativeAd.isHasShown() + " feed adLoadInfos: " + mUnifiedNativeAd.getAdLoadInfoList().toString());
                }
                // Rendering happens only here, and only when autoShow is set and the ad has not
                // been shown yet. Otherwise the caller gets the ads through onAdLoaded alone.
                if (autoShow && mGMNativeAd != null && !mGMNativeAd.isHasShown()) {
                    // Template ads build their own view inside renderExpressAd; self-rendered ads
                    // get their container resized first.
                    if (mGMNativeAd.isExpressAd()) { //模板渲染
                        renderExpressAd(activity, container, customLayoutId, mGMNativeAd, callback);
                    } else { //自渲染
                        AdLog.debug("TTMediationSDKGNativeAdHellper", "adImageMode is " + mGMNativeAd.getAdImageMode());
                        // The size is set through the parent's own LayoutParams type, since a
                        // child's params must fit its parent; any other parent type keeps the
                        // container's current params. Example: a 1080 px screen at density 3 gives
                        // a width of 1080 - 60 = 1020 px and a height of 340 dp = 1020 px.
                        if (container.getParent() instanceof RelativeLayout) {
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, horizontalMarginDp), DensityUtil.dp2px(activity, heightDp));
                            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                            container.setLayoutParams(lp);
                        } else if (container.getParent() instanceof LinearLayout) {
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, horizontalMarginDp), DensityUtil.dp2px(activity, heightDp));
                            lp.gravity = Gravity.CENTER_HORIZONTAL;
                            container.setLayoutParams(lp);
                        } else if (container.getParent() instanceof FrameLayout) {
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, horizontalMarginDp), DensityUtil.dp2px(activity, heightDp));
                            lp.gravity = Gravity.CENTER_HORIZONTAL;
                            container.setLayoutParams(lp);
                        }
                        // Rendering runs even when the parent matched none of the three layout
                        // types.
                        renderNativeAd(activity, container, customLayoutId, mGMNativeAd, callback);
                    }
                }

            }

            @Override
            public void onAdLoadedFail(@NonNull AdError error) {
                // The failure reaches the callback before it is logged, and nothing is rendered.
                if (callback != null){
                    callback.onAdLoadedFail(error);
                }
                AdLog.debug("TTMediationSDKGNativeAdHellper", "load feed ad error : " + error.code + ", " + error.message);
                if (mUnifiedNativeAd != null) {
                    AdLog.info("TTMediationSDKGNativeAdHellper",
                            "feed adLoadInfos: " + mUnifiedNativeAd.getAdLoadInfoList().toString());
                }
            }
        });
    }

    /**
     * 模板类渲染
     *
     * @param ad 广告
     */
    private void renderExpressAd(final Activity activity, final FrameLayout container, final int customLayoutId, final GMNativeAd ad, final FeedAdCallback callback) {
        // Exceptions thrown during setup are printed and are not passed to the callback.
        try {
            // Inflated without a parent; it joins the container only after the render succeeds.
            View expressView = LayoutInflater.from(activity).inflate(R.layout.listitem_ad_native_express, null);
            final ExpressViewHolder expressViewHolder = new ExpressViewHolder();
            expressViewHolder.expressContainer = expressView.findViewById(R.id.iv_listitem_express);
            // Choosing a dislike reason clears the whole container, removing the ad and anything
            // else in it.
            if (ad.hasDislike()) {
                ad.setDislikeCallback(activity, new GMDislikeCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int position, String value) {
                        //用户选择不喜欢原因后，移除广告展示
                        container.removeAllViews();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onRefuse() {

                    }
                });
            }

            //模板广告交互监听设置
            ad.setNativeAdListener(new GMNativeExpressAdListener() { //模板广告回调
                @Override
                public void onRenderSuccess(float width, float height) {
                    if (expressViewHolder.expressContainer != null) {
                        View view = ad.getExpressView();
                        int widthPx;
                        int heightPx;
                        // A size of (-1, -2) equals MATCH_PARENT and WRAP_CONTENT, so it is passed
                        // on as those constants; any other size is scaled to the screen width
                        // while keeping its aspect ratio, so 600 x 400 on a 1080 px screen gives
                        // 1080 x 720 px.
                        if (width == -1.0f && height == -2.0f) {
                            widthPx = FrameLayout.LayoutParams.MATCH_PARENT;
                            heightPx = FrameLayout.LayoutParams.WRAP_CONTENT;
                        } else {
                            widthPx = DensityUtil.getScreenWidth(activity);
                            heightPx = (int) (widthPx * height / width);
                        }
                        if (view != null) {
                            // The express view may still have a parent from an earlier render, and
                            // adding a view that already has a parent throws.
                            DensityUtil.removeFromParent(view);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPx, heightPx);
                            // Emptying the inner holder first keeps a repeated render from
                            // stacking views inside it.
                            expressViewHolder.expressContainer.removeAllViews();
                            expressViewHolder.expressContainer.addView(view, params);
                            // The outer size is the screen width minus the margin, and the height
                            // is that width divided by 0.85, so a width of 1020 px gives a height
                            // of 1200 px.
                            container.addView(expressView, new FrameLayout.LayoutParams(DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, horizontalMarginDp), (int) ((DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, horizontalMarginDp)) / 0.85)));
                        }
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    String log = "onRenderFail   code=" + code + ",msg=" + msg;
                    AdLog.debug("TTMediationSDKGNativeAdHellper", log);
                    // A render failure reaches the callback as a load failure built from the SDK's
                    // code and message.
                    if (callback != null) {
                        callback.onAdLoadedFail(new AdError(code, msg));
                    }
                }

                @Override
                public void onAdShow() {
                    if (callback != null){
                        callback.onAdShow();
                    }
                }

                @Override
                public void onAdClick() {
                    if (callback != null){
                        callback.onAdClick();
                    }
                }
            });
            //视频监控回调设置
            ad.setVideoListener(new GMVideoListener() {
                // Each video event is forwarded unchanged to the callback.
                public void onVideoStart() {
                    if (callback != null){
                        callback.onVideoStart();
                    }
                }

                public void onVideoPause() {
                    if (callback != null){
                        callback.onVideoPause();
                    }
                }

                public void onVideoResume() {
                    if (callback != null){
                        callback.onVideoResume();
                    }
                }

                public void onVideoCompleted() {
                    if (callback != null){
                        callback.onVideoCompleted();
                    }
                }

                public void onVideoError(AdError error) {
                    if (callback != null){
                        callback.onVideoError(error);
                    }
                }
            });
            // The listeners are set before this call so that its outcome, reported through
            // onRenderSuccess or onRenderFail, has somewhere to go.
            ad.render();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 自渲染
     *
     */
    private void renderNativeAd(Activity activity, FrameLayout container, int customLayoutId, final GMNativeAd ad, final FeedAdCallback callback) {
        try {
            View convertView = null;
            // A custom layout must contain the same view ids as the default one. A missing id
            // leaves a holder field null, and the exception that follows is caught below, leaving
            // the container empty and telling the callback.
            if (customLayoutId != 0) {
                convertView = LayoutInflater.from(activity).inflate(customLayoutId, null);
            } else {
                convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_ad_large_video, null);
            }
            LargeAdViewHolder viewHolder = new LargeAdViewHolder();
            viewHolder.titleView = convertView.findViewById(R.id.tv_listitem_ad_title);
            viewHolder.sourceView = convertView.findViewById(R.id.tv_listitem_ad_source);
            viewHolder.descView = convertView.findViewById(R.id.tv_listitem_ad_desc);
            viewHolder.videoContainer = convertView.findViewById(R.id.iv_listitem_video);
            viewHolder.imageView = convertView.findViewById(R.id.iv_listitem_image);
            viewHolder.iconView = convertView.findViewById(R.id.iv_listitem_icon);
            viewHolder.dislikeView = convertView.findViewById(R.id.iv_listitem_dislike);
            viewHolder.actionButton = convertView.findViewById(R.id.btn_listitem_creative);

            final TTViewBinder viewBinder;
            //图片模式为3时绑定主图，否则绑定媒体视图
            if (customLayoutId != 0) {
                if (ad.getAdImageMode() == 3) {
                    viewBinder = new TTViewBinder.Builder(customLayoutId)
                            .titleId(R.id.tv_listitem_ad_title)
                            .decriptionTextId(R.id.tv_listitem_ad_desc)
                            .mainImageId(R.id.iv_listitem_image)
                            .callToActionId(R.id.btn_listitem_creative)
                            .iconImageId(R.id.iv_listitem_icon)
                            .build();
                    viewHolder.videoContainer.setVisibility(View.GONE);
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    // Glide loads the main image only when a URL exists; otherwise the view stays
                    // blank.
                    if (ad.getImageUrl() != null) {
                        Glide.with(activity).load(ad.getImageUrl()).into(viewHolder.imageView);
                    }
                } else {
                    viewBinder = new TTViewBinder.Builder(customLayoutId)
                            .titleId(R.id.tv_listitem_ad_title)
                            .decriptionTextId(R.id.tv_listitem_ad_desc)
                            .mediaViewIdId(R.id.iv_listitem_video)
                            .callToActionId(R.id.btn_listitem_creative)
                            .iconImageId(R.id.iv_listitem_icon)
                            .build();
                    viewHolder.videoContainer.setVisibility(View.VISIBLE);
                    viewHolder.imageView.setVisibility(View.GONE);
                }

            } else {
                if (ad.getAdImageMode() == 3) {
                    viewBinder = new TTViewBinder.Builder(R.layout.listitem_ad_large_video)
                            .titleId(R.id.tv_listitem_ad_title)
                            .decriptionTextId(R.id.tv_listitem_ad_desc)
                            .mainImageId(R.id.iv_listitem_image)
                            .callToActionId(R.id.btn_listitem_creative)
                            .iconImageId(R.id.iv_listitem_icon)
                            .build();
                    viewHolder.videoContainer.setVisibility(View.GONE);
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    if (ad.getImageUrl() != null) {
                        Glide.with(activity).load(ad.getImageUrl()).into(viewHolder.imageView);
                    }
                } else {
                    viewBinder = new TTViewBinder.Builder(R.layout.listitem_ad_large_video)
                            .titleId(R.id.tv_listitem_ad_title)
                            .decriptionTextId(R.id.tv_listitem_ad_desc)
                            .mediaViewIdId(R.id.iv_listitem_video)
                            .callToActionId(R.id.btn_listitem_creative)
                            .iconImageId(R.id.iv_listitem_icon)
                            .build();
                    viewHolder.videoContainer.setVisibility(View.VISIBLE);
                    viewHolder.imageView.setVisibility(View.GONE);
                }

            }

            //视频监控回调设置
            ad.setVideoListener(new GMVideoListener() {
                // The same forwarding as for template ads.
                public void onVideoStart() {
                    if (callback != null){
                        callback.onVideoStart();
                    }
                }

                public void onVideoPause() {
                    if (callback != null){
                        callback.onVideoPause();
                    }
                }

                public void onVideoResume() {
                    if (callback != null){
                        callback.onVideoResume();
                    }
                }

                public void onVideoCompleted() {
                    if (callback != null){
                        callback.onVideoCompleted();
                    }
                }

                public void onVideoError(AdError error) {
                    if (callback != null){
                        callback.onVideoError(error);
                    }
                }
            });

            bindViewHolder(activity, container, convertView, viewHolder, ad, viewBinder);

            // Added with the same size rule as template ads, with a width of the screen width
            // minus the margin and a height of that width / 0.85, regardless of heightDp.
            container.addView(convertView, new FrameLayout.LayoutParams(DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, horizontalMarginDp), (int) ((DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, horizontalMarginDp)) / 0.85)));

        } catch (Exception e) {
            e.printStackTrace();
            // Code -1 marks a local failure, and the message is the exception's toString.
            if (callback != null) {
                callback.onAdLoadedFail(new AdError(-1, String.valueOf(e)));
            }
        }
    }

    /**
     * The holder must be a LargeAdViewHolder because the click list casts to it, and the root view
     * must be a ViewGroup for registerView.
     */
    private void bindViewHolder(Activity activity, FrameLayout container, View adView, AdViewHolder viewHolder, GMNativeAd ad, TTViewBinder viewBinder) {
        //该广告有dislike功能才添加dislike图标
        if (ad.hasDislike()) {
            // The dialog's selection clears the whole container through DislikeClickListener and
            // DislikeCallback.
            GMAdDislike adDislike = ad.getDislikeDialog(activity);
            viewHolder.dislikeView.setVisibility(View.VISIBLE);
            viewHolder.dislikeView.setOnClickListener(new DislikeClickListener(adDislike, container));
        } else {
            if (viewHolder.dislikeView != null) {
                viewHolder.dislikeView.setVisibility(View.GONE);
            }
        }
        //原生类型广告点击监听设置
        ad.setNativeAdListener(nativeAdListener);

        // The root view plus the text, icon and media views form the click list, while the action
        // button alone forms the creative list; views missing from a custom layout go in as null.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(adView);
        clickViewList.add(viewHolder.sourceView);
        clickViewList.add(viewHolder.titleView);
        clickViewList.add(viewHolder.descView);
        clickViewList.add(viewHolder.iconView);
        clickViewList.add(((LargeAdViewHolder) viewHolder).videoContainer);
        clickViewList.add(((LargeAdViewHolder) viewHolder).imageView);

        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(viewHolder.actionButton);
        ad.registerView(activity, (ViewGroup) adView, clickViewList, creativeViewList, viewBinder);

        viewHolder.titleView.setText(ad.getTitle());
        viewHolder.descView.setText(ad.getDescription());
        // A null or empty source falls back to a fixed label.
        viewHolder.sourceView.setText(TextUtils.isEmpty(ad.getSource()) ? "广告来源" : ad.getSource());

        String imageUrl = ad.getIconUrl();
        if (imageUrl != null) {
            Glide.with(activity).load(imageUrl).into(viewHolder.iconView);
        }

        //根据广告的交互类型，设置button上显示的信息
        Button button = viewHolder.actionButton;
        // Types 2 to 5 show the button with a label, and types 2, 3 and 4 use the ad's own action
        // text when it has one; any other type hides the button.
        int interactionType = ad.getInteractionType();
        switch (interactionType) {
            case 5:
                button.setVisibility(View.VISIBLE);
                button.setText("立即拨打");
                break;
            case 4:
                button.setVisibility(View.VISIBLE);
                button.setText(TextUtils.isEmpty(ad.getActionText()) ? "立即下载" : ad.getActionText());
                break;
            case 2:
            case 3:
                button.setVisibility(View.VISIBLE);
                button.setText(TextUtils.isEmpty(ad.getActionText()) ? "查看详情" : ad.getActionText());
                break;
            default:
                button.setVisibility(View.GONE);
                break;
        }

        // With a custom layout the label is always replaced by a fixed text, even when the switch
        // hid the button.
        if (customLayoutId != 0) {
            button.setText("确定");
        }
    }

    /**
     * Filled by findViewById in renderNativeAd; any field is null if the layout lacks that id.
     */
    static class AdViewHolder {
        TextView titleView;
        TextView sourceView;
        TextView descView;
        ImageView iconView;
        ImageView dislikeView;
        Button actionButton;
    }

    /**
     * Adds the media container and the main image view, which the image mode toggles between.
     */
    private static class LargeAdViewHolder extends AdViewHolder {
        FrameLayout videoContainer;
        ImageView imageView;
    }

    /**
     * Holds the slot in the template layout that receives the SDK's express view.
     */
    private static class ExpressViewHolder {
        FrameLayout expressContainer;
    }

    /**
     * Unregistering keeps a pending configLoad from starting a load after teardown.
     */
    public void destroy() {
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
        if (mGMNativeAd != null) {
            mGMNativeAd.destroy();
        }
    }

}
