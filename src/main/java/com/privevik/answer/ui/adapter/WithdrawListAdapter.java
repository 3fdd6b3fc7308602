/*
 * Builds the rows of a withdrawal screen from the withdraw config returned by ConfigUtil,
 * splitting its detail entries into an everyday block at the top and a normal block after it.
 * loadWithdrawList filters the config and computes the position ranges that getItemViewType,
 * applyItemLayout and both bind methods read, so it must run again, followed by a data-set change
 * notification, whenever the config or the stored withdraw records change. Everyday rows compare
 * their thresholds with ConfigUtil.currentLevel, lock until midnight once WithdrawPrefs reports
 * them withdrawn, and run a countdown owned by their holder. Normal rows compare with
 * ScreenManager.getChannelLevelIndex instead. Both kinds record the tapped row in selectedPosition
 * and start a withdrawal through WithdrawActivity.startWithdraw when the host context is that
 * activity.
 */
package com.privevik.answer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.common.app.log.Logger2;

import com.cytalia.uicommon.timer.CountDownHelper;
import com.cytalia.uicommon.timer.CountDownListener;
import com.cytalia.uicommon.prefs.PrefUtil;
import com.cytalia.uicommon.util.AppForegroundUtil;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.cytalia.uicommon.view.SaundSeekBar;
import com.privevik.answer.R;
import com.privevik.answer.ui.channel.WithdrawActivity;
import com.privevik.answer.ui.click.ThrottledClickListener;
import com.privevik.answer.utils.ConfigUtil;
import com.privevik.answer.utils.DateUtil;
import com.privevik.answer.utils.MoneyFormatter;
import com.privevik.answer.utils.ScreenManager;
import com.privevik.answer.utils.ToastUtils;
import com.privevik.answer.utils.WithdrawPrefs;
import com.privevik.answer.wxapi.WxApiManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

/**
 * The hosting RecyclerView must use the twowayview StaggeredGridLayoutManager, because
 * applyItemLayout casts every item's layout params to that manager's LayoutParams type.
 */
