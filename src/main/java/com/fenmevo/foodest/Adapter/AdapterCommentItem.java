/*
 * Lists the comments on a work, each row showing the commenter's avatar, name, time, text, like
 * state and like count, plus a nested list of replies. getView fills a recycled or new row and
 * builds a fresh AdapterCommentReply from either the first three replies or all of them. It also
 * wires taps to the listeners set through the setters, passing the row position. The show-more
 * toggle flips a flag on the ResComment itself, so the expanded state lives in the data rather
 * than the row. updateSpecificItem inserts a locally written reply at the top of a comment's
 * replies, so it appears without a reload.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.ResComment;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品的评论列表适配器
 */
public class AdapterCommentItem extends AdapterBase {

    private Context context;
    private List<ResComment> datas;
    private LayoutInflater inflater;

    /**
     * Replaced on every getView call, so it refers only to the reply adapter of the row bound most
     * recently.
     */
    private AdapterCommentReply adapterRep;
    /**
     * Index 0 serves two purposes in updateSpecificItem. It is where new replies are inserted, and
     * it is the bound that separates replying to the comment from replying to a reply.
     */
    private int FIRST_INDEX = 0;         //顶部索引
    private OnAvatarClickListener onAvatarClickListener;
    private OnContentClickListener onContentClickListener;
    private OnPraiseClickListener onPraiseClickListener;
    private OnReplyClickListener onReplyClickListener;

    private OnCommentClickListener mOnCommentClickListener;

