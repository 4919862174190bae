/*
 * Fills a grid of column cards from a list of ResColumnFocusBase items, each cell showing an
 * author name, cover image, level badge, focus button and follower count. getView reuses recycled
 * cells through a ViewHolder stored as the view tag, then rebinds every field for the current
 * position. The cover comes from a local file when offline, or from a size-fitted URL when online,
 * and each loaded bitmap is saved locally. Taps on the cell and on the focus button are forwarded
 * by position to two listeners, which must be set through their setters before the first tap.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.ResColumnFocusBase;
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;

import java.util.List;

public class AdapterColumnGridView extends AdapterBase {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds the caller's list by reference. It must be non-null, since getCount calls size on it.
     */
    private List<? extends ResColumnFocusBase> mDatas;
    private OnItemClickListener onItemClickListener;
    private OnColumnFocusClickListener onColumnFocusClickListener;



    public List<? extends ResColumnFocusBase> getmDatas() {
        return mDatas;
    }

    /**
     * Replaces the list without notifying the view, so the caller decides when to refresh.
     */
    public void setmDatas(List<? extends ResColumnFocusBase> mDatas) {
        this.mDatas = mDatas;
    }


    public AdapterColumnGridView(Context context, List<? extends ResColumnFocusBase> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return mDatas.size();
    }


    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }


    /**
     * The position doubles as the id, so ids change when items are inserted or removed.
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null entry still yields a cell, but its fields are left untouched, so a recycled cell
        // keeps the previous item's content.
        final ResColumnFocusBase data = mDatas.get(position);
        ViewHolder mHolder;
        // A new view is inflated and its holder stored as the tag, while a reused view returns its
        // holder from the tag, so views are bound only once.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.mgv_rec_item, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        if (data != null) {
            // An empty or null author name falls back to a fixed placeholder text.
            if (!TextUtils.isEmpty(data.getAuthorName())) {
                mHolder.tvName.setText(data.getAuthorName());
            }else mHolder.tvName.setText("未知专栏");
            if (!TextUtils.isEmpty(data.getImgCover())) {
                if (CommonUtil.getNetType(MyApplication.context) == -1) {
                    imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(data.getImgCover()),
                            mHolder.ivAvatar, options1);
                } else {
                    // Online, the URL is fitted to a 55dp square converted to pixels, and the
                    // loaded bitmap is saved so the offline branch can find it later.
                    imageLoader.displayImage(CommonUtil.getFitableUrl(mContext, data.getImgCover(),
                                    DensityUtils.dp2px(mContext, 55), DensityUtils.dp2px(mContext, 55)), mHolder.ivAvatar, options1,
                            new MyImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                                }
                            });
                }
            } else {
                // Setting the default avatar explicitly stops a recycled cell from showing the
                // previous item's cover.
                mHolder.ivAvatar.setImageResource(R.mipmap.default_avatar);
            }

            // Listeners are reattached on every bind, so a recycled cell reports its current
            // position rather than the one it was created for.
            mHolder.llMgvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickListener(position);
                }
            });
            mHolder.tvFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onColumnFocusClickListener.onColumnFocusClickListener(position);
                }
            });

            // Level 0 gets the normal badge, and any other value gets the special one.
            if (data.getLeve() == 0) {
                mHolder.ivV.setImageResource(R.drawable.v_nor);
            } else mHolder.ivV.setImageResource(R.drawable.v_sp);

            // Only the two known statuses restyle the button. An empty or unknown status leaves
            // the recycled cell's previous text and style in place.
            if (!TextUtils.isEmpty(data.getFocusStatus())) {
                if (data.getFocusStatus().equals("USER_FOCUSED")) {//已关注
                    // Each branch sets text, colour and background, so switching between the two
                    // states fully overwrites the other style.
                    mHolder.tvFocus.setText(mContext.getResources().getString(R.string.foc_rv));
                    mHolder.tvFocus.setTextColor(mContext.getResources().getColor(R.color.tv_focused_bg));
                    mHolder.tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rec_stroke1_focusbg));
                } else if (data.getFocusStatus().equals("USER_UNFOCUS")) {//未关注
                    mHolder.tvFocus.setText(mContext.getResources().getString(R.string.foc_add));
                    mHolder.tvFocus.setTextColor(mContext.getResources().getColor(R.color.white));
                    mHolder.tvFocus.setBackgroundColor(mContext.getResources().getColor(R.color.black_gray));
                }
            }
            // The count is formatted by CommonUtil.convertTimes together with a fixed suffix
            // string.
            mHolder.tvFocusNum.setText(CommonUtil.convertTimes(data.getFocusNum(), "人关注"));
        }
        return convertView;
    }


    /**
     * Inner holder whose fields are filled by the matching ViewBinder when ButterKnife.bind runs
     * in the constructor.
     */
    class ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.iv_v)
        ImageView ivV;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_focus_num)
        TextView tvFocusNum;
        @Bind(R.id.tv_focus)
        TextView tvFocus;
        @Bind(R.id.ll_mgv_item)
        LinearLayout llMgvItem;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the cell's index in mDatas.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    public interface OnColumnFocusClickListener {
        void onColumnFocusClickListener(int position);
    }

    public void setOnColumnFocusClickListener(OnColumnFocusClickListener onColumnFocusClickListener) {
        this.onColumnFocusClickListener = onColumnFocusClickListener;
    }


}
