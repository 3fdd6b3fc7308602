/*
 * Shows the daily withdrawal dialog: a list filled by EverydayWithdrawListAdapter, a close button,
 * and a title chosen from MainAct state. Under MainAct, the title says today's withdrawal is done
 * if everydayDone is set; otherwise it says how many levels (requiredLevel) must be cleared today
 * to withdraw once. Under any other host, the layout's title stays.
 */
package com.privevik.answer.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;

import com.cytalia.uicommon.view.FontsTextView;
import com.privevik.answer.R;
import com.privevik.answer.ui.adapter.EverydayWithdrawListAdapter;
import com.privevik.answer.ui.base.IBaseDialogFragment;
import com.privevik.answer.ui.channel.MainAct;

import org.lucasr.twowayview.widget.TwoWayView;

public class EverydayWithdrawDialog extends IBaseDialogFragment {

    private TwoWayView listView;
    private FontsTextView titleView;
    private ImageView closeButton;

    public EverydayWithdrawDialog(){

    }

    @Override
    public int getLayoutId() {
        return R.layout.everyday_withdraw_dialog;
    }

    @Override
    protected void initViews(View view) {
        titleView = view.findViewById(R.id.title_view);
        closeButton = view.findViewById(R.id.cancel_button);

        listView = view.findViewById(R.id.th_listview);
        // The list's own size doesn't depend on its content, so adapter changes need not relayout
        // the whole list.
        listView.setHasFixedSize(true);


        listView.setAdapter(new EverydayWithdrawListAdapter(getActivity()));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });

        if(getActivity() instanceof MainAct){
            if(((MainAct) getActivity()).everydayDone){
                titleView.setText("今日提现已完成" + "\n" + "请明日再来提现");
            } else {
                titleView.setText("今天通关" + ((MainAct) getActivity()).requiredLevel + "关" + "\n" + "可提现一次");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        initWindow();
    }
}
