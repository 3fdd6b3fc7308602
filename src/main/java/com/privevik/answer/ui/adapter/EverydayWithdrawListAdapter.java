/*
 * Shows daily withdraw entries as fixed-height, two-span rows in a twowayview staggered grid.
 * loadWithdrawData runs from the constructor and rebuilds withdrawBean, which getItemCount and
 * every bind read. Each bind first records whether the entry is available today and whether it is
 * unlocked, using timestamps kept in PrefUtil. It then sets the level and status text from
 * WithdrawPrefs and ConfigUtil.currentLevel. Clicking an entry that is not yet withdrawn stores
 * clickedPosition. If the context is MainAct, the click also closes its everydayDialog and starts
 * WithdrawActivity with request code 2.
 */
package com.privevik.answer.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.common.app.log.Logger2;

import com.cytalia.uicommon.prefs.PrefUtil;
import com.cytalia.uicommon.util.AppForegroundUtil;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.cytalia.uicommon.view.FontsTextView;
import com.privevik.answer.R;
import com.privevik.answer.ui.channel.MainAct;
import com.privevik.answer.ui.channel.WithdrawActivity;
import com.privevik.answer.ui.click.ThrottledClickListener;
import com.privevik.answer.utils.ConfigUtil;
import com.privevik.answer.utils.WithdrawPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

/**
 * Lists the withdraw entries of config "10001", leaving out entries whose type is "2". Every row
 * uses the single view type TYPE_EVERYDAY.
 */
