package com.privevik.answer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cytalia.uicommon.prefs.PrefUtil;
import com.cytalia.uicommon.util.ResUtil;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.cytalia.uicommon.view.FontsTextView;
import com.privevik.answer.R;
import com.privevik.answer.utils.ConfigUtil;
import com.privevik.answer.utils.ScreenManager;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

/**
 * A seven-day red packet grid driven by activity config "10040". Positions are 0-based days, and
 * dayCount, read from prefs, is the number of days already claimed.
 */
public class SevenDayRedbagRewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private CommonConfig.DataBean.ActivityBean activityBean;
    private OnRewardClickListener listener;
    private int dayCount = 0;

    public SevenDayRedbagRewardAdapter(Context context) {
        this.context = context;
        activityBean = ConfigUtil.getActivityBean("10040");
        long lastTimestamp = PrefUtil.get(context, "sp_openredbag_lastday", 0L);
        // dayCount is read once here. Call refresh() after the stored count changes so the rows
        // redraw.
        dayCount = PrefUtil.get(context, "sp_openredbag_day_count", 0);

        long currentTime = System.currentTimeMillis();
    }

    @Override
    public int getItemCount() {
        // With no config detail the grid still shows 7 cells, each with the amount "0.0".
        if (null != activityBean && null != activityBean.getDetail() && activityBean.getDetail().size() > 0) {
            return activityBean.getDetail().size();
        }

        return 7;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        applyItemLayout(holder, position);

        if (holder instanceof HolderType1) {
            HolderType1 holderType1 = (HolderType1) holder;
            bindType1Item(holderType1, position);
        } else if (holder instanceof HolderType2) {
            HolderType2 holderType2 = (HolderType2) holder;
            bindType2Item(holderType2, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 65283) {
            return new HolderType1(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_seven_day_redbag, parent, false));
        } else if (viewType == 65285) {
            return new HolderType2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_seven_day_redbag, parent, false));
        } else {
            return null;
        }
    }

    private void applyItemLayout(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();

        int type = getItemViewType(position);
        switch (type) {
            case 65283:
                layoutParams.span = 1;
                break;
            case 65285:
                layoutParams.span = 3;
                break;
        }

        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the seventh cell (position 6) uses 65285. Both types inflate the same layout and
        // differ only in layoutParams.span.
        if (position == 6) {
            return 65285;
        } else {
            return 65283;
        }
    }

    public void refresh() {
        dayCount = PrefUtil.get(context, "sp_openredbag_day_count", 0);
        notifyDataSetChanged();
    }

    private void bindType1Item(HolderType1 holderType1, final int position) {
        // There are three states. Positions below dayCount are claimed and show their amount.
        // Position dayCount is today's cell, either already opened or showing the open animation.
        // Later positions show the opened icon with no amount.
        if (position < dayCount) {
            holderType1.openAnimation.setVisibility(View.GONE);
            holderType1.contentLayout.setVisibility(View.VISIBLE);
            holderType1.moneyText.setVisibility(View.VISIBLE);

            holderType1.backgroundImage.setBackgroundResource(R.drawable.shape_corner_orange);
            holderType1.redbagIcon.setBackgroundResource(R.drawable.redbag_small);
        } else if (position == dayCount) {
            if (ScreenManager.hasRedBagOpenedToday()) {
                holderType1.openAnimation.setVisibility(View.GONE);
                holderType1.contentLayout.setVisibility(View.VISIBLE);
                holderType1.moneyText.setVisibility(View.GONE);

                holderType1.backgroundImage.setBackgroundResource(R.drawable.shape_corner_orange);
                holderType1.redbagIcon.setBackgroundResource(R.drawable.redbag_small_open);
            } else {
                holderType1.openAnimation.setVisibility(View.VISIBLE);
                holderType1.contentLayout.setVisibility(View.GONE);
                holderType1.moneyText.setVisibility(View.GONE);

                holderType1.backgroundImage.setBackgroundResource(R.drawable.shape_corner_gray);
                holderType1.redbagIcon.setBackgroundResource(R.drawable.redbag_small_get);
            }
        } else {
            holderType1.openAnimation.setVisibility(View.GONE);
            holderType1.contentLayout.setVisibility(View.VISIBLE);
            holderType1.moneyText.setVisibility(View.GONE);

            holderType1.backgroundImage.setBackgroundResource(R.drawable.shape_corner_orange);
            holderType1.redbagIcon.setBackgroundResource(R.drawable.redbag_small_open);
        }

        if (null != activityBean && null != activityBean.getDetail() && activityBean.getDetail().size() > 0) {
            holderType1.moneyText.setText(ResUtil.getString(context,R.string.moneys,activityBean.getDetail().get(position).getNum()));
        } else {
            holderType1.moneyText.setText(ResUtil.getString(context,R.string.moneys,"0.0"));
        }
        // The day label is 1-based, so position 0 shows 第1天.
        holderType1.dayText.setText("第" + (position + 1) + "天");
        holderType1.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dayCount is read when the click happens, not at bind time. Only today's cell
                // reacts, and only while today's packet is unopened. Without config it claims the
                // "0.0" the cell shows.
                if (position == dayCount && !ScreenManager.hasRedBagOpenedToday()) {
                    if (null != listener) {
                        listener.onRewardClick(null != activityBean && null != activityBean.getDetail() && activityBean.getDetail().size() > 0 ? activityBean.getDetail().get(position).getNum() : "0.0");
                    }
                }
            }
        });
    }

    private void bindType2Item(HolderType2 holderType2, final int position) {
        // This mirrors bindType1Item state for state. Any change to one must be made in both.
        if (position < dayCount) {
            holderType2.openAnimation.setVisibility(View.GONE);
            holderType2.contentLayout.setVisibility(View.VISIBLE);
            holderType2.moneyText.setVisibility(View.VISIBLE);

            holderType2.backgroundImage.setBackgroundResource(R.drawable.shape_corner_orange);
            holderType2.redbagIcon.setBackgroundResource(R.drawable.redbag_small);
        } else if (position == dayCount) {
            if (ScreenManager.hasRedBagOpenedToday()) {
                holderType2.openAnimation.setVisibility(View.GONE);
                holderType2.contentLayout.setVisibility(View.VISIBLE);
                holderType2.moneyText.setVisibility(View.GONE);

                holderType2.backgroundImage.setBackgroundResource(R.drawable.shape_corner_orange);
                holderType2.redbagIcon.setBackgroundResource(R.drawable.redbag_small_open);
            } else {
                holderType2.openAnimation.setVisibility(View.VISIBLE);
                holderType2.contentLayout.setVisibility(View.GONE);
                holderType2.moneyText.setVisibility(View.GONE);

                holderType2.backgroundImage.setBackgroundResource(R.drawable.shape_corner_gray);
                holderType2.redbagIcon.setBackgroundResource(R.drawable.redbag_small_get);
            }
        } else {
            holderType2.openAnimation.setVisibility(View.GONE);
            holderType2.contentLayout.setVisibility(View.VISIBLE);
            holderType2.moneyText.setVisibility(View.GONE);

            holderType2.backgroundImage.setBackgroundResource(R.drawable.shape_corner_orange);
            holderType2.redbagIcon.setBackgroundResource(R.drawable.redbag_small_open);
        }

        if (null != activityBean && null != activityBean.getDetail() && activityBean.getDetail().size() > 0) {
            holderType2.moneyText.setText(ResUtil.getString(context,R.string.moneys,activityBean.getDetail().get(position).getNum()));
        } else {
            holderType2.moneyText.setText(ResUtil.getString(context,R.string.moneys,"0.0"));
        }
        holderType2.dayText.setText("第" + (position + 1) + "天");
        holderType2.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == dayCount && !ScreenManager.hasRedBagOpenedToday()) {
                    if (null != listener) {
                        listener.onRewardClick(null != activityBean && null != activityBean.getDetail() && activityBean.getDetail().size() > 0 ? activityBean.getDetail().get(position).getNum() : "0.0");
                    }
                }
            }
        });
    }

    /**
     * The listener is optional. While it is null, clicks on today's cell are ignored.
     */
    public void setListener(OnRewardClickListener listener) {
        this.listener = listener;
    }

    public class HolderType1 extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public FontsTextView moneyText;
        public TextView dayText;
        public ImageView redbagIcon;
        public ImageView backgroundImage;
        public LottieAnimationView openAnimation;
        public RelativeLayout clickArea;

        public HolderType1(View itemView) {
            super(itemView);
            // Both holders look up the same view ids because they inflate the same layout.
            contentLayout = itemView.findViewById(2131297058);
            moneyText = itemView.findViewById(2131297452);
            dayText = itemView.findViewById(2131297451);
            redbagIcon = itemView.findViewById(2131296603);
            backgroundImage = itemView.findViewById(2131296606);
            openAnimation = itemView.findViewById(2131297065);
            clickArea = itemView.findViewById(2131297201);
        }
    }

    public class HolderType2 extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public FontsTextView moneyText;
        public TextView dayText;
        public ImageView redbagIcon;
        public ImageView backgroundImage;
        public LottieAnimationView openAnimation;
        public RelativeLayout clickArea;

        public HolderType2(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(2131297058);
            moneyText = itemView.findViewById(2131297452);
            dayText = itemView.findViewById(2131297451);
            redbagIcon = itemView.findViewById(2131296603);
            backgroundImage = itemView.findViewById(2131296606);
            openAnimation = itemView.findViewById(2131297065);
            clickArea = itemView.findViewById(2131297201);
        }
    }

    /**
     * Receives the config amount string of the day that was clicked.
     */
    public interface OnRewardClickListener {
        void onRewardClick(String cash);
    }
}
