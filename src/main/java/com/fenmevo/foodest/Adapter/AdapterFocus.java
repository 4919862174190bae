/*
 * Feeds a list widget with rows of users, each showing an avatar, a name and a follow toggle.
 * getView inflates item_fans only when no recycled row is given, keeps a ViewHolder in the view's
 * tag and rebinds it to the item at the position. Taps are handed back as positions through the
 * two listener interfaces, which the owner sets before rows can be clicked. setDatas only swaps
 * the list reference, so the caller must call notifyDataSetChanged itself.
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
import com.fenmevo.foodest.model.response.ResFansFocus;
import com.fenmevo.foodest.utils.CommonUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterFocus extends AdapterBase {


    private Context context;
    private List<ResFansFocus> datas;
    private LayoutInflater inflater;

    /**
     * Stores the caller's list by reference; a null list makes getCount throw.
     */
    public AdapterFocus(Context context, List<ResFansFocus> mDatas) {
        this.context = context;
        this.datas = mDatas;
        inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<ResFansFocus> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Read as ResFansBase, so only base fields are used; a null entry leaves the recycled row
        // showing its old content except for the focus listener.
        final ResFansBase item = datas.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fans, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // AutoUtils scales only newly inflated rows; recycled rows went through it when they
            // were created.
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // set on every bind so recycled rows report their current position
        holder.tvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFocusClickListener.onFocusClickListener(position);
            }
        });
        if (item != null) {
            // Asks CommonUtil for a 40 by 40 fit of the cover URL and shows it with the base
            // class's options1.
            imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getCoverImg(), 40, 40), holder.ivAvatar, options1);
            if (!TextUtils.isEmpty(item.getName())) {
                holder.tvName.setText(item.getName());
            } else {
                holder.tvName.setText(context.getResources().getString(R.string.account_unknow_author));
            }
            // Only the two known status strings restyle the button; any other value keeps the
            // style the recycled row had, and a null status throws here.
            if (item.getFocusStatus().equals("USER_FOCUSED")) {
                holder.tvFocus.setText(context.getResources().getString(R.string.foc_rv));
                holder.tvFocus.setTextColor(context.getResources().getColor(R.color.tv_focused_bg));
                holder.tvFocus.setBackground(context.getResources().getDrawable(R.drawable.shape_rec_stroke1_focusbg));
            } else if (item.getFocusStatus().equals("USER_UNFOCUS")) {
                holder.tvFocus.setText(context.getResources().getString(R.string.foc_add));
                holder.tvFocus.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvFocus.setBackgroundColor(context.getResources().getColor(R.color.black_gray));
            }
            // Avatar and name report the same position to the avatar listener, so tapping either
            // leads to the same handling.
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

    //    点击回调接口
    public interface OnAvatarClickListener {
        public void onAvatarClickListener(int index);
    }

    /**
     * Must be set before rows are tapped, since the click handlers call it without a null check.
     */
    OnAvatarClickListener onAvatarClickListener;

    public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
        this.onAvatarClickListener = onAvatarClickListener;
    }


    //    点击回调接口
    public interface OnFocusClickListener {
        public void onFocusClickListener(int index);
    }

    OnFocusClickListener onFocusClickListener;

    public void setOnFocusClickListener(OnFocusClickListener onFocusClickListener) {
        this.onFocusClickListener = onFocusClickListener;
    }


    /**
     * Holds one row's views; ButterKnife.bind fills the fields through the matching ViewBinder.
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
