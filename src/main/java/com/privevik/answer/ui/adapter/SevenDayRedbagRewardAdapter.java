/*
 * Shows a seven-day red packet grid built from activity config "10040", where dayCount, read from
 * PrefUtil, marks how far the user has come. Cells before dayCount are opened and show their
 * amount. The cell at dayCount is today's cell, drawn as claimable or as already opened depending
 * on ScreenManager.hasRedBagOpenedToday. Later cells are drawn as closed. Only a click on today's
 * cell while it is unopened reaches the listener, which receives the cell's amount. refresh
 * rereads dayCount and redraws every cell.
 */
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

public class SevenDayRedbagRewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for every cell except position 6. Both types inflate the same layout.
     */
    private static final int TYPE_DAY = 0xFF03;
    private static final int TYPE_LAST_DAY = 0xFF05;
    private Context context;
    private CommonConfig.DataBean.ActivityBean activityBean;
    private OnRewardClickListener listener;
    /**
     * Count of days already claimed. It is also the index of today's cell, so 0 makes the first
     * cell today's.
     */
    private int dayCount = 0;

    /**
     * The config is read once here, and refresh does not reload it.
     */
    public SevenDayRedbagRewardAdapter(Context context) {
        this.context = context;
        activityBean = ConfigUtil.getActivityBean("10040");
        dayCount = PrefUtil.get(context, "sp_openredbag_day_count", 0);
    }

    /**
     * When config is present, the count equals the detail size, so get(position) in the binds
     * stays in range.
     */
    @Override
    public int getItemCount() {
        if (null != activityBean && null != activityBean.getDetail() && activityBean.getDetail().size() > 0) {
            return activityBean.getDetail().size();
        }

        // Without config the grid still shows seven cells, each showing "0.0".
        return 7;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        applyItemLayout(holder, position);

        if (holder instanceof DayHolder) {
            bindDayItem((DayHolder) holder, position);
        } else if (holder instanceof LastDayHolder) {
            bindLastDayItem((LastDayHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches inflate the same layout. The holder class decides which bind method runs.
        if (viewType == TYPE_DAY) {
            return new DayHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_seven_day_redbag, parent, false));
        } else if (viewType == TYPE_LAST_DAY) {
            return new LastDayHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_seven_day_redbag, parent, false));
        } else {
            return null;
        }
    }

    /**
     * Only the span changes: day cells take one lane and the last-day cell takes three. Other
     * layout params are kept as they are.
     */
    private void applyItemLayout(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();

        int type = getItemViewType(position);
        switch (type) {
            case TYPE_DAY:
                layoutParams.span = 1;
                break;
            case TYPE_LAST_DAY:
                layoutParams.span = 3;
                break;
        }

        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the seventh cell (position 6) uses TYPE_LAST_DAY. Both types inflate the same layout and
        // differ only in layoutParams.span.
        if (position == 6) {
            return TYPE_LAST_DAY;
        } else {
            return TYPE_DAY;
        }
    }

    /**
     * Reads dayCount again and redraws every cell, because a new count changes the state of up to
     * two cells.
     */
    public void refresh() {
        dayCount = PrefUtil.get(context, "sp_openredbag_day_count", 0);
        notifyDataSetChanged();
    }

    /**
     * The state depends on position compared with dayCount. With dayCount 2, cells 0 and 1 show
     * their amounts, cell 2 is today's cell, and cells 3 to 6 are closed.
     */
    private void bindDayItem(DayHolder holder, final int position) {
        if (position < dayCount) {
            holder.openAnimation.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.moneyText.setVisibility(View.VISIBLE);

            holder.backgroundImage.setBackgroundResource(R.drawable.shape_corner_orange);
            holder.redbagIcon.setBackgroundResource(R.drawable.redbag_small);
        } else if (position == dayCount) {
            // If today's packet is already opened, the cell looks like a future cell: orange
            // background, opened icon and hidden amount.
            if (ScreenManager.hasRedBagOpenedToday()) {
                holder.openAnimation.setVisibility(View.GONE);
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.moneyText.setVisibility(View.GONE);

                holder.backgroundImage.setBackgroundResource(R.drawable.shape_corner_orange);
                holder.redbagIcon.setBackgroundResource(R.drawable.redbag_small_open);
            } else {
                // An unopened packet today shows the animation, hides the content, and uses the
                // gray background with the claim icon.
                holder.openAnimation.setVisibility(View.VISIBLE);
                holder.contentLayout.setVisibility(View.GONE);
                holder.moneyText.setVisibility(View.GONE);

                holder.backgroundImage.setBackgroundResource(R.drawable.shape_corner_gray);
                holder.redbagIcon.setBackgroundResource(R.drawable.redbag_small_get);
            }
        } else {
            holder.openAnimation.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.moneyText.setVisibility(View.GONE);

            holder.backgroundImage.setBackgroundResource(R.drawable.shape_corner_orange);
            holder.redbagIcon.setBackgroundResource(R.drawable.redbag_small_open);
        }

        // The text is set in every state, even when it is hidden, so it is correct as soon as it
        // becomes visible.
        if (null != activityBean && null != activityBean.getDetail() && activityBean.getDetail().size() > 0) {
            holder.moneyText.setText(ResUtil.getString(context,R.string.moneys,activityBean.getDetail().get(position).getNum()));
        } else {
            holder.moneyText.setText(ResUtil.getString(context,R.string.moneys,"0.0"));
        }
        // The day label is 1-based: position 0 reads as day 1.
        holder.dayText.setText("第" + (position + 1) + "天");
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Bound only for position 6, the wide last-day cell.
     */
    private void bindLastDayItem(LastDayHolder holder, final int position) {
        // This mirrors bindDayItem state for state. Any change to one must be made in both.
        if (position < dayCount) {
            holder.openAnimation.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.moneyText.setVisibility(View.VISIBLE);

            holder.backgroundImage.setBackgroundResource(R.drawable.shape_corner_orange);
            holder.redbagIcon.setBackgroundResource(R.drawable.redbag_small);
        } else if (position == dayCount) {
            if (ScreenManager.hasRedBagOpenedToday()) {
                holder.openAnimation.setVisibility(View.GONE);
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.moneyText.setVisibility(View.GONE);

                holder.backgroundImage.setBackgroundResource(R.drawable.shape_corner_orange);
                holder.redbagIcon.setBackgroundResource(R.drawable.redbag_small_open);
            } else {
                holder.openAnimation.setVisibility(View.VISIBLE);
                holder.contentLayout.setVisibility(View.GONE);
                holder.moneyText.setVisibility(View.GONE);

                holder.backgroundImage.setBackgroundResource(R.drawable.shape_corner_gray);
                holder.redbagIcon.setBackgroundResource(R.drawable.redbag_small_get);
            }
        } else {
            holder.openAnimation.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.moneyText.setVisibility(View.GONE);

            holder.backgroundImage.setBackgroundResource(R.drawable.shape_corner_orange);
            holder.redbagIcon.setBackgroundResource(R.drawable.redbag_small_open);
        }

        if (null != activityBean && null != activityBean.getDetail() && activityBean.getDetail().size() > 0) {
            holder.moneyText.setText(ResUtil.getString(context,R.string.moneys,activityBean.getDetail().get(position).getNum()));
        } else {
            holder.moneyText.setText(ResUtil.getString(context,R.string.moneys,"0.0"));
        }
        holder.dayText.setText("第" + (position + 1) + "天");
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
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
     * With no listener set, clicks on today's cell do nothing.
     */
    public void setListener(OnRewardClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the seven views of one cell. They are looked up by resource id once, when the holder
     * is created.
     */
    public class DayHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public FontsTextView moneyText;
        public TextView dayText;
        public ImageView redbagIcon;
        public ImageView backgroundImage;
        public LottieAnimationView openAnimation;
        public RelativeLayout clickArea;

        public DayHolder(View itemView) {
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
     * Uses the same view ids as DayHolder. It exists as a separate class so that onBindViewHolder
     * can tell the two cell types apart.
     */
    public class LastDayHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public FontsTextView moneyText;
        public TextView dayText;
        public ImageView redbagIcon;
        public ImageView backgroundImage;
        public LottieAnimationView openAnimation;
        public RelativeLayout clickArea;

        public LastDayHolder(View itemView) {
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
     * cash is the configured amount string for today's cell, or "0.0" when there is no config.
     */
    public interface OnRewardClickListener {
        void onRewardClick(String cash);
    }
}
