/*
 * Shows withdrawal records from a WithdrawRecord as fixed-height rows, one per entry in its data
 * list, each with a creation time, a transfer amount and a status label. The record is given once
 * to the constructor and never replaced here, so new data needs a new adapter.
 */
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

    /**
     * Every row is 68dp high and spans 2 columns; the cast needs the twowayview
     * StaggeredGridLayoutManager on the RecyclerView.
     */
    private void applyItemLayout(RecyclerView.ViewHolder holder, int position) {
        View item = holder.itemView;
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) item.getLayoutParams();
        layoutParams.height = AppForegroundUtil.dpToPx(context, 68.0);
        layoutParams.span = 2;
        item.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // 0 when the record or its data list is missing or empty.
        return withdrawRecord != null && withdrawRecord.getData() != null && withdrawRecord.getData().size() > 0 ? withdrawRecord.getData().size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        applyItemLayout(holder, position);

        // The cast holds because onCreateViewHolder only creates ItemHolder rows.
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.labelView.setText("");
        // created_time is a string of whole seconds multiplied by 1000 for Date, so "60" becomes
        // 60,000 ms; a non-numeric value throws NumberFormatException.
        Date createdTime = new Date(Long.parseLong(withdrawRecord.getData().get(position).getCreated_time()) * 1000);
        itemHolder.timeView.setText(DateUtil.format(createdTime, DateUtil.DateFormatType.ALL_TIME));
        String status = withdrawRecord.getData().get(position).getStatus();
        int withdrawMoney = withdrawRecord.getData().get(position).getTransfer_amount();
        // The amount goes through MoneyFormatter and is then placed into the money string
        // resource.
        itemHolder.amountView.setText(String.format(context.getResources().getString(R.string.money), MoneyFormatter.format(withdrawMoney)));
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
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdrawal_record, parent, false));
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView labelView;
        public TextView timeView;
        public TextView amountView;
        public TextView statusView;

        public ItemHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.label);
            timeView = itemView.findViewById(R.id.time);
            amountView = itemView.findViewById(R.id.budget);
            statusView = itemView.findViewById(R.id.status);
        }
    }
}