    public AdapterCommentItem(Context context, List<ResComment> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<ResComment> datas) {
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
        // Final so the click listeners created below can still reach this row's comment after
        // getView returns.
        final ResComment comment = datas.get(position);
        ViewHolder holder = null;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_comment,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        //设置头像
        int net = CommonUtil.getNetType(MyApplication.context);
        // A network type of -1 is treated as offline, so the avatar is read from the local cache
        // path for the cover URL. Otherwise it is loaded from a 360 by 104 fitted URL, and the
        // loaded bitmap is handed to LocalCacheUtil for saving.
        if(net == -1)    //没网取缓存里数据
            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(comment.getCoverImg()), holder.ivAvatar, options1);
        else {
            //加载并把图片缓存起来
            imageLoader.displayImage(CommonUtil.getFitableUrl(context, comment.getCoverImg(), 360, 104), holder.ivAvatar, options1, new MyImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                }
            });
        }
        //设置其它数据
        if (!TextUtils.isEmpty(comment.getUserName())){
            holder.tvUsername.setText(comment.getUserName());
        }else{
            holder.tvUsername.setText("");
        }
        if (!TextUtils.isEmpty(comment.getCreateTime()+"")){
            holder.tvTime.setText(CommonUtil.getReleaseTime(comment.getCreateTime()));
        }
        if (!TextUtils.isEmpty(comment.getComment())){
            holder.tvContent.setText(comment.getComment());
        }else{
            holder.tvContent.setText("");
        }

        // repPos indexes the replies on screen, which are always the first three or all of them,
        // so it points at the same entry in getSubComment(). The listener gets the row position,
        // the parent comment id, that reply and its index.
        holder.mlvComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int repPos, long id) {
                onReplyClickListener.onReplyClickListener(position,comment.getCommentId(),comment.getSubComment().get(repPos),repPos);
            }
        });

        //点赞
        if (comment.isLiked()) {
            holder.ivPraise.setImageResource(R.drawable.praised);
        } else {
            holder.ivPraise.setImageResource(R.drawable.praise);
        }
        holder.tvLikeNum.setText(comment.getLikeTotal()+"");

        //回复列表设置
        List<ResComment> repForShowList = new ArrayList<>();
        // With five replies and the flag off, the first three are shown and the button reads show
        // all 5. With the flag on, all five are shown and the button offers to hide them. With one
        // to three replies, all are shown and the button is hidden. With none or a null list, the
        // reply frame is hidden as well.
        if (comment.getSubComment() != null && comment.getSubComment().size() > 0){
            holder.flReply.setVisibility(View.VISIBLE);
            if (comment.getSubComment().size() > 3){
                holder.tvShowMore.setVisibility(View.VISIBLE);
                if (comment.isShowAllComment()){
                    repForShowList.addAll(comment.getSubComment());
                    holder.tvShowMore.setText(context.getString(R.string.hide_comment));
                }else {
                    for (int i=0; i<3; i++){
                        repForShowList.add(comment.getSubComment().get(i));
                    }
                    holder.tvShowMore.setText("显示全部"+comment.getSubComment().size()+"条评论");
                }
            }else {         //不超过三条全部显示，不出现更多按钮
                repForShowList.addAll(comment.getSubComment());
               holder.tvShowMore.setVisibility(View.GONE);
            }
        }else {
            holder.tvShowMore.setVisibility(View.GONE);
            holder.flReply.setVisibility(View.GONE);
        }
        // A new reply adapter is built on each bind because the shown subset depends on this
        // comment and its flag. An empty list is passed when there are no replies.
        adapterRep = new AdapterCommentReply(context, repForShowList);
        holder.mlvComment.setAdapter(adapterRep);

        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentClickListener.onContentClickListener(position);
            }
        });
        holder.ivPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPraiseClickListener.onPraiseClickListener(position);
            }
        });
        holder.mIvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnCommentClickListener != null) {
                    mOnCommentClickListener.onCommentClick(position);
                }
            }
        });
        // Flipping the flag and refreshing the whole list makes getView rebuild this row with the
        // other subset of replies.
        holder.tvShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment.setShowAllComment(!comment.isShowAllComment());
                notifyDataSetChanged();
            }
        });

        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAvatarClickListener.onAvatarClickListener(position);
            }
        });
        holder.tvUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAvatarClickListener.onAvatarClickListener(position);
            }
        });
        return convertView;
    }

    //更新特定某条: reListPos is the index of the reply answered, or -1 for the comment itself
    public void updateSpecificItem(int pos,int reListPos,String content){
        // Does nothing when pos is at or past the end of datas. The new reply carries the current
        // user's name. Its replied user is the comment author when reListPos is negative or the
        // comment had no replies, and otherwise the author of the reply at reListPos. For example,
        // pos 2 with reListPos 1 names the author of reply 1 under comment 2.
        if (datas != null && datas.size() > pos){
            ResComment comment = datas.get(pos);
            ResComment reComment = new ResComment();
            reComment.setComment(content);
            reComment.setUserName(MyApplication.getUserInfo().getName());
            List<ResComment> reDatas = comment.getSubComment();
            if (reDatas == null){
                reDatas = new ArrayList<>();
                reComment.setRepliedUserName(comment.getUserName());
            }else{
                if(reListPos < FIRST_INDEX){
                    reComment.setRepliedUserName(comment.getUserName());
                }else{
                    // reListPos indexes the list as it was before the new reply is inserted, which
                    // matches the childPosition given to OnReplyClickListener.
                    ResComment subTmp = reDatas.get(reListPos);
                    reComment.setRepliedUserName(subTmp.getUserName());
                }
            }
            reDatas.add(FIRST_INDEX,reComment);
            comment.setSubComment(reDatas);
            // The comment was changed in place. notifyDataSetChanged redraws the list so the new
            // reply shows first.
            datas.set(pos,comment);
            notifyDataSetChanged();
        }
    }

    public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
        this.onAvatarClickListener = onAvatarClickListener;
    }

    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
    }

    public void setOnPraiseClickListener(OnPraiseClickListener onPraiseClickListener) {
        this.onPraiseClickListener = onPraiseClickListener;
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        mOnCommentClickListener = listener;
    }

    public interface OnCommentClickListener{
        void onCommentClick(int position);
    }

    public interface OnAvatarClickListener{
        void onAvatarClickListener(int position);
    }

    public interface OnContentClickListener{
        void onContentClickListener(int position);
    }

    public interface OnPraiseClickListener{
        void onPraiseClickListener(int position);
    }

    public interface OnReplyClickListener{
        /**
         * parentPosition is the comment's row, and childPosition is the tapped reply's index in
         * that comment's reply list, which updateSpecificItem accepts as reListPos.
         */
        void onReplyClickListener(int parentPosition, String commentId,ResComment subComment,int childPosition);
    }

    class ViewHolder{
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_username)
        TextView tvUsername;
        @Bind(R.id.tv_like_num)
        TextView tvLikeNum;
        @Bind(R.id.iv_praise)
        ImageView ivPraise;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.mlv_comment)
        MyListView mlvComment;
        @Bind(R.id.tv_show_more)
        TextView tvShowMore;
        @Bind(R.id.fl_reply)
        FrameLayout flReply;
        @Bind(R.id.parent)
        LinearLayout parent;
        @Bind(R.id.iv_comment)
        ImageView mIvComment;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
