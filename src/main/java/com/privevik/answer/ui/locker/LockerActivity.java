package com.privevik.answer.ui.locker;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.cytalia.uicommon.prefs.PrefUtil;
import com.cytalia.uicommon.screen.ScreenUtil;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.cytalia.uicommon.view.SildingFinishLayout;
import com.cytalia.uicommon.util.AppForegroundUtil;
import com.cytalia.uicommon.view.indicator.titles.ScaleTransitionPagerTitleView;
import com.privevik.answer.R;
import com.privevik.answer.api.ApiClient;
import com.privevik.answer.api.ServerApi;
import com.privevik.answer.base.BaseApp;
import com.privevik.answer.ui.channel.MainAct;
import com.privevik.answer.ui.fragment.adapter.MyFragmentPagerAdapter;
import com.privevik.answer.utils.CommonUtil;
import com.privevik.answer.utils.ConfigUtil;
import com.privevik.answer.utils.DateUtil;
import com.google.gson.Gson;
import com.hanks.htextview.rainbow.RainbowTextView;
import com.quavevia.gromoread.callback.FeedAdCallback;
import com.quavevia.gromoread.nativead.FeedAdHelper;
import com.lannevo.ads.intent.ActivityUtils;
import com.lannevo.ads.utils.RomUtil;
import base.common.app.log.Logger2;
import daemon.common.base.util.ProcessGuard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LockerActivity extends FragmentActivity {
    private List<Fragment> fragments;
    //新闻资讯容器
    private RelativeLayout newsContainer;
    //广告容器
    private RelativeLayout adLayout;
    //cpuAd容器
    private FrameLayout cpuAdContainer;
    private LinearLayout rootLayout;
    SildingFinishLayout slidingLayout;

    private CloseDialogReceiver closeDialogReceiver;
    FrameLayout adContainer;
    //普通Feed广告
    FeedAdHelper adLoader;
    //频道标题
    private final String[] channelNames = new String[]{"推荐", "娱乐", "视频", "热讯", "健康", "军事", "母婴", "生活", "游戏", "汽车", "财经", "科技", "热点", "搞笑", "体育", "时尚", "动漫", "文化", "房产"};
    private List<String> channelTitles = Arrays.asList(channelNames);
    ViewPager viewPager;
    //频道id
    public final int[] channelIds = new int[]{1022, 1001, 1057, 1081, 1043, 1012, 1042, 1035, 1040, 1007, 1006, 1013, 1021, 1025, 1002, 1009, 1055, 1036, 1008};
    private LockerNewsCpuAdFragment currentFragment;
    public int currentPage = 0;
    String lockerAction = "";
    private boolean shouldJumpToMain = false;

    /**
     * 获取系统配置
     */
    private void loadCommonConfig() {
        String commonConfigUrl = "http://api.answer-app.example" + "/config-app/list?package=%1$s&version=%2$d";
        String url = String.format(commonConfigUrl, getPackageName(), ProcessGuard.getVersionCode(this));
        ApiClient.getInstance().get(url, CommonConfig.class, new ApiClient.RequestCallback<CommonConfig>(this) {
            @Override
            public void onSuccess(CommonConfig commonConfig) {
                if (commonConfig != null) {
                    BaseApp.commonConfig = commonConfig;
                    String configJson = new Gson().toJson(BaseApp.commonConfig);
                    Logger2.log("test-----lock config-->" + configJson);
                    PrefUtil.put(LockerActivity.this, "sp_local_commonconfig", configJson);
                    int curLockerMode = ConfigUtil.getLockerMode();
                    Logger2.log("test-----lock onFinish-->" + curLockerMode);
                    if (curLockerMode == 1) {
                        showNewsMode();
                    } else if (curLockerMode == 2) {
                        showCpuAdMode();
                    } else if (curLockerMode == 3) {
                        showAdMode();
                    } else if (curLockerMode == 4) {
                        //新闻资讯+广告
                        String curLockerUi = CommonUtil.getLockerUi(LockerActivity.this);
                        if (curLockerUi.equals("1")) {
                            //显示广告界面
                            showAdMode();
                        } else if (curLockerUi.equals("2")) {
                            //显示新闻界面
                            showNewsMode();
                        } else if (curLockerUi.equals("3")) {
                            //显示新闻界面
                            showNewsMode();
                        } else {
                            //默认显示一张图片
                            ServerApi.reportEvent(LockerActivity.this, "locker_page", "", "", "2");
                        }

                    } else if (curLockerMode == 5) {
                        //新闻资讯+cpu广告
                        String curLockerUi = CommonUtil.getLockerUi(LockerActivity.this);
                        if (curLockerUi.equals("1")) {
                            //显示cpu广告界面
                            showCpuAdMode();
                        } else if (curLockerUi.equals("2")) {
                            //显示新闻界面
                            showNewsMode();
                        } else if (curLockerUi.equals("3")) {
                            //显示新闻界面
                            showNewsMode();
                        } else {
                            //默认显示一张图片
                            ServerApi.reportEvent(LockerActivity.this, "locker_page", "", "", "2");
                        }

                    } else if (curLockerMode == 6) {
                        //广告+cpu广告
                        String curLockerUi = CommonUtil.getLockerUi(LockerActivity.this);
                        if (curLockerUi.equals("1")) {
                            //显示cpu广告界面
                            showCpuAdMode();
                        } else if (curLockerUi.equals("2")) {
                            //显示广告界面
                            showAdMode();
                        } else if (curLockerUi.equals("3")) {
                            //显示cpu广告界面
                            showCpuAdMode();
                        } else {
                            //默认显示一张图片
                            ServerApi.reportEvent(LockerActivity.this, "locker_page", "", "", "2");
                        }
                    } else if (curLockerMode == 7) {
                        //新闻资讯+广告+cpu广告
                        String curLockerUi = CommonUtil.getLockerUi(LockerActivity.this);
                        if (curLockerUi.equals("1")) {
                            //显示cpu广告界面
                            showCpuAdMode();
                        } else if (curLockerUi.equals("2")) {
                            //显示广告界面
                            showAdMode();
                        } else if (curLockerUi.equals("3")) {
                            //显示新闻界面
                            showNewsMode();
                        } else {
                            //默认显示一张图片
                            ServerApi.reportEvent(LockerActivity.this, "locker_page", "", "", "2");
                        }
                    } else {
                        //默认显示一张图片
                        ServerApi.reportEvent(LockerActivity.this, "locker_page", "", "", "2");
                    }
                } else {
                    //默认显示一张图片
                    ServerApi.reportEvent(LockerActivity.this, "locker_page", "", "", "2");
                }

            }

            @Override
            public void onError() {
                //获取本地配置
                String configJson = PrefUtil.get(LockerActivity.this, "sp_local_commonconfig", "");
                if (!TextUtils.isEmpty(configJson)) {
                    BaseApp.commonConfig = new Gson().fromJson(configJson, CommonConfig.class);
                    int curLockerMode = ConfigUtil.getLockerMode();
                    Logger2.log("test-----lock onFailure-->" + curLockerMode);
                    if (curLockerMode == 1) {
                        showNewsMode();
                    } else if (curLockerMode == 2) {
                        showCpuAdMode();
                    } else if (curLockerMode == 3) {
                        showAdMode();
                    } else if (curLockerMode == 4) {
                        //新闻资讯+广告
                        String curLockerUi = CommonUtil.getLockerUi(LockerActivity.this);
                        if (curLockerUi.equals("1")) {
                            //显示广告界面
                            showAdMode();
                        } else if (curLockerUi.equals("2")) {
                            //显示新闻界面
                            showNewsMode();
                        } else if (curLockerUi.equals("3")) {
                            //显示新闻界面
                            showNewsMode();
                        } else {
                            //默认显示一张图片
                            ServerApi.reportEvent(LockerActivity.this, "locker_page", "", "", "2");
                        }

                    } else if (curLockerMode == 5) {
                        //新闻资讯+cpu广告
                        String curLockerUi = CommonUtil.getLockerUi(LockerActivity.this);
                        if (curLockerUi.equals("1")) {
                            //显示cpu广告界面
                            showCpuAdMode();
                        } else if (curLockerUi.equals("2")) {
                            //显示新闻界面
                            showNewsMode();
                        } else if (curLockerUi.equals("3")) {
                            //显示新闻界面
                            showNewsMode();
                        } else {
                            //默认显示一张图片
                            ServerApi.reportEvent(LockerActivity.this, "locker_page", "", "", "2");
                        }

                    } else if (curLockerMode == 6) {
                        //广告+cpu广告
                        String curLockerUi = CommonUtil.getLockerUi(LockerActivity.this);
                        if (curLockerUi.equals("1")) {
                            //显示cpu广告界面
                            showCpuAdMode();
                        } else if (curLockerUi.equals("2")) {
                            //显示广告界面
                            showAdMode();
                        } else if (curLockerUi.equals("3")) {
                            //显示cpu广告界面
                            showCpuAdMode();
                        } else {
                            //默认显示一张图片
                            ServerApi.reportEvent(LockerActivity.this, "locker_page", "", "", "2");
                        }
                    } else if (curLockerMode == 7) {
                        //新闻资讯+广告+cpu广告
                        String curLockerUi = CommonUtil.getLockerUi(LockerActivity.this);
                        if (curLockerUi.equals("1")) {
                            //显示cpu广告界面
                            showCpuAdMode();
                        } else if (curLockerUi.equals("2")) {
                            //显示广告界面
                            showAdMode();
                        } else if (curLockerUi.equals("3")) {
                            //显示新闻界面
                            showNewsMode();
                        } else {
                            //默认显示一张图片
                            ServerApi.reportEvent(LockerActivity.this, "locker_page", "", "", "2");
                        }
                    } else {
                        //默认显示一张图片
                        ServerApi.reportEvent(LockerActivity.this, "locker_page", "", "", "2");
                    }
                } else {
                    //默认显示一张图片
                    ServerApi.reportEvent(LockerActivity.this, "locker_page", "", "", "2");
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.N)
    private Bitmap getWallpaperBitmap() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(LockerActivity.this);
        BitmapDrawable wallpaperDrawable = (BitmapDrawable) wallpaperManager.getDrawable();
        return wallpaperDrawable.getBitmap();
    }

    /**
     * 展示新闻资讯
     */
    private void showNewsMode() {
        CommonUtil.recordNewsShow(this);
        CommonUtil.recordLockerShow(this);
        CommonUtil.setLockerUi(this, "1");
        ServerApi.reportEvent(this, "locker_page", "1", "", "2");
        slidingLayout.setBackgroundColor(getResources().getColor(R.color.white));
        newsContainer.setVisibility(View.VISIBLE);
        adLayout.setVisibility(View.GONE);
        cpuAdContainer.setVisibility(View.GONE);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.color_FDFFFE));
        //初始化多频道新闻资讯
        if (null == fragments) {
            fragments = new ArrayList<Fragment>();
        }
        LockerNewsCpuAdFragment lockerNewsCpuAdFragment;
        for (int i = 0; i < channelTitles.size(); i++) {
            lockerNewsCpuAdFragment = LockerNewsCpuAdFragment.newInstance();
            lockerNewsCpuAdFragment.channelId = channelIds[i];
            fragments.add(lockerNewsCpuAdFragment);
        }
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager = findViewById(R.id.vp_locker_container);
        viewPager.setAdapter(myFragmentPagerAdapter);
        initChannelIndicator();
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                if (fragments != null && fragments.size() > currentPage && fragments.get(currentPage) != null) {
                    currentFragment = (LockerNewsCpuAdFragment) fragments.get(currentPage);
                    //头条吧类识别码
                    currentFragment.channelId = channelIds[currentPage];
                    Logger2.log("cpuad:", "curLockerNewsCpuAdFragment.mChannelId: " + currentFragment.channelId);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 展示cpu广告模式（一级界面）
     */
    private void showCpuAdMode() {
        CommonUtil.recordLockerShow(this);
        CommonUtil.setLockerUi(this, "2");
        ServerApi.reportEvent(this, "locker_page", "3", "", "2");
        slidingLayout.setBackgroundColor(getResources().getColor(R.color.white));
        newsContainer.setVisibility(View.GONE);
        adLayout.setVisibility(View.GONE);
        cpuAdContainer.setVisibility(View.VISIBLE);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.color_FDFFFE));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_cpuad_container, LockerNewsCpuAdFragment.newInstance()).commitAllowingStateLoss();
    }

    /**
     * 初始化新闻资讯频道
     */
    private void initChannelIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.newsNavigatorIndicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return channelTitles == null ? 0 : channelTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(channelTitles.get(index));
                titleView.setTextSize(18);
                titleView.setNormalColor(Color.parseColor("#371111"));
                titleView.setSelectedColor(Color.parseColor("#3B5EDC"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentPage = index;
                        if (fragments != null && fragments.size() > currentPage && fragments.get(currentPage) != null) {
                            currentFragment = (LockerNewsCpuAdFragment) fragments.get(currentPage);
                            //头条吧类识别码
                            currentFragment.channelId = channelIds[currentPage];
                            Logger2.log("cpuad:", "curLockerNewsCpuAdFragment.mChannelId: " + currentFragment.channelId);
                        }
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(AppForegroundUtil.dpToPx(context, 2.0f));
                indicator.setColors(Color.parseColor("#3B5EDC"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 展示广告界面
     */
    private void showAdMode() {
        CommonUtil.recordLockerShow(this);
        CommonUtil.setLockerUi(this, "3");
        ServerApi.reportEvent(this, "locker_page", "2", "", "2");
        setWallpaperBackground(slidingLayout);
        newsContainer.setVisibility(View.GONE);
        adLayout.setVisibility(View.VISIBLE);
        cpuAdContainer.setVisibility(View.GONE);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.color_F5F6FC));
        adContainer = findViewById(R.id.fl_adview);
        //普通feed请求广告
        adContainer.setVisibility(View.GONE);
        adLoader = new FeedAdHelper();
        adLoader.requestAd(LockerActivity.this, "YOUR_AD_UNIT_ID", adContainer, R.layout.mix_feed_card_img, new FeedAdCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> list) {
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdShow() {
                if (adLoader != null && adLoader.getNativeAd() != null) {
                    ServerApi.addAdEvent(LockerActivity.this, "ad_show_page", "", "11", "YOUR_AD_UNIT_ID", "", com.privevik.answer.utils.ScreenManager.intToString(adLoader.getNativeAd().getAdNetworkPlatformId()), adLoader.getNativeAd().getAdNetworkRitId(), "2", adLoader.getNativeAd().getPreEcpm());
                }
            }

            @Override
            public void onAdClick() {
                if (adLoader != null && adLoader.getNativeAd() != null) {
                    ServerApi.addAdEvent(LockerActivity.this, "ad_click_action", "", "11", "YOUR_AD_UNIT_ID", "", com.privevik.answer.utils.ScreenManager.intToString(adLoader.getNativeAd().getAdNetworkPlatformId()), adLoader.getNativeAd().getAdNetworkRitId(), "2", adLoader.getNativeAd().getPreEcpm());
                }
            }

            @Override
            public void onVideoError(AdError adError) {
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoResume() {
            }

            @Override
            public void onVideoCompleted() {

            }

        });
    }

    private void initViews() {
        slidingLayout = findViewById(R.id.slidingLayout);
        //父容器
        rootLayout = findViewById(R.id.ll_locker_container);
        RainbowTextView rainbowDate = findViewById(R.id.rainbow_date);
        rainbowDate.setColors(0x60000000, Color.WHITE, 0x60000000);
        //新闻资讯容器
        newsContainer = findViewById(R.id.rl_newscpuad_container);
        //广告容器
        adLayout = findViewById(R.id.rl_ad_container);
        //cpuAd容器
        cpuAdContainer = findViewById(R.id.fl_cpuad_container);
        setWallpaperBackground(slidingLayout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.log("ScreenManager", "LockerActivity onActivityResult");
    }

    //一直处于锁屏相关处理

    @Override
    public void onBackPressed() {
        Logger2.log("ScreenManager", "LockerActivity onBackPressed");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ScreenUtil.initWindow(this);
        ScreenUtil.initStatusBar(this);
        //原生的方法使Activity在锁屏的状态下也能显示
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(attributes);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locker);
        initViews();
        Logger2.log("ScreenManager", "LockerActivity onCreate");
        //加载系统配置
        loadCommonConfig();
        //监听滑动解锁、
        //监听home事件的接受者
        bindSlidingFinish(rootLayout);
        if (closeDialogReceiver == null) {
            registerCloseReceiver(this);
        }
        if (RomUtil.isVivo()) {
            int vivoShowLockerNum = PrefUtil.get(LockerActivity.this, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "vivo_show_locker_num", 0);
            vivoShowLockerNum = vivoShowLockerNum + 1;
            PrefUtil.put(LockerActivity.this, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "vivo_show_locker_num", vivoShowLockerNum);
        }
        if (getIntent().getStringExtra("locker_action") != null) {
            lockerAction = getIntent().getStringExtra("locker_action");
        }
        shouldJumpToMain = false;
        if (lockerAction != null && lockerAction.equals(Intent.ACTION_USER_PRESENT)) {
            int frequencyNum = 2;
            int interval = 300;
            CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityBean("10030");
            if (activityBean != null && activityBean.getDetail() != null
                    && activityBean.getDetail().size() > 0) {
                frequencyNum = Integer.parseInt(activityBean.getDetail().get(0).getNum());
                interval = Integer.parseInt(activityBean.getDetail().get(0).getCondition());
            }
            int currentAlertDialogNum = PrefUtil.get(LockerActivity.this, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "_show_dialog_num", 0);
            long currAlertDialogTime = PrefUtil.get(LockerActivity.this, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "_show_dialog_time", 0L);
            Logger2.log("ScreenManager", "外部引导页面弹出时间间隔：" + (System.currentTimeMillis() - currAlertDialogTime));
            Logger2.log("ScreenManager", "外部引导页面弹出次数：" + currentAlertDialogNum);
            if ((System.currentTimeMillis() - currAlertDialogTime) > interval * 1000
                    && currentAlertDialogNum < frequencyNum
                    && !PrefUtil.get(LockerActivity.this, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "-open_app", false)
                    && ConfigUtil.isGuideEnabled()) {
                shouldJumpToMain = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger2.log("ScreenManager", "LockerActivity onDestroy");
        ScreenManager.enabled = false;
        unregisterCloseReceiver(this);
        if (adLoader != null) {
            adLoader.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //先交给当前页面的广告视图处理按键
        if (fragments != null && fragments.size() > currentPage && fragments.get(currentPage) != null) {
            currentFragment = (LockerNewsCpuAdFragment) fragments.get(currentPage);
            if (currentFragment.cpuAdView.onKeyBackDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger2.log("ScreenManager", "LockerActivity onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger2.log("ScreenManager", "LockerActivity onResume");
        TextView tvClock = findViewById(R.id.tv_clock);
        TextView tvDate = findViewById(R.id.tv_date);
        //显示时间
        tvClock.setText(DateUtil.format(new Date(), DateUtil.DateFormatType.ONLY_HOUR_MINUTE));
        //显示日期
        tvDate.setText(DateUtil.format(new Date(), DateUtil.DateFormatType.ONLY_MONTH_DAY_) + "  " + DateUtil.getWeekDay(new Date()));
    }


    @Override
    protected void onStop() {
        super.onStop();
        Logger2.log("ScreenManager", "LockerActivity onStop");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger2.log("ScreenManager", "LockerActivity onWindowFocusChanged");
    }

    /**
     * 监听滑动解锁
     */
    private void bindSlidingFinish(View view) {
        slidingLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSlidingFinishListener() {
            @Override
            public void onSlidingFinish() {
                Logger2.log("ScreenManager", "解锁页面action：" + lockerAction);
                if (shouldJumpToMain) {
                    Intent jumpIntent = new Intent(LockerActivity.this, MainAct.class);
                    jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    jumpIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    jumpIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    Bundle bundle = new Bundle();
                    bundle.putString("fromAct", "outside");
                    jumpIntent.putExtras(bundle);
                    com.privevik.answer.utils.ScreenManager.recordMainGuideShow(LockerActivity.this);
                    ActivityUtils.aopJumpActivity(LockerActivity.this, jumpIntent);
                    finish();
                } else {
                    if (ConfigUtil.isGuideEnabled()) {
                        CommonUtil.recordUnlock(LockerActivity.this);
                    }
                    finish();
                }
            }
        });
        slidingLayout.setTouchView(view);
    }

    /**
     * 设置壁纸背景
     */
    private void setWallpaperBackground(View view) {
        try {
            Bitmap bitmap = getWallpaperBitmap();
            if (bitmap != null) {
                view.setBackgroundDrawable(new BitmapDrawable(bitmap));
            } else {
                view.setBackgroundDrawable(getDrawable(R.drawable.home_ad_feed_defaut_pic));
            }
        } catch (Exception e) {
            Logger2.log("LockerActivity", "set Background fail");
        }
    }

    //注销广播
    private void unregisterCloseReceiver(Context context) {
        try {
            if (closeDialogReceiver != null) {
                context.unregisterReceiver(closeDialogReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //注册广播
    private void registerCloseReceiver(Context context) {
        try {
            closeDialogReceiver = new CloseDialogReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.registerReceiver(closeDialogReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭系统窗口广播
     */
    class CloseDialogReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                //监听按下Home键盘
                if ("homekey".equals(reason)) {
                    Logger2.log("ScreenManager click home");
                    //屏幕锁亮
                    ScreenManager.wakeAndUnlock(context);
                    //跳转到锁屏页面
                    Intent mIntent = new Intent(context, LockerActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    ActivityUtils.aopJumpActivity(context, mIntent);
                } else if ("recentapps".equals(reason)) {
                    //监听按下多任务建
                    //屏幕锁亮
                    ScreenManager.wakeAndUnlock(context);
                    //跳转到锁屏页面
                    Intent mIntent = new Intent(context, LockerActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    ActivityUtils.aopJumpActivity(context, mIntent);
                }
            }
        }
    }
}
