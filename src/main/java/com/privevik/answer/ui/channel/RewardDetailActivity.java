/*
 * Shows a list of reward and spending entries fetched from the server. IBaseActivity's hooks
 * supply the layout, set the title, wire the back button and, in initData, show the loader and
 * issue a GET parsed into TransactionDetails. These hooks read the @BindView fields, so the
 * binding must already have run. The callback hides the loader and then either attaches an adapter
 * or shows a snackbar.
 */
package com.privevik.answer.ui.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cytalia.uicommon.view.BorderLoadingView;
import com.cytalia.uicommon.view.SnackbarUtil;
import com.privevik.answer.R;
import com.privevik.answer.api.ApiClient;
import com.privevik.answer.entity.TransactionDetails;
import com.privevik.answer.ui.adapter.RewardUseDetailRecycleAdapter;
import com.privevik.answer.ui.base.IBaseActivity;

import org.lucasr.twowayview.widget.TwoWayView;

public class RewardDetailActivity extends IBaseActivity {
  @BindView(R.id.twoWayView)
  TwoWayView twoWayView;
  @BindView(R.id.iv_back) ImageView iv_back;
  @BindView(R.id.tv_title) TextView tv_title;
  @BindView(R.id.borderLoading) BorderLoadingView borderLoading;
  private RewardUseDetailRecycleAdapter adapter;
  @Override
  protected void initData() {
    borderLoading.setVisibility(View.VISIBLE);
    ApiClient.getInstance().get("https://api.quizapp.example/user/red-list", TransactionDetails.class, new ApiClient.RequestCallback<TransactionDetails>(this) {
      @Override
      public void onError() {
        // The callback can arrive after unbind has nulled the fields, so each view is checked
        // before use.
        if (borderLoading != null) {
          borderLoading.setVisibility(View.GONE);
        }
      }

      @Override
      public void onSuccess(TransactionDetails transactionDetails) {
        if (borderLoading != null) {
          borderLoading.setVisibility(View.GONE);
        }
        if (twoWayView == null) {
          return;
        }
        // Only a non-null response whose status equals "success" builds the adapter. A null
        // response or any other status shows the no-records snackbar instead.
        if(transactionDetails != null && transactionDetails.getStatus().equals("success")){
          twoWayView.setHasFixedSize(true);
          adapter = new RewardUseDetailRecycleAdapter(RewardDetailActivity.this, transactionDetails);
          twoWayView.setAdapter(adapter);
        } else {
          SnackbarUtil.show(twoWayView, "暂无奖励和消耗明细！");
        }
      }

      @Override
      public void onFinish() {

      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_reward_usedetail;
  }

  @Override
  protected void initListeners() {
    iv_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Hands RESULT_OK back to the caller before closing.
        RewardDetailActivity.this.setResult(RESULT_OK);
        RewardDetailActivity.this.finish();
      }
    });
  }

  @Override
  protected void initViews() {
    tv_title.setText("明细");
  }
}
