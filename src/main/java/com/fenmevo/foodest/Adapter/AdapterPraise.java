/*
 * Builds rows for praise and comment notices from ResMsgPraise items. getView reuses a row through
 * the ViewHolder in its tag, then picks a layout variant by resourceBlock. SHOW rows show a cover
 * thumbnail, a play badge for video and a praise or comment label. INFORMATION and ACTIVITY rows
 * hide the cover and quote the start of the title instead. Every row then gets a circular avatar,
 * the author name, the release time, and a click handler that passes the position to the listener
 * given to setOnPraiseClickListener, which must be set before any row is tapped.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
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
import com.fenmevo.foodest.glide.CircleTransformation;
import com.fenmevo.foodest.model.response.ResMsgPraise;
import com.fenmevo.foodest.utils.CommonUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 点赞
 */
public class AdapterPraise extends AdapterBase {

    private Context context;
    private LayoutInflater inflater;
    private List<ResMsgPraise> datas;

    public AdapterPraise(Context context, List<ResMsgPraise> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference only; no refresh is triggered here.
     */
    public void setDatas(List<ResMsgPraise> datas) {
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
        // The item is read straight from datas, so the position must be a valid index.
        ResMsgPraise item = datas.get(position);
        ViewHolder holder = null;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_praise, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (item != null) {

            // TextUtils.equals accepts null, so a null block matches neither branch, and the row
            // keeps the cover, badge and comment visibility of its previous use.
            String resourceBlock = item.getResourceBlock();
            if (TextUtils.equals("SHOW", resourceBlock)) {//秀
                if (!TextUtils.isEmpty(item.getContentType())) {

                    // A content type other than IMAGE or VIDEO leaves ivPlay as the recycled row
                    // had it.
                    if ("IMAGE".equals(item.getContentType())) {
                        holder.ivPlay.setVisibility(View.INVISIBLE);
                    } else if ("VIDEO".equals(item.getContentType())) {
                        holder.ivPlay.setVisibility(View.VISIBLE);
                    }
                }
                // Set explicitly because a recycled row may come from the INFORMATION/ACTIVITY
                // branch, which hid the cover and showed the comment.
                holder.ivCover.setVisibility(View.VISIBLE);
                holder.mTvComment.setVisibility(View.GONE);
                // Following the inline notes, level 1 is a praise on the show and level 2 a
                // comment on it. Any other level keeps the previous label.
                if (1 == item.getNoticeLevel()) {//秀赞
                    holder.tvPraise.setText(R.string.your_show);
                } else if (2 == item.getNoticeLevel()) {//秀评
                    holder.tvPraise.setText(R.string.your_comment);
                }
                // Requests a 50x50 center crop of the cover. The placeholder shows while loading
                // and on error, and DiskCacheStrategy.RESULT caches the transformed image rather
                // than the source.
                Glide.with(context)
                        .load(CommonUtil.getCropUrl(context, item.getCoverImg(), 50, 50, "Center"))
                        .placeholder(R.drawable.default_img)
                        .error(R.drawable.default_img)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into(holder.ivCover);
            } else if (TextUtils.equals("INFORMATION", resourceBlock) || TextUtils.equals("ACTIVITY", resourceBlock)) {//资讯 活动
                holder.ivPlay.setVisibility(View.GONE);
                holder.ivCover.setVisibility(View.GONE);
                holder.mTvComment.setVisibility(View.VISIBLE);
                holder.tvPraise.setText(R.string.your_comment);
                String title = item.getTitle();
                // Keeps at most the first 7 chars: the 10-char title abcdefghij is shown as
                // abcdefg in double quotes, while a 5-char title is quoted whole.
                if (title.length() > 7) {
                    String substring = title.substring(0, 7);
                    StringBuffer sb = new StringBuffer();
                    sb.append("\"").append(substring).append("\"");
                    holder.mTvComment.setText(sb.toString());
                } else {
                    StringBuffer sb = new StringBuffer();
                    sb.append("\"").append(title).append("\"");
                    holder.mTvComment.setText(sb.toString());
                }
            }
            // The avatar is a 40x40 fitted URL drawn circular through CircleTransformation, with
            // the default avatar shown while loading or on failure.
            Glide.with(context)
                    .load(CommonUtil.getFitableUrl(context, item.getUserCover(), 40, 40))
                    .placeholder(R.mipmap.default_avatar)
                    .bitmapTransform(new CircleTransformation(context))
                    .error(R.mipmap.default_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(holder.ivAvatar);//头像
            // An empty name shows the fixed unknown-author text, so a recycled row never keeps
            // another user's name.
            if (!TextUtils.isEmpty(item.getUserName())) {

                holder.tvAuthor.setText(item.getUserName());
            } else {
                holder.tvAuthor.setText("未知作者");
            }

            // Set again on every bind so the captured position matches the row's current item.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPraiseClickListener.onPraiseClickListener(position);
                }
            });


            // The time is written only for a non-negative createTime; otherwise the recycled text
            // stays.
            if (item.getCreateTime() >= 0) {

                holder.tvTime.setText(CommonUtil.getReleaseTime(item.getCreateTime()));
            }
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_author)
        TextView tvAuthor;
        @Bind(R.id.tv_praise)
        TextView tvPraise;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.iv_play)
        ImageView ivPlay;
        @Bind(R.id.parent)
        LinearLayout parent;
        @Bind(R.id.tv_comment)
        TextView mTvComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Callback for row taps; it receives the adapter position, which is an index into datas.
     */
    public interface OnPraiseClickListener {
        void onPraiseClickListener(int position);
    }

    /**
     * Null until setOnPraiseClickListener is called.
     */
    private OnPraiseClickListener onPraiseClickListener;

    public void setOnPraiseClickListener(OnPraiseClickListener onPraiseClickListener) {
        this.onPraiseClickListener = onPraiseClickListener;
    }

}
