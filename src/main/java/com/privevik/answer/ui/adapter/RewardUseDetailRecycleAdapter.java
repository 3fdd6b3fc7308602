/*
 * Lists transaction records from the TransactionDetails given at construction, with one full-width
 * row of 68 dp per record. Each row shows the record's name, its creation time formatted with
 * DateUtil, and its amount. The amount is formatted with MoneyFormatter through one of two string
 * resources, picked by the record's status.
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
import com.privevik.answer.entity.TransactionDetails;
import com.privevik.answer.utils.DateUtil;
import com.privevik.answer.utils.MoneyFormatter;

import java.util.Date;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

public class RewardUseDetailRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference. getItemCount and every bind read its data list directly, so the list must
     * not change size without the adapter being notified.
     */
    private TransactionDetails transactionDetails;

    public RewardUseDetailRecycleAdapter(Context context, TransactionDetails transactionDetails) {
        this.context = context;
        this.transactionDetails = transactionDetails;
    }

    /**
     * The cast assumes the RecyclerView uses twowayview's StaggeredGridLayoutManager; any other
     * manager would cause a ClassCastException. Span 2 makes the row take two lanes.
     */
    private void applyItemLayout(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();

        layoutParams.height = AppForegroundUtil.dpToPx(context, 68.0);

        layoutParams.span = 2;
        itemView.setLayoutParams(layoutParams);
    }


    @Override
    public int getItemCount() {
        // A null object, a null list and an empty list all give zero rows.
        return (null != transactionDetails && null != transactionDetails.getData() && transactionDetails.getData().size() > 0) ? transactionDetails.getData().size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        applyItemLayout(holder, position);

        // This cast works because onCreateViewHolder only ever returns ItemHolder.
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.nameText.setText(transactionDetails.getData().get(position).getName());
        // created_time is a numeric string in seconds. It is multiplied by 1000 to get the
        // milliseconds that Date expects, so "60" becomes 60,000 ms. A non-numeric value throws
        // NumberFormatException.
        itemHolder.timeText.setText(DateUtil.format(new Date(Long.valueOf(transactionDetails.getData().get(position).getCreated_time()) * 1000), DateUtil.DateFormatType.ALL_TIME));
        String status = transactionDetails.getData().get(position).getStatus();
        String price = transactionDetails.getData().get(position).getRed_price();

        // status must be non-null. "1" selects R.string.moneycome, and any other value selects
        // R.string.moneygo.
        if (status.equals("1")) {
            // red_price must parse as a float, or Float.valueOf throws NumberFormatException.
            itemHolder.amountText.setText(String.format(context.getResources().getString(R.string.moneycome), MoneyFormatter.format(Float.valueOf(price))));
        } else {
            itemHolder.amountText.setText(String.format(context.getResources().getString(R.string.moneygo), MoneyFormatter.format(Float.valueOf(price))));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_get_history_reward_detail, parent, false));
    }

    public class ItemHolder extends RecyclerView.ViewHolder  {
        public TextView nameText;
        public TextView timeText;
        public TextView amountText;

        public ItemHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.reward_use_detail_title);
            timeText = itemView.findViewById(R.id.reward_use_detail_time);
            amountText = itemView.findViewById(R.id.reward_use_detail_value);
        }
    }
}