public class WithdrawListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to tell the two holder kinds apart in getItemViewType, applyItemLayout and
     * onCreateViewHolder; the two values just have to differ.
     */
    private static final int TYPE_EVERYDAY = 0xFF03;
    private static final int TYPE_NORMAL = 0xFF05;
    /**
     * Used for preferences, resources, toasts and the WithdrawActivity check, so withdrawals can
     * only start when this is that activity.
     */
    private Context context;
    private CommonConfig.DataBean.WithdrawBean withdrawBean;
    private int everyDayWithdrawCount = 0;//日常提现金额个数
    /**
     * Everyday rows fill the inclusive range from this start to everyDayWithdrawEndPosition;
     * loadWithdrawList sets the end to -1 when there are none, which leaves the range empty.
     */
    private int everyDayWithdrawStartPosition = 0;
    private int everyDayWithdrawEndPosition = 0;
    /**
     * Inclusive range of normal rows; both stay 0 when there are none, and getItemViewType falls
     * back to TYPE_NORMAL outside either range anyway.
     */
    private int normalWithdrawStartPosition = 0;
    private int normalWithdrawEndPosition = 0;
    /**
     * Last tapped row, reset to 0 on every reload; the selection marks are placed by fixed start
     * positions, not by this value.
     */
    private int selectedPosition = 0;
    /**
     * Remaining count per entry id, filled from getLast_num the first time each row is bound and
     * never overwritten here; loadWithdrawList does not clear it.
     */
    private Map<String, Integer> lastNumMap = new HashMap<>();
    /**
     * Per entry id, whether the row is open according to the previous entry's condition3 and
     * stored unlock timestamp; recomputed on every everyday bind.
     */
    private Map<String, Boolean> useState = new HashMap<>();

    /**
     * 解锁等待时间
     */
    private static final long UNLOCK_WAIT_MILLIS = 10 * 60 * 1000L;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns the live map rather than a copy, so callers can change remaining counts that the
     * next bind will use.
     */
    public Map<String, Integer> getLastNumMap() {
        return lastNumMap;
    }

    /**
     * Loads the list right away, so getItemCount and the position ranges are valid before the
     * adapter is attached.
     */
    public WithdrawListAdapter(Context context) {
        super();
        this.context = context;
        loadWithdrawList();
    }

    public CommonConfig.DataBean.WithdrawBean getWithdrawBean() {
        return withdrawBean;
    }

    /**
     * Rebuilds withdrawBean from the config: every entry whose type is not "2" is kept and counted
     * as everyday, and a type "2" entry is kept only while no stored record marks it withdrawn.
     * The ranges come from counts alone, so the first everyDayWithdrawCount positions are treated
     * as everyday rows whatever type sits there. Example: 3 other entries plus 2 type "2" entries,
     * one recorded, give 4 rows, everyday 0..2 and normal 3..3.
     */
    public void loadWithdrawList() {
        everyDayWithdrawCount = 0;
        everyDayWithdrawStartPosition = 0;
        // -1 keeps the everyday range empty until at least one everyday entry is counted.
        everyDayWithdrawEndPosition = -1;
        normalWithdrawStartPosition = 0;
        normalWithdrawEndPosition = 0;
        selectedPosition = 0;
        withdrawBean = new CommonConfig.DataBean.WithdrawBean();
        CommonConfig.DataBean.WithdrawBean config = ConfigUtil.getWithdrawConfig("10001");

        // A null config leaves diy_id null and the new detail list empty, so the adapter then
        // shows no rows.
        withdrawBean.setDiy_id(config == null ? null : config.getDiy_id());
        List<CommonConfig.DataBean.WithdrawBean.DetailBean> everyDayDetailBeanList = new ArrayList<>();

        if (config != null && config.getDetail() != null && config.getDetail().size() > 0) {
            List<CommonConfig.DataBean.WithdrawBean.DetailBean> tempDetailBeanList = config.getDetail();
            for (int i = 0; i < tempDetailBeanList.size(); i++) {
                Logger2.debug("test--------withdraw config----->" + tempDetailBeanList.get(i).getNum());
                if ("2".equals(tempDetailBeanList.get(i).getType())) {
                    String withdrawId = tempDetailBeanList.get(i).getId();
                    // A type "2" entry counts as already withdrawn when the preference stored
                    // under its id holds that same id.
                    String withdrawnId = PrefUtil.get(context, "sp_withdrawed_money" + withdrawId, "");
                    //若提现记录不存在则进行提现集合的添加
                    if (!withdrawId.equals(withdrawnId)) {
                        everyDayDetailBeanList.add(tempDetailBeanList.get(i));
                    }
                } else {
                    everyDayWithdrawCount += 1;
                    everyDayDetailBeanList.add(tempDetailBeanList.get(i));
                }

            }
        }
        withdrawBean.setDetail(everyDayDetailBeanList);
        if (everyDayWithdrawCount > 0) {
            everyDayWithdrawEndPosition = everyDayWithdrawCount - 1;
            Logger2.debug(everyDayWithdrawStartPosition + "test-----everyDayWithdrawEndPosition-->" + everyDayWithdrawEndPosition);
        }

        // Whatever follows the everyday count forms the normal range, ending at the last row.
        if (withdrawBean.getDetail().size() - everyDayWithdrawCount > 0) {
            normalWithdrawStartPosition = everyDayWithdrawCount;
            normalWithdrawEndPosition =  withdrawBean.getDetail().size() - 1;
        }

    }

    /**
     * Returns 0 when the bean or its detail list is missing or empty.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (withdrawBean != null) {

            if (withdrawBean.getDetail() != null && withdrawBean.getDetail().size() > 0) {
                count = withdrawBean.getDetail().size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // Positions outside both ranges also get TYPE_NORMAL, so every position maps to one of the
        // two holder kinds.
        if (position >= everyDayWithdrawStartPosition && position <= everyDayWithdrawEndPosition) {
            viewType = TYPE_EVERYDAY;
        } else if (position >= normalWithdrawStartPosition && position <= normalWithdrawEndPosition) {
            viewType = TYPE_NORMAL;
        } else {
            viewType = TYPE_NORMAL;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Layout runs before binding so a recycled view takes the height for its new position.
        applyItemLayout(holder, position);
        if (holder instanceof EveryDayHolder) {
            bindEveryDayHolder((EveryDayHolder) holder, position);
        } else if (holder instanceof NormalHolder) {
            bindNormalHolder((NormalHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both kinds inflate the same item_withdraw layout; only the holder class differs, and
        // that class decides which bind method runs.
        switch (viewType) {
            case TYPE_EVERYDAY:
                return new EveryDayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw, parent, false));
            case TYPE_NORMAL:
                return new NormalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw, parent, false));
        }
        return null;
    }

    /**
     * Holder for everyday rows; besides the shared views it keeps the countdown view and the
     * CountDownHelper started for a withdrawn row, so a later bind of the same holder can cancel
     * it.
     */
    public class EveryDayHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView amountView;
        public TextView selectedMark;
        public SaundSeekBar progressBar;
        public TextView progressText;
        public TextView actionButton;
        public RelativeLayout lockLayer;
        public TextView hintView;
        public TextView countdownView;
        CountDownHelper countDownHelper;

        public EveryDayHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            amountView = itemView.findViewById(R.id.withdrawamount);
            selectedMark = itemView.findViewById(R.id.selected_mask);
            progressBar = itemView.findViewById(R.id.progress);
            progressText = itemView.findViewById(R.id.progresstext);
            actionButton = itemView.findViewById(R.id.mybutton);
            lockLayer = itemView.findViewById(R.id.lock_layer);
            hintView = itemView.findViewById(R.id.hint);
            countdownView = itemView.findViewById(R.id.progresscountdown);
        }
    }

    /**
     * Holder for normal rows, with the same layout views as EveryDayHolder but no countdown.
     */
    public class NormalHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView amountView;
        public TextView selectedMark;
        public SaundSeekBar progressBar;
        public TextView progressText;
        public TextView actionButton;
        public RelativeLayout lockLayer;
        public TextView hintView;

        public NormalHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            amountView = itemView.findViewById(R.id.withdrawamount);
            selectedMark = itemView.findViewById(R.id.selected_mask);
            progressBar = itemView.findViewById(R.id.progress);
            progressText = itemView.findViewById(R.id.progresstext);
            actionButton = itemView.findViewById(R.id.mybutton);
            lockLayer = itemView.findViewById(R.id.lock_layer);
            hintView = itemView.findViewById(R.id.hint);
        }
    }

    /**
     * Where the normal block begins; also 0 when there are no normal rows.
     */
    public int getNormalWithdrawStartPosition() {
        return normalWithdrawStartPosition;
    }

    /**
     * Sets each row's height in dp by type and position and lets it span 2 columns. The last
     * everyday row, just above the first normal row, is 107dp instead of 85dp, and the first
     * normal row is 90dp instead of 75dp. With no normal rows normalWithdrawStartPosition stays 0,
     * so no everyday row gets the taller height.
     */
    private void applyItemLayout(RecyclerView.ViewHolder holder, int position) {
        View item = holder.itemView;
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) item.getLayoutParams();

        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_EVERYDAY:
                double height;
                if ((normalWithdrawStartPosition - 1) == position) {
                    height = 107;
                } else {
                    height = 85;
                }
                layoutParams.height = AppForegroundUtil.dpToPx(context, height);
                layoutParams.span = 2;
                break;
            case TYPE_NORMAL:
                double normalHeight;
                if (normalWithdrawStartPosition == position) {
                    normalHeight = 90;
                } else {
                    normalHeight = 75;
                }
                layoutParams.height = AppForegroundUtil.dpToPx(context, normalHeight);
                layoutParams.span = 2;
                break;

        }

        // Writing the params back requests a relayout with the new height and span.
        item.setLayoutParams(layoutParams);
    }

    private void bindEveryDayHolder(EveryDayHolder holder, final int position) {
        // Holders are recycled, so a countdown left from the row this holder showed before must
        // stop before it can overwrite the new row's views.
        if (holder.countDownHelper != null) {
            holder.countDownHelper.cancel();
        }
        // The mark shows on the first everyday row only, regardless of selectedPosition.
        if (everyDayWithdrawStartPosition == position) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }

        // An id of "-1000" hides the row's content; INVISIBLE rather than GONE keeps the space it
        // takes in the grid.
        if (withdrawBean.getDetail().get(position).getId().equals("-1000")){
            holder.container.setVisibility(View.INVISIBLE);
        }else {
            holder.container.setVisibility(View.VISIBLE);
        }

        // num must be an integer string; any other value throws NumberFormatException and aborts
        // the bind.
        float num = Integer.parseInt(withdrawBean.getDetail().get(position).getNum());
        Logger2.debug("withdrawnum------------->" + num);
        holder.amountView.setText(MoneyFormatter.format(num));


        holder.selectedMark.setText("");
        // Tapping the row only records the position and rebinds every row; it starts nothing.
        holder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

        // The open state depends on the previous entry: open when its condition3 is not "0", or
        // when more than UNLOCK_WAIT_MILLIS passed since its stored unlock timestamp. A missing
        // timestamp defaults to 0, so the elapsed time is huge and the row counts as open.
        // Example: condition3 "0" with a timestamp written 4 minutes ago gives false. The first
        // row is always open.
        String tempId = withdrawBean.getDetail().get(position).getId();
        if (position > 0){
            String lastId = withdrawBean.getDetail().get(position - 1).getId();
            String condition3 = withdrawBean.getDetail().get(position - 1).getCondition3();
            long lastWithdrawWriteTime = PrefUtil.get(context, "sp_nowday_withdrawed_money_unlock_timestamp" + lastId, 0L);
            if (!"0".equals(condition3)){
                useState.put(tempId, true);
            }else if (System.currentTimeMillis() - lastWithdrawWriteTime > UNLOCK_WAIT_MILLIS){
                //已超过10分钟
                useState.put(tempId, true);
            }else {
                useState.put(tempId, false);
            }
        }else {
            useState.put(tempId, true);
        }



        // Only the first bind of an id caches its last_num; later binds keep the cached value.
        if (!lastNumMap.containsKey(withdrawBean.getDetail().get(position).getId()))
            lastNumMap.put(withdrawBean.getDetail().get(position).getId(),
                    withdrawBean.getDetail().get(position).getLast_num());
        int condition1 = Integer.parseInt(withdrawBean.getDetail().get(position).getCondition1());

        holder.progressBar.setMax(condition1);

        // Floor for the bar's fill: above 100 it is 20 per full hundred, from 11 to 100 it is 2
        // per full ten, and 10 or less gives 2. Examples: condition1 350 gives 60, 50 gives 10, 7
        // gives 2. The bar then shows the larger of this floor and ConfigUtil.currentLevel.
        int tempProgress = (condition1 / 100) * 20;
        if (condition1 <= 100) {
            if (condition1 > 10) {
                tempProgress = (condition1 / 10) * 2;
            } else {
                tempProgress = 2;
            }
        }
        if (ConfigUtil.currentLevel <= tempProgress) {
            Logger2.debug("test-----progress1-->" + tempProgress);
            holder.progressBar.setProgress(tempProgress);
        } else {
            Logger2.debug("test-----progress2-->" + ConfigUtil.currentLevel);
            holder.progressBar.setProgress(ConfigUtil.currentLevel);
        }

        // This only changes how the button looks; the click handler below does not check the
        // level.
        if (condition1 > ConfigUtil.currentLevel) {
            holder.actionButton.setBackgroundResource(R.drawable.button_withdraw_unable_state);
            holder.actionButton.setTextColor(context.getResources().getColor(R.color.C1));
        } else {
            holder.actionButton.setBackgroundResource(R.drawable.button_theme_default_state);
            holder.actionButton.setTextColor(context.getResources().getColor(R.color.white));
        }

        // A row withdrawn today shows the lock, the hint and a progress count of 0, and counts
        // down to the next midnight.
        if (WithdrawPrefs.isWithdrawn(context, withdrawBean.getDetail().get(position).getId())) {
            holder.actionButton.setVisibility(View.INVISIBLE);
            holder.lockLayer.setVisibility(View.VISIBLE);
            holder.hintView.setVisibility(View.VISIBLE);
            holder.progressText.setText(String.format(context.getResources().getString(R.string.sign_time_progress), 0, condition1));
            // Today at 23:59:59 plus one second is the next midnight; binding at 23:00:00 gives
            // 3,600,000 ms, shown as 01:00:00.
            Date tempDate = DateUtil.parse(DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + " 23:59:59", DateUtil.DateFormatType.ALL_TIME);
            startCountdown(holder.countdownView, tempDate.getTime() + 1000 - System.currentTimeMillis(), holder, position);
        } else {
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.lockLayer.setVisibility(View.GONE);
            holder.hintView.setVisibility(View.GONE);
            // The progress count is capped at condition1; level 12 with condition1 10 shows 10 of
            // 10.
            if (ConfigUtil.currentLevel > condition1) {
                holder.progressText.setText(String.format(context.getResources().getString(R.string.sign_time_progress), condition1, condition1));
            } else {
                holder.progressText.setText(String.format(context.getResources().getString(R.string.sign_time_progress), ConfigUtil.currentLevel, condition1));
            }

        }

        // The map always holds this id by now, so values written through getLastNumMap win over
        // the bean; the result is captured at bind time for both click handlers.
        int last_num = lastNumMap.containsKey(withdrawBean.getDetail().get(position).getId()) ? lastNumMap.get(withdrawBean.getDetail().get(position).getId()) : withdrawBean.getDetail().get(position).getLast_num();
        // A remaining count of 0 locks the row even when it was not withdrawn today.
        if (last_num == 0) {
            holder.lockLayer.setVisibility(View.VISIBLE);
        }

        // Tapping the lock shows one of two fixed messages, chosen by whether the remaining count
        // is 0.
        holder.lockLayer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (last_num == 0) {
                    ToastUtils.makeToast(context, "\u6b64\u91d1\u989d\u603b\u63d0\u73b0\u6b21\u6570\u5df2\u7528\u5b8c\uff01", Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeToast(context, "\u8be5\u91d1\u989d\u4eca\u65e5\u5df2\u63d0\u73b0\uff0c\u53ef\u660e\u65e5\u518d\u6765\u63d0\uff01", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // A row with a remaining count passes the WeChat checks in order: app installed, then a
        // stored open id (without one an auth request is sent), and only then the withdrawal
        // start.
        holder.actionButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (last_num == 0) {
                    ToastUtils.makeToast(context, "\u6b64\u91d1\u989d\u603b\u63d0\u73b0\u6b21\u6570\u5df2\u7528\u5b8c\uff01", Toast.LENGTH_SHORT).show();
                } else {
                    // Set without notifyDataSetChanged, so it is already updated when
                    // startWithdraw runs, yet no row is redrawn.
                    selectedPosition = position;
                    if (!ScreenManager.hasWeChatInstalled(context)) {//是否安装微信
                        ToastUtils.makeToast(context, "", Toast.LENGTH_SHORT).show();
                    } else if (ScreenManager.getOpenId(context).equals("")) {//微信授权
                        // Any exception from the auth request becomes a fixed toast instead of
                        // propagating.
                        try {
                            WxApiManager.getInstance().sendAuthRequest();
                        } catch (Exception e) {
                            ToastUtils.makeToast(context, "\u5fae\u4fe1\u6388\u6743\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u624b\u673a\u662f\u5426\u6709\u5fae\u4fe1\uff0c\u662f\u5426\u767b\u5f55\uff01", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        // Withdrawal only starts when the adapter was built with a
                        // WithdrawActivity context; with any other context the tap ends here.
                        if (context instanceof WithdrawActivity) {
                            ((WithdrawActivity) context).startWithdraw();
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs a countdown in 1-second steps into textView and, when it ends, restores the row to its
     * not-withdrawn layout.
     */
    private void startCountdown(final TextView textView, long millisInFuture, final EveryDayHolder holder, final int position) {
        Logger2.debug("test----------millisInFuture----->" + millisInFuture);
        CountDownHelper countDownHelper = new CountDownHelper(millisInFuture, 1000);
        countDownHelper.setListener(new CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining whole seconds into zero-padded hours, minutes and seconds;
                // 3,725,000 ms gives 3725 s, which is 01:02:05.
                int time = (int) (millisUntilFinished / 1000);
                int hour = time / 60 / 60;
                int minutes = (time - (hour * 60 * 60)) / 60;
                int second = ((time - (hour * 60 * 60)) - minutes * 60) % 60;
                String sh = hour < 10 ? "0" + hour : "" + hour;
                String sM = minutes < 10 ? "0" + minutes : "" + minutes;
                String sS = second < 10 ? "0" + second : "" + second;
                textView.setText(sh + ":" + sM + ":" + sS);
            }

            @Override
            public void onFinish() {
                ScreenManager.addWithdrawLevel(context, 0);
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.lockLayer.setVisibility(View.GONE);
                holder.hintView.setVisibility(View.GONE);
                // condition1 is read again from the bean by the captured position, so it reflects
                // the list as it is when the timer ends.
                int condition1 = Integer.parseInt(withdrawBean.getDetail().get(position).getCondition1());
                if (ConfigUtil.currentLevel > condition1) {
                    holder.progressText.setText(String.format(context.getResources()
                            .getString(R.string.sign_time_progress), condition1, condition1));
                } else {
                    holder.progressText.setText(String.format(context.getResources()
                            .getString(R.string.sign_time_progress), ConfigUtil.currentLevel, condition1));
                }
            }
        });
        // Stored on the holder before starting so the next bind of this holder can cancel it.
        holder.countDownHelper = countDownHelper;
        countDownHelper.start();

    }

    /**
     * Binds a normal row against ScreenManager.getChannelLevelIndex rather than
     * ConfigUtil.currentLevel; it has no remaining-count lock or countdown and always ends with
     * the button visible and the lock and hint hidden.
     */
    private void bindNormalHolder(NormalHolder holder, final int position) {
        // The mark shows on the first normal row only.
        if (normalWithdrawStartPosition == position) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }

        int num = Integer.parseInt(withdrawBean.getDetail().get(position).getNum());
        // Below 100 the amount goes through MoneyFormatter; from 100 up it is the integer quotient
        // by 100, so 250 shows 2.
        if (num < 100) {
            holder.amountView.setText(MoneyFormatter.format(num));
        } else {
            holder.amountView.setText(String.valueOf(num / 100));
        }

        holder.selectedMark.setText("");
        holder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        // Becomes the progress value once condition1 is met and condition2 is above 1.
        int itemInsertCount = PrefUtil.get(context, "sp_openapp_day_count", 0);
        int condition1 = Integer.parseInt(withdrawBean.getDetail().get(position).getCondition1());

        holder.progressBar.setMax(condition1);

        // Same fill floor as in bindEveryDayHolder, here compared with the channel level index.
        int tempProgress = (condition1 / 100) * 20;
        if (condition1 <= 100) {
            if (condition1 > 10) {
                tempProgress = (condition1 / 10) * 2;
            } else {
                tempProgress = 2;
            }
        }
        if (ScreenManager.getChannelLevelIndex(context) <= tempProgress) {
            Logger2.debug("test-----progress-->" + tempProgress);
            holder.progressBar.setProgress(tempProgress);
        } else {
            holder.progressBar.setProgress(ScreenManager.getChannelLevelIndex(context));
        }
        holder.progressText.setText(String.format(context.getResources().getString(R.string.sign_time_progress),
                ScreenManager.getChannelLevelIndex(context), condition1));
        if (condition1 > ScreenManager.getChannelLevelIndex(context)) {
            holder.actionButton.setBackgroundResource(R.drawable.button_withdraw_unable_state);
            holder.actionButton.setTextColor(context.getResources().getColor(R.color.C1));
        } else {
            holder.actionButton.setBackgroundResource(R.drawable.button_theme_default_state);
            holder.actionButton.setTextColor(context.getResources().getColor(R.color.white));
            // Once the level reaches condition1, a condition2 above 1 switches bar and text to
            // count itemInsertCount toward condition2; condition2 5 with a stored 3 shows 3 of 5.
            int condition2 = Integer.parseInt(withdrawBean.getDetail().get(position).getCondition2());
            if (condition2 > 1) {
                holder.progressText.setText(String.format(context.getResources()
                        .getString(R.string.sign_time_progress), itemInsertCount, condition2));
                holder.progressBar.setMax(condition2);
                holder.progressBar.setProgress(itemInsertCount);
            }
        }

        // Same WeChat checks as the everyday button, but without any remaining-count check.
        holder.actionButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                selectedPosition = position;
                if (!ScreenManager.hasWeChatInstalled(context)) {
                    ToastUtils.makeToast(context, "", Toast.LENGTH_SHORT).show();
                } else if (ScreenManager.getOpenId(context).equals("")) {
                    try {
                        WxApiManager.getInstance().sendAuthRequest();
                    } catch (Exception e) {
                        ToastUtils.makeToast(context, "\u5fae\u4fe1\u6388\u6743\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u624b\u673a\u662f\u5426\u6709\u5fae\u4fe1\uff0c\u662f\u5426\u767b\u5f55\uff01", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    if (context instanceof WithdrawActivity) {
                        ((WithdrawActivity) context).startWithdraw();
                    }
                }
            }
        });
        // Normal rows never show the lock or hint, so both are hidden again on every bind.
        holder.actionButton.setVisibility(View.VISIBLE);
        holder.lockLayer.setVisibility(View.GONE);
        holder.hintView.setVisibility(View.GONE);

    }
}
