/*
 * Renders ResFansFans entries as rows with an avatar, a name and a focus label whose text and
 * colours follow the item's focus status. Rows are reused through a ViewHolder kept in the tag,
 * and a newly inflated row is adjusted once by AutoUtils.auto. Taps on the focus label go to
 * OnFocusClickListener, and taps on the avatar or name go to OnAvatarClickListener, both with the
 * row position. Both listeners must be set before rows are tapped.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResFansBase;
import com.fenmevo.foodest.model.response.ResFansFans;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterFans extends AdapterBase {
    private Context context;
    private List<ResFansFans> datas;
    private LayoutInflater inflater;

    public AdapterFans(Context context, List<ResFansFans> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<ResFansFans> datas) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Entries are read through ResFansBase getters.
        ResFansBase item = datas.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent the XML root's layout params are not applied; AutoUtils.auto then
            // adjusts the new row's sizes.
            convertView = inflater.inflate(R.layout.item_fans, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
            // Runs only for fresh rows; recycled rows keep the sizes already adjusted.
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rebound on every call so a recycled row reports its current position
        holder.tvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFocusClickListener.onFocusClickListener(position);
            }
        });

        if (item != null) {
            // Uses options1 from AdapterBase, not options.
            imageLoader.displayImage(item.getCoverImg(), holder.ivAvatar, options1);
            // A null or empty name falls back to the account_unknow_author string.
            if (!TextUtils.isEmpty(item.getName())) {
                holder.tvName.setText(item.getName());
            } else {
                holder.tvName.setText(context.getResources().getString(R.string.account_unknow_author));
            }

            // USER_UNFOCUS is tested first, then USER_FOCUSED; any other status leaves the label's
            // text and colours as the row last had them.
            if (item.getFocusStatus().equals("USER_UNFOCUS")) {
                holder.tvFocus.setText(context.getResources().getString(R.string.foc_add));
                holder.tvFocus.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvFocus.setBackgroundColor(context.getResources().getColor(R.color.black_gray));
            } else if (item.getFocusStatus().equals("USER_FOCUSED")) {
                holder.tvFocus.setText(context.getResources().getString(R.string.foc_rv));
                holder.tvFocus.setTextColor(context.getResources().getColor(R.color.tv_focused_bg));
                // Each branch sets its own background, a plain colour or a stroke drawable, so
                // switching status on a reused row replaces the other.
                holder.tvFocus.setBackground(context.getResources().getDrawable(R.drawable.shape_rec_stroke1_focusbg));
            }

            // The avatar and the name both raise the same avatar event for this position.
            holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAvatarClickListener.onAvatarClickListener(position);
                }
            });

            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAvatarClickListener.onAvatarClickListener(position);
                }
            });
        }

        return convertView;
    }

    /**
     * Called from the focus label's click handler with the row position.
     */
    OnFocusClickListener onFocusClickListener;

    public void setOnFocusClickListener(OnFocusClickListener onFocusClickListener) {
        this.onFocusClickListener = onFocusClickListener;
    }

    public interface OnFocusClickListener {
        void onFocusClickListener(int position);
    }

    /**
     * Called from both the avatar and the name click handlers.
     */
    OnAvatarClickListener onAvatarClickListener;

    public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
        this.onAvatarClickListener = onAvatarClickListener;
    }

    public interface OnAvatarClickListener {
        void onAvatarClickListener(int position);
    }

    /**
     * Holds the row's three views, filled by ButterKnife.bind from item_fans.
     */
    class ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_focus)
        TextView tvFocus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
