package com.privevik.answer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalia.uicommon.util.AppForegroundUtil;
import com.privevik.answer.R;
import com.privevik.answer.entity.WithdrawRecord;
import com.privevik.answer.utils.DateUtil;
import com.privevik.answer.utils.MoneyFormatter;

import java.util.Date;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

public class WithdrawRecordRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private WithdrawRecord withdrawRecord;

    public WithdrawRecordRecycleAdapter(Context context, WithdrawRecord withdrawRecord) {
        super();
        this.context = context;
        this.withdrawRecord = withdrawRecord;
    }

    private void applyItemLayout(RecyclerView.ViewHolder holder, int position) {
        View item = holder.itemView;
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) item.getLayoutParams();
        layoutParams.height = AppForegroundUtil.dpToPx(context, 68.0);
        layoutParams.a = 2;
        item.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return withdrawRecord != null && withdrawRecord.getData() != null && withdrawRecord.getData().size() > 0 ? withdrawRecord.getData().size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        applyItemLayout(holder, position);

        MyHolder itemHolder = (MyHolder) holder;
        itemHolder.labelView.setText("");
        Date tempDate = new Date(Long.valueOf(withdrawRecord.getData().get(position).getCreated_time()) * 1000);
        itemHolder.timeView.setText(DateUtil.format(tempDate, DateUtil.DateFormatType.ALL_TIME));
        String status = withdrawRecord.getData().get(position).getStatus();
        int withdrawmoney = withdrawRecord.getData().get(position).getTransfer_amount();
        itemHolder.amountView.setText(String.format(context.getResources().getString(R.string.money), MoneyFormatter.format(withdrawmoney)) + "");
        if (status.equals("1")) {
            itemHolder.statusView.setText("");
        }else if (status.equals("2")) {
            itemHolder.statusView.setText("");
        }else if (status.equals("3")) {
            itemHolder.statusView.setText("");
        }else if (status.equals("4")) {
            itemHolder.statusView.setText("");
        }else {
            itemHolder.statusView.setText("");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyHolder itemHolder;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdrawal_record, parent, false);
        itemHolder = new MyHolder(itemView);
        return itemHolder;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView labelView;
        public TextView timeView;
        public TextView amountView;
        public TextView statusView;

        public MyHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.label);
            timeView = itemView.findViewById(R.id.time);
            amountView = itemView.findViewById(R.id.budget);
            statusView = itemView.findViewById(R.id.status);
        }
    }
}