public class EverydayWithdrawListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The type that getItemViewType returns for every position, and the only type
     * onCreateViewHolder builds a holder for.
     */
    private static final int TYPE_EVERYDAY = 0xFF03;
    private Context context;
    private CommonConfig.DataBean.WithdrawBean withdrawBean;

    /**
     * Number of entries kept by loadWithdrawData, so it always equals the size of withdrawBean's
     * detail list.
     */
    private int withdrawCount = 0;
    private int startPosition = 0;
    /**
     * Index of the last kept entry, or 0 when none are kept. startPosition stays 0.
     */
    private int endPosition = 0;

    /**
     * Set to the bound position when an unfinished entry is clicked.
     */
    private int clickedPosition;

    /**
     * Keyed by entry id. It stores the first getLast_num value seen for each id, and later binds
     * keep it.
     */
    private Map<String, Integer> lastNumMap = new HashMap<>();

    /**
     * Keyed by entry id. True when more than 24 hours have passed since that entry's last recorded
     * withdraw.
     */
    private Map<String, Boolean> dailyAvailableMap = new HashMap<>();
    private Map<String, Boolean> unlockedMap = new HashMap<>();
    /**
     * 10 * 60 * 1000 = 600,000 ms, which is ten minutes.
     */
    private static final long UNLOCK_WAIT_MILLIS = 10 * 60 * 1000L;

    /**
     * Loads the data right away, so getItemCount is correct before the first layout pass.
     */
    public EverydayWithdrawListAdapter(Context context) {
        this.context = context;
        loadWithdrawData();
    }

    /**
     * Resets the counters and builds a new withdrawBean on every call. It does not notify the
     * adapter, so a caller that reloads must also call notifyDataSetChanged. The maps are not
     * cleared here.
     */
    public void loadWithdrawData() {
        withdrawCount = 0;
        startPosition = 0;
        endPosition = 0;

        withdrawBean = new CommonConfig.DataBean.WithdrawBean();
        CommonConfig.DataBean.WithdrawBean config = ConfigUtil.getWithdrawConfig("10001");
        // With no config, diy_id is null and the detail list below stays empty.
        withdrawBean.setDiy_id(config == null ? null : config.getDiy_id());
        List<CommonConfig.DataBean.WithdrawBean.DetailBean> detailList = new ArrayList<>();
        if (config != null && config.getDetail() != null && config.getDetail().size() > 0) {
            List<CommonConfig.DataBean.WithdrawBean.DetailBean> tempList = config.getDetail();

            for (int i = 0; i < tempList.size(); i++) {
                Logger2.debug("test--------withdraw config----->" + tempList.get(i).getNum());
                // Writing "2".equals avoids a NullPointerException, so entries with a null type
                // are kept. For example, types "1", "2", "1" keep two entries, giving
                // withdrawCount 2 and endPosition 1.
                if (!"2".equals(tempList.get(i).getType())) {
                    withdrawCount++;
                    detailList.add(tempList.get(i));
                }
            }
        }

        // The detail list is never null after this line, even when the config is missing.
        withdrawBean.setDetail(detailList);
        Logger2.debug("test-----withdrawBean.getDetail().size()-->" + withdrawBean.getDetail().size());

        if (withdrawCount > 0) {
            endPosition = withdrawCount - 1;
            Logger2.debug(startPosition + "test-----everyDayWithdrawEndPosition-->" + endPosition);
        }
    }

    @Override
    public int getItemCount() {
        if (null != withdrawBean && null != withdrawBean.getDetail() && withdrawBean.getDetail().size() > 0) {
            return withdrawBean.getDetail().size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        applyItemLayout(holder, position);

        if (holder instanceof ItemHolder) {
            bindItem((ItemHolder) holder, position);
        }

    }

    private void applyItemLayout(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();

        // getItemViewType always returns TYPE_EVERYDAY, so every row gets the fixed 55 dp height.
        if (getItemViewType(position) == TYPE_EVERYDAY) {
            layoutParams.height = AppForegroundUtil.dpToPx(context, 55.0);

            layoutParams.span = 2;
        }

        itemView.setLayoutParams(layoutParams);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EVERYDAY) {
            return new ItemHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_withdraw_type01, parent, false));
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_EVERYDAY;
    }

    /**
     * 处理type01item
     */
    private void bindItem(final ItemHolder holder, final int position) {
        // The key is the prefix plus the entry id. A missing key reads as 0, so the elapsed time
        // is huge and the entry counts as available.
        long withdrawnMoneyTimestamp = PrefUtil.get(context, "sp_nowday_withdrawed_money_timestamp" + withdrawBean.getDetail().get(position).getId(), 0L);

        // 24 * 60 * 60 * 1000 = 86,400,000, which fits in an int. A timestamp 23 hours old gives
        // false, and one 25 hours old gives true.
        if ((System.currentTimeMillis() - withdrawnMoneyTimestamp) > 24 * 60 * 60 * 1000) {
            Logger2.debug(position + "test---------id-save-->" + withdrawBean.getDetail().get(position).getId());
            dailyAvailableMap.put(withdrawBean.getDetail().get(position).getId(), true);
        } else {
            dailyAvailableMap.put(withdrawBean.getDetail().get(position).getId(), false);
            Logger2.debug(position + "test---------l--->" + withdrawnMoneyTimestamp);
        }

        String currentId = withdrawBean.getDetail().get(position).getId();
        // The first entry is always unlocked. A later entry unlocks when the previous entry's
        // condition3 is not "0", or when more than UNLOCK_WAIT_MILLIS have passed since the previous
        // entry's unlock timestamp. For example, 9 minutes after that timestamp the entry is still
        // locked, and after 11 minutes it is unlocked.
        if (position > 0) {
            String prevId = withdrawBean.getDetail().get(position - 1).getId();
            String prevCondition3 = withdrawBean.getDetail().get(position - 1).getCondition3();
            long prevUnlockTime = PrefUtil.get(context, "sp_nowday_withdrawed_money_unlock_timestamp" + prevId, 0L);

            if (!"0".equals(prevCondition3)) {
                unlockedMap.put(currentId, true);
            } else if ((System.currentTimeMillis() - prevUnlockTime) > UNLOCK_WAIT_MILLIS) {
                unlockedMap.put(currentId, true);
            } else {
                unlockedMap.put(currentId, false);
            }
        } else {
            unlockedMap.put(currentId, true);
        }

        // Because containsKey is checked first, rebinding or reloading never replaces the first
        // stored value for an id.
        if (!lastNumMap.containsKey(withdrawBean.getDetail().get(position).getId())) {
            lastNumMap.put(withdrawBean.getDetail().get(position).getId(), withdrawBean.getDetail().get(position).getLast_num());
        }

        // condition1 must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException.
        int level = Integer.parseInt(withdrawBean.getDetail().get(position).getCondition1());
        // For a withdrawn entry, R.string.level is formatted with 0 and level, and no "关卡 " prefix
        // is added.
        if (WithdrawPrefs.isWithdrawn(context, withdrawBean.getDetail().get(position).getId())) {
            holder.statusText.setText("已完成");
            holder.levelText.setText(String.format(context.getResources().getString(R.string.level), 0, level));
            holder.actionIcon.setBackgroundResource(R.drawable.btn_money_withdraw_done);
        } else {
            holder.statusText.setText("未完成");
            // Progress is capped at level. With level 10, a currentLevel of 12 shows 10 and 10,
            // while a currentLevel of 7 shows 7 and 10.
            if (ConfigUtil.currentLevel > level) {
                holder.levelText.setText("关卡 " + String.format(context.getResources().getString(R.string.level), level, level));
            } else {
                holder.levelText.setText("关卡 " + String.format(context.getResources().getString(R.string.level), ConfigUtil.currentLevel, level));
            }
            holder.actionIcon.setBackgroundResource(R.drawable.btn_money_withdraw);
        }

        // Each bind sets a new listener, so the one-second throttle restarts whenever the row is
        // rebound. The listener uses the position captured at bind time.
        holder.actionIcon.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Withdrawn state is checked again at click time, because it may have changed
                // since the row was bound.
                if (WithdrawPrefs.isWithdrawn(context, withdrawBean.getDetail().get(position).getId())) {
                    Toast.makeText(context, "今日提现已完成，请明日再来提现！", Toast.LENGTH_SHORT).show();
                } else {
                    clickedPosition = position;

                    // For any other context the click only records clickedPosition. MainAct's
                    // everydayDialog must be non-null here.
                    if (context instanceof MainAct) {
                        ((MainAct) context).everydayDialog.dismiss();
                        ((MainAct) context).startActivityForResult(new Intent(context, WithdrawActivity.class), 2);
                    }
                }
            }
        });

    }

    /**
     * Looks up the three row views once, when the holder is created.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public FontsTextView levelText;
        public FontsTextView statusText;
        public ImageView actionIcon;

        public ItemHolder(View itemView) {
            super(itemView);
            levelText = itemView.findViewById(R.id.money_withdraw_condition);
            statusText = itemView.findViewById(R.id.money_withdraw_status);
            actionIcon = itemView.findViewById(R.id.money_withdraw_action);
        }
    }
}
