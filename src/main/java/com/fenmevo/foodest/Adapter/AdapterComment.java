/*
 * Shows the current user's comment and reply notices in a list, one row per ResMsgComment. getView
 * reuses recycled rows through the tagged ViewHolder and fills in the author, time, text and a
 * circular avatar. It then switches the row's layout on the notice's resource block. A SHOW item
 * gets a cover thumbnail with an optional play icon, while an INFORMATION or ACTIVITY item gets a
 * quoted, shortened title instead. A tap on a row calls the listener set with
 * setOnCommentItemClickListener, passing the row position.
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
import com.fenmevo.foodest.model.response.ResMsgComment;
import com.fenmevo.foodest.utils.CommonUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 我的评论适配器
 */
public class AdapterComment extends AdapterBase {

    private Context context;
    /**
     * The list is kept by reference. setDatas swaps it without calling notifyDataSetChanged, so
     * the caller refreshes the list afterwards.
     */
    private List<ResMsgComment> datas;
    private LayoutInflater inflater;
    private OnCommentItemClickListener onCommentItemClickListener;

    public AdapterComment(Context context,List<ResMsgComment> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<ResMsgComment> datas) {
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
        ResMsgComment comment = datas.get(position);
        ViewHolder holder = null;
        // A row is inflated only when no recycled view is offered. The holder is stored as the
        // view's tag so that later calls with this convertView reuse its bound views, and
        // AutoUtils.auto scales the new row once.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_comment_my,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        //填充数据
        if (comment != null){
            // The listener is set again on every bind because a recycled row may last have shown
            // another position.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommentItemClickListener.onCommentItemClickListener(position);
                }
            });

            if(!TextUtils.isEmpty(comment.getUserName())) {
                holder.tvAuthor.setText(comment.getUserName());
            }else{
                holder.tvAuthor.setText("未知作者");
            }
            // Only a creation time of zero or more is formatted. For a negative time, the time
            // text is left untouched.
            if(comment.getCreateTime() >= 0) {
                holder.tvTime.setText(CommonUtil.getReleaseTime(comment.getCreateTime()));
            }
            if (!TextUtils.isEmpty(comment.getContent())){
                holder.tvContent.setText(comment.getContent());
            }else {
                holder.tvContent.setText("我");
            }

            //设置头像
            Glide.with(context).load(CommonUtil.getFitableUrl(context,comment.getUserCover(),40,40))
                    .placeholder(R.mipmap.default_avatar).bitmapTransform(new CircleTransformation(context))
                    .error(R.mipmap.default_avatar).diskCacheStrategy(DiskCacheStrategy.RESULT).into(holder.ivAvatar);

            String resBlock = comment.getResourceBlock();
            // TextUtils.equals accepts a null block. A block other than the three named ones
            // leaves the cover, play icon and title views unchanged.
            if(TextUtils.equals("SHOW",resBlock)){
                // A content type other than IMAGE or VIDEO leaves the play icon as it was. IMAGE
                // uses INVISIBLE, so the icon still takes its space in the layout.
                if(!TextUtils.isEmpty(comment.getContentType())){
                    if("IMAGE".equals(comment.getContentType())){
                        holder.ivPlay.setVisibility(View.INVISIBLE);
                    }else if("VIDEO".equals(comment.getContentType())){
                        holder.ivPlay.setVisibility(View.VISIBLE);
                    }
                }
                holder.ivCover.setVisibility(View.VISIBLE);
                holder.mTvComment.setVisibility(View.GONE);
                //如果是秀我，判断是回复还是评论
                if(comment.getNoticeLevel() == 1) {
                    holder.mTvReplyContent.setText(R.string.tv_reply_comment_show);
                } else if(comment.getNoticeLevel() == 2) {
                    holder.mTvReplyContent.setText(R.string.tv_reply_comment);
                }

                // The cover is requested as a 50 by 50 centre crop. DiskCacheStrategy.RESULT
                // stores the transformed image on disk rather than the source.
                Glide.with(context).load(CommonUtil.getCropUrl(context,comment.getCoverImg(), 50, 50, "Center"))
                        .placeholder(R.drawable.default_img).error(R.drawable.default_img)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT).into(holder.ivCover);
            }else if(TextUtils.equals("INFORMATION",resBlock) || TextUtils.equals("ACTIVITY",resBlock)){
                // These notices show a quoted title in place of the cover, so both image views are
                // removed with GONE.
                holder.ivPlay.setVisibility(View.GONE);
                holder.ivCover.setVisibility(View.GONE);
                holder.mTvComment.setVisibility(View.VISIBLE);
                holder.mTvReplyContent.setText(R.string.tv_reply_comment);
                String conment = comment.getTitle();
                // A title longer than seven characters is cut to its first seven. For example, a
                // ten-character title keeps characters 0 to 6 and shows them inside double quotes,
                // while a title of seven or fewer is quoted whole.
                if(conment.length()>7){
                    String c = conment.substring(0,7);
                    StringBuffer sb = new StringBuffer();
                    sb.append("\"").append(c).append("\"");
                    holder.mTvComment.setText(sb.toString());
                }else{
                    StringBuffer sb = new StringBuffer();
                    sb.append("\"").append(conment).append("\"");
                    holder.mTvComment.setText(sb.toString());
                }
            }
        }

        return convertView;
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener onCommentItemClickListener) {
        this.onCommentItemClickListener = onCommentItemClickListener;
    }

    public interface OnCommentItemClickListener {
        void onCommentItemClickListener(int pos);
    }

    class ViewHolder{
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_author)
        TextView tvAuthor;
        @Bind(R.id.tv_content)
        TextView tvContent;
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
        @Bind(R.id.tv_reply_content)
        TextView mTvReplyContent;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
