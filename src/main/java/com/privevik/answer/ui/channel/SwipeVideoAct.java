/*
 * Hosts a full-screen feed view inside a container, with a loading spinner and a guide dialog
 * around it. initViews finds the container and styles the spinner, so it must run before initData,
 * whose loadAd adds the feed view to that container. loadAd builds the request with a stored user
 * id, attaches the CpuAdView and asks it for data. It then schedules a main-thread task that hides
 * the spinner after 2500 ms and opens the guide unless the activity has stopped. The lifecycle
 * overrides forward pause, resume, destroy and key events to the feed view.
 */
package com.privevik.answer.ui.channel;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.privevik.answer.R;
import com.privevik.answer.ui.base.IBaseActivity;
import com.privevik.answer.ui.fragment.dialog.SwipeVideoGuideDialog;
import com.privevik.answer.utils.ScreenManager;
import com.privevik.answer.utils.ToastUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;

import java.util.UUID;

public class SwipeVideoAct extends IBaseActivity {

  /**
   * Both values are passed unchanged to the CpuAdView constructor in loadAd.
   */
  private static final int    AD_PLACE_ID        = 1094;
  private static final String AD_PLACE_CODE      = "YOUR_APP_ID";
  /**
   * fontSize and darkMode are read only when loadAd builds the request, so changing them later
   * does not affect a view that already exists.
   */
  private CpuLpFontSize       fontSize           = CpuLpFontSize.REGULAR;
  private boolean             darkMode           = false;

  RelativeLayout adContainer;
  @BindView(R.id.spin_kit) SpinKitView spin_kit;
  private CpuAdView cpuAdView;
  SwipeVideoGuideDialog guideDialog;
  /**
   * Bound to the main looper, so spinnerTimeoutTask runs on the UI thread and may touch views.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Set in onStop and never reset in this class; once it is true, the timeout task skips the
   * guide.
   */
  boolean stopped = false;
  @Override
  protected void initData() {
    if (spin_kit != null && spin_kit.getVisibility() == View.GONE) {
      spin_kit.setVisibility(View.VISIBLE);
    }
    loadAd();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_swipe_video;
  }

  @Override
  protected void initListeners() {
    LinearLayout layout_back = findViewById(R.id.layout_back);
    layout_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }

  @Override
  protected void initViews() {
    adContainer = findViewById(R.id.adContainer);

    Sprite spinkitDrawable = SpriteFactory.create(Style.CIRCLE);
    spinkitDrawable.setColor(getResources().getColor(R.color.text_colorYellow));
    spin_kit.setIndeterminateDrawable(spinkitDrawable);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (null != cpuAdView) {
      cpuAdView.onDestroy();
    }
    // Removing the pending task keeps it from touching views or showing the dialog if the activity
    // is destroyed within 2.5 seconds of loading.
    if(handler != null) {
      handler.removeCallbacks(spinnerTimeoutTask);
    }
  }


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The feed view sees each key first. If it reports the key as consumed, the activity's default
    // handling, such as finishing on back, is skipped.
    boolean isConsume = cpuAdView.onKeyBackDown(keyCode, event);
    if (isConsume) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (null != cpuAdView) {
      cpuAdView.onPause();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (null != cpuAdView) {
      cpuAdView.onResume();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Once the activity is stopped, a timeout that fires later shows no guide, and a guide that is
    // already visible is dismissed.
    stopped = true;
    if(guideDialog != null && guideDialog.isVisible())
      guideDialog.dismiss();
  }


  private void loadAd() {
    // 自定义userID，首次生成后保存复用
    String customUserId = ScreenManager.getOuterId(SwipeVideoAct.this);
    if (TextUtils.isEmpty(customUserId)) {
      // A UUID without dashes has 32 hex characters and only the first 16 are kept. For example,
      // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3.
      customUserId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
      ScreenManager.saveOuterId(SwipeVideoAct.this, customUserId);
    }

    CPUWebAdRequestParam requestParameters = new CPUWebAdRequestParam.Builder()
            .setLpFontSize(fontSize)
            .setLpDarkMode(darkMode)
            .setCustomUserId(customUserId)
            .build();
    cpuAdView = new CpuAdView(this,AD_PLACE_CODE, AD_PLACE_ID, requestParameters,new CpuAdView.CpuAdViewInternalStatusListener() {
      @Override
      public void onAdClick() {

      }

      @Override
      public void onContentClick() {

      }

      @Override
      public void onAdImpression(String s) {

      }

      @Override
      public void onContentImpression(String s) {

      }

      @Override
      public void loadDataError(String s) {
        // Dismisses the guide only if one was created, then shows a toast saying the video data
        // failed to load on a poor network.
        if (guideDialog != null) guideDialog.dismiss();
        ToastUtils.makeToast(SwipeVideoAct.this, "网络不佳，视频数据加载失败", 0).show();
      }
    });
    // The feed view fills the container and is centered in it.
    RelativeLayout.LayoutParams feedParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    feedParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    adContainer.addView(cpuAdView,feedParams);

    cpuAdView.requestData();//调用请求接口
    // The 2500 ms delay starts when the request is issued, not when data arrives, so the spinner
    // hides on schedule even if loading is slow or fails.
    handler.postDelayed(spinnerTimeoutTask, 2500);
  }

  /**
   * 2.5秒后隐藏加载动画，页面未停止时显示引导
   */
  private Runnable spinnerTimeoutTask = new Runnable() {
    @Override
    public void run() {
      if (null != spin_kit && spin_kit.getVisibility() == View.VISIBLE) {
        spin_kit.setVisibility(View.GONE);
      }
      if(!stopped) {
        showGuide();
      }
    }
  };

  /**
   * Each call creates a new dialog and overwrites guideDialog, which onStop and the error path
   * then dismiss.
   */
  private void showGuide() {
    guideDialog = new SwipeVideoGuideDialog();
    guideDialog.show(getSupportFragmentManager(), "guide_fragment");
  }

  @Override
  protected void handleIntent(Intent intent) {
    super.handleIntent(intent);
  }
}
