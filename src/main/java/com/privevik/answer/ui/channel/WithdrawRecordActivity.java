/*
 * Lists the user's withdrawal records fetched from the server, with a hint view shown when there
 * is nothing to list. The base activity's hooks supply the layout, set the title from a string
 * resource, wire the back button to finish, and in initData show the loader and start a GET parsed
 * into WithdrawRecord. The callback hides the loader, then either hides the hint and attaches an
 * adapter, or shows the hint and a snackbar.
 */
package com.privevik.answer.ui.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cytalia.uicommon.view.BorderLoadingView;
import com.cytalia.uicommon.view.FontsTextView;
import com.cytalia.uicommon.view.SnackbarUtil;
import com.privevik.answer.R;
import com.privevik.answer.api.ApiClient;
import com.privevik.answer.entity.WithdrawRecord;
import com.privevik.answer.ui.adapter.WithdrawRecordRecycleAdapter;
import com.privevik.answer.ui.base.IBaseActivity;

import org.lucasr.twowayview.widget.TwoWayView;

public class WithdrawRecordActivity extends IBaseActivity {
  @BindView(R.id.twoWayView)
  TwoWayView twoWayView;
  @BindView(R.id.iv_back) ImageView iv_back;
  @BindView(R.id.tv_title) TextView tv_title;
  @BindView(R.id.borderLoading) BorderLoadingView borderLoading;
  @BindView(R.id.ft_hint) FontsTextView ft_hint;
  private WithdrawRecordRecycleAdapter adapter;
  @Override
  protected void initData() {
    borderLoading.setVisibility(View.VISIBLE);
    ApiClient.getInstance().get("https://api.quizapp.example/withdraw/list", WithdrawRecord.class, new ApiClient.RequestCallback<WithdrawRecord>(WithdrawRecordActivity.this) {
      @Override
      public void onError() {
        // Views are null-checked because unbind may clear them before the response arrives. On
        // error only the loader is hidden, and the hint keeps whatever visibility the layout gave
        // it.
        if (borderLoading != null) {
          borderLoading.setVisibility(View.GONE);
        }
      }

      @Override
      public void onSuccess(WithdrawRecord withdrawRecord) {
        if (borderLoading != null) {
          borderLoading.setVisibility(View.GONE);
        }
        if (twoWayView == null) {
          return;
        }
        // Only a non-null record whose status is "success" counts as data; a null result or any
        // other status takes the empty path. ft_hint is used only after the twoWayView null check
        // above.
        if(withdrawRecord != null && withdrawRecord.getStatus().equals("success")){
          ft_hint.setVisibility(View.GONE);
          twoWayView.setHasFixedSize(true);
          adapter = new WithdrawRecordRecycleAdapter(WithdrawRecordActivity.this, withdrawRecord);
          twoWayView.setAdapter(adapter);
        } else {
          ft_hint.setVisibility(View.VISIBLE);
          SnackbarUtil.show(twoWayView, "暂无提现记录！");
        }
      }

      @Override
      public void onFinish() {

      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_withdraw_record;
  }

  @Override
  protected void initListeners() {
    iv_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Finishes without setting a result.
        finish();
      }
    });
  }

  @Override
  protected void initViews() {
    tv_title.setText(getResources().getString(R.string.title_withdraw_record));
  }
}
