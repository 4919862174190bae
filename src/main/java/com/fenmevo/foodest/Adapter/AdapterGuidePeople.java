/*
 * Adapts a list of recommended users to guide-screen tiles. Each position before the last shows a
 * user's avatar, name and selection mark and reports taps with its position. The last position
 * becomes a bold 换一批 tile whose tap requests another batch through OnSwitchClickListener. getView
 * reuses the ViewHolder kept in the tile's tag and sets image, typeface, text and mark on both
 * branches, since a recycled tile may have been either kind. Whether the switch tile's tap is
 * wired depends on isSwitchLocked at the moment that tile is bound.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResRecommendUser;
import com.fenmevo.foodest.utils.HJToast;

import java.util.List;

/**
 * 引导页 推荐用户列表
 */
public class AdapterGuidePeople extends AdapterBase {
    private Context context;
    private LayoutInflater inflater;
    private List<ResRecommendUser> datas;
    /**
     * Consulted only when the last tile is bound. True clears that tile's tap and shows a wait
     * toast; false attaches the switch listener.
     */
    private boolean isSwitchLocked = false;

    public AdapterGuidePeople(Context context, List<ResRecommendUser> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    //如果没有拉取完数据，禁用换一批点击事件
    public void setSwitchLocked(boolean switchLocked) {
        // Takes effect only on the next bind of the last tile, so the caller must refresh the list
        // for an already visible tile to change.
        isSwitchLocked = switchLocked;
    }

    /**
     * Replaces the list reference without notifying the view, so the caller must trigger
     * notifyDataSetChanged. The new list's last element then serves as the switch tile.
     */
    public void setDatas(List<ResRecommendUser> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Remains null only for an empty list, and then the tile is returned without being bound.
        ResRecommendUser item = null;
        if (datas.size() > 0) {
            item = datas.get(position);
        }
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_guide, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (item != null) {
            // For a list of four users, positions 0 to 2 show users and position 3 is the switch
            // tile, so the last user in the list is never displayed.
            if (position < datas.size() - 1) {
                //头像
                if (!TextUtils.isEmpty(item.getCoverImg())) {
                    imageLoader.displayImage(item.getCoverImg(), holder.ivItem, options1);
                } else {
                    // Set explicitly when the avatar URL is empty, so a recycled tile does not
                    // keep another user's picture.
                    holder.ivItem.setImageResource(R.mipmap.default_avatar);
                }
                //用户名
                holder.tvItem.setTypeface(null, Typeface.NORMAL);
                // The normal typeface above reverses the bold left by a recycled switch tile. An
                // empty name clears the text for the same reason.
                if (!TextUtils.isEmpty(item.getName())) {
                    holder.tvItem.setText(item.getName());
                } else {
                    holder.tvItem.setText("");
                }
                //是否已选
                if (item.isSelected()) {
                    // Both states are written because the view may have shown a selected user
                    // before.
                    holder.flSelected.setVisibility(View.VISIBLE);
                } else {
                    holder.flSelected.setVisibility(View.INVISIBLE);
                }
                //点击事件
                holder.ivItem.setOnClickListener(new View.OnClickListener() {
                    // Captures this bind's position. The listener has no null check, so
                    // setOnItemClickListener must be called before tapping.
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClickListener(position);
                    }
                });
            } else if (position == datas.size() - 1) {
                // While locked, any earlier click listener is cleared in this bind and a toast is
                // shown instead.
                if (isSwitchLocked) {
                    // The toast appears on every bind of the last tile while locked, not on a tap.
                    HJToast.showShort("正在拉取新的热门推荐用户，请稍候...");
                    holder.ivItem.setOnClickListener(null);
                } else {
                    // The listener is attached on each unlocked bind and calls
                    // onSwitchClickListener without a null check, so that listener must be set
                    // first.
                    holder.ivItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onSwitchClickListener.onSwitchClickListener();
                        }
                    });
                }
                // The mark is hidden even when the backing element is flagged selected, since that
                // element is shown only as the switch tile.
                holder.flSelected.setVisibility(View.INVISIBLE);
                holder.tvItem.setTypeface(null, Typeface.BOLD);
                holder.ivItem.setImageResource(R.drawable.huanyipi);
                holder.tvItem.setText("换一批");
            }
        }
        return view;
    }

    class ViewHolder {
        @Bind(R.id.iv_item)
        ImageView ivItem;
        @Bind(R.id.fl_selected)
        FrameLayout flSelected;
        @Bind(R.id.tv_item)
        TextView tvItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    private OnSwitchClickListener onSwitchClickListener;

    public void setOnSwitchClickListener(OnSwitchClickListener onSwitchClickListener) {
        this.onSwitchClickListener = onSwitchClickListener;
    }

    public interface OnSwitchClickListener {
        void onSwitchClickListener();
    }
}
