/*
 * A list adapter that turns ResItemSpecial topic records into rows. Each row shows a title, a time
 * range or an unlimited marker, a label icon and text, a cover image, and a row click callback.
 * Two codes choose the styling: unlimited picks between the time range and the unlimited marker,
 * and topicType picks between activity and album colours. For timed activities, timeStatus picks
 * the label icon and text. Cover images load at a fitted size and are saved to the local cache
 * once loaded.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.ResItemSpecial;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterSpecial extends AdapterBase {

    /**
     * Held by reference and read directly by getCount, getItem and getView, so the list must not
     * be null.
     */
    private List<ResItemSpecial> mDatas;
    private LayoutInflater inflater;
    /**
     * This class's own context, set in the constructor. The methods here read this field rather
     * than any context field of AdapterBase.
     */
    private Context context;
    private OnSpecialItemClickListener onSpecialItemClickListener;

    public AdapterSpecial(Context context, List<ResItemSpecial> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the list reference. Rows are redrawn from it the next time the list view asks for
     * them.
     */
    public void setDatas(List<ResItemSpecial> datas) {
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ResItemSpecial item = mDatas.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_frg_special, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // The layout is rescaled to the screen only once, when the row is first inflated.
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (item != null) {
            holder.tvTitle.setText(item.getTitle());
            // With both dates present the text is start, then "--", then end; for start A and end
            // B it reads "A--B". Otherwise it is the default time string. In the dates-missing
            // case tvTime gets this text only in the timed branch below.
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(item.getTopicStartDate()) && !TextUtils.isEmpty(item.getTopicEndDate())) {
                sb.append(item.getTopicStartDate());
                sb.append("--");
                sb.append(item.getTopicEndDate());
                holder.tvTime.setText(sb.toString());
            } else {
                sb.append(context.getResources().getString(R.string.special_default_time));
            }
            //unlimited为0为限定时间,1为不限定时间
            if (item.getUnlimited() == 0) {
                holder.llTime.setVisibility(View.VISIBLE);
                holder.tvUnLimited.setVisibility(View.GONE);
                holder.tvTime.setText(sb.toString());
                //topicType为0的话，就是活动
                if (item.getTopicType() == 0) {
                    // Restores the layout's original time colour, captured when the holder was
                    // created. An album row recoloured tvTime light gray, and a recycled view
                    // would otherwise keep that colour.
                    holder.tvTime.setTextColor(holder.tvTimeDefaultColors);
                    holder.tvTitle.setTextColor(context.getResources().getColor(R.color.black_gray));
                    holder.tvLabel.setTextColor(context.getResources().getColor(R.color.white));
                    holder.llTitle.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.ivLabel.setVisibility(View.VISIBLE);
                    holder.tvLabel.setVisibility(View.VISIBLE);
                    //timeStatus刚开始为待开始状态0,进行中状态1，已结束-1
                    switch (item.getTimeStatus()) {
                        case 0:
                            holder.ivLabel.setImageResource(R.drawable.hongse);
                            holder.tvLabel.setText(context.getResources().getText(R.string.special_ready));
                            break;
                        case 1:
                            holder.ivLabel.setImageResource(R.drawable.lanse);
                            holder.tvLabel.setText(context.getResources().getText(R.string.special_going_on));
                            break;
                        case -1:
                            holder.ivLabel.setImageResource(R.drawable.huise);
                            holder.tvLabel.setText(context.getResources().getText(R.string.special_over));
                            break;
                    }
                } else if (1 == item.getTopicType()) {
                    holder.ivLabel.setVisibility(View.VISIBLE);
                    holder.tvLabel.setVisibility(View.VISIBLE);
                    holder.ivLabel.setImageResource(R.drawable.baise);
                    holder.tvLabel.setText(context.getResources().getText(R.string.special_album));
                    holder.tvTitle.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tvTime.setTextColor(context.getResources().getColor(R.color.tv_gray_light));
                    holder.tvLabel.setTextColor(context.getResources().getColor(R.color.black_gray));
                    holder.llTitle.setBackgroundColor(context.getResources().getColor(R.color.black_gray));
                }
            } else if (item.getUnlimited() == 1) {
                holder.llTime.setVisibility(View.GONE);
                holder.tvUnLimited.setVisibility(View.VISIBLE);
                // For an unlimited activity the label is made INVISIBLE rather than GONE, so it
                // keeps its space in the title bar.
                if (item.getTopicType() == 0) {
                    holder.tvTitle.setTextColor(context.getResources().getColor(R.color.black_gray));
                    holder.tvLabel.setTextColor(context.getResources().getColor(R.color.white));
                    holder.llTitle.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.ivLabel.setVisibility(View.INVISIBLE);
                    holder.tvLabel.setVisibility(View.INVISIBLE);
                } else if (1 == item.getTopicType()) {
                    holder.ivLabel.setVisibility(View.VISIBLE);
                    holder.tvLabel.setVisibility(View.VISIBLE);
                    holder.ivLabel.setImageResource(R.drawable.baise);
                    holder.tvLabel.setText(context.getResources().getText(R.string.special_album));
                    holder.tvTitle.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tvTime.setTextColor(context.getResources().getColor(R.color.tv_gray_light));
                    holder.tvLabel.setTextColor(context.getResources().getColor(R.color.black_gray));
                    holder.llTitle.setBackgroundColor(context.getResources().getColor(R.color.black_gray));
                }
            }
            if (!TextUtils.isEmpty(item.getCoverImg())) {
                holder.ivCover.setTag(item.getCoverImg());
                // Clears the previous cover at once, so a recycled row doesn't show the old image
                // while the new one loads.
                holder.ivCover.setImageBitmap(null);
                if (item.getCoverImg().equals(holder.ivCover.getTag().toString())) {
                    // The cover is requested at 332 by 207, and the loaded bitmap is saved to the
                    // local cache.
                    imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getCoverImg(), 332, 207), holder.ivCover, options, new MyImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                        }
                    });
                }
            } else {
                // Without a cover URL the default image is shown in place of whatever the recycled
                // row had.
                holder.ivCover.setImageResource(R.drawable.default_img);
            }
            // Each bind replaces the click handler, which reports this row's position to the
            // listener. The listener must be registered before rows can be tapped.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSpecialItemClickListener.onSpecialItemClickListener(position);
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_unlimited)
        TextView tvUnLimited;
        @Bind(R.id.ll_time)
        LinearLayout llTime;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_label)
        ImageView ivLabel;
        @Bind(R.id.tv_label)
        TextView tvLabel;
        @Bind(R.id.ll_title)
        LinearLayout llTitle;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.parent)
        LinearLayout parent;
        /**
         * The time view's colours as inflated. getView uses them to undo the album recolouring on
         * a reused row.
         */
        ColorStateList tvTimeDefaultColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Read right after binding and before any setTextColor call, so the value is the
            // layout's own colour set.
            tvTimeDefaultColors = tvTime.getTextColors();
        }
    }

    /**
     * Called with the list position of the tapped row.
     */
    public interface OnSpecialItemClickListener {
        void onSpecialItemClickListener(int position);
    }

    public void setOnSpecialItemClickListener(OnSpecialItemClickListener onSpecialItemClickListener) {
        this.onSpecialItemClickListener = onSpecialItemClickListener;
    }
}
