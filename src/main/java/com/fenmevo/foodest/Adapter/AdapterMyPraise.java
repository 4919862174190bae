/*
 * Feeds a list of ResItemPraise items into a list widget, one row each from item_my_praise.
 * getView reuses a recycled row through the ViewHolder stored in its tag, then sets the play icon,
 * badge image, cover, avatar and two text lines from the item at that position. Clicks on the row
 * container go by position to the single OnItemClickListener. The list is held by reference, and
 * setDatas swaps it without notifying, so the caller has to refresh the widget afterwards.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResItemPraise;
import com.fenmevo.foodest.utils.CommonUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterMyPraise extends AdapterBase {

    private Context context;
    private List<ResItemPraise> datas;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public AdapterMyPraise(Context context,List<ResItemPraise> datas){
        this.context=context;
        this.datas=datas;
        this.inflater = LayoutInflater.from(context);
    }
    public void setDatas(List<ResItemPraise> datas){
        this.datas=datas;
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
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated with no parent, so the XML root's layout params are not applied.
            // AutoUtils.auto rescales a row only once, when it is first created; recycled rows
            // skip it.
            convertView = inflater.inflate(R.layout.item_my_praise, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // A new listener is attached on every call because a recycled row may now show another
        // position. It is called without a null check, so setOnItemClickListener must run before
        // any click.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClickListener(position);
            }
        });

        // The type is compared from the literal side, so a null content type does not throw. Only
        // VIDEO shows the play icon.
        if("INFORMATION".equals(datas.get(position).getContentType())){
            holder.ivPlay.setVisibility(View.GONE);
        }else if("VIDEO".equals(datas.get(position).getContentType())){
            holder.ivPlay.setVisibility(View.VISIBLE);
        }else{
            holder.ivPlay.setVisibility(View.GONE);
        }
        // Author level 0 gets v_nor, and every other value, including negatives, gets v_sp.
        if(datas.get(position).getAuthorLeve()==0){
            holder.ivV.setImageResource(R.drawable.v_nor);
        }else{
            holder.ivV.setImageResource(R.drawable.v_sp);
        }

        // EVALUATE items take the cover from the video cover field, and every other text type
        // takes it from coverImg. Covers are requested at 165 by 110 and the avatar at 30 by 30.
        // getTextType must not return null here.
        if(datas.get(position).getTextType().equals("EVALUATE")){
            imageLoader.displayImage(CommonUtil.getFitableUrl(context, datas.get(position).getVideoCover(), 165, 110), holder.ivCover, options);
        }else{
            imageLoader.displayImage(CommonUtil.getFitableUrl(context, datas.get(position).getCoverImg(), 165, 110), holder.ivCover, options);
        }
        imageLoader.displayImage(CommonUtil.getFitableUrl(context, datas.get(position).getAuthorCoverImg(), 30, 30), holder.ivAvatar, options1);
        // Empty or null author names and titles fall back to fixed placeholder strings, so a
        // reused row never keeps the previous item's text.
        if(!TextUtils.isEmpty(datas.get(position).getAuthorName())){
            holder.tvName.setText(datas.get(position).getAuthorName());
        }else{
            holder.tvName.setText("未知作者");
        }
        if(!TextUtils.isEmpty(datas.get(position).getTitle())){
            holder.tvTitle.setText(datas.get(position).getTitle());
        }else{
            holder.tvTitle.setText("无题");
        }
        return convertView;
    }
    class ViewHolder {
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.parent)
        LinearLayout parent;
        @Bind(R.id.iv_play)
        ImageView ivPlay;
        @Bind(R.id.fl_cover)
        FrameLayout flCover;
        @Bind(R.id.iv_v)
        ImageView ivV;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnItemClickListener{
        void onItemClickListener(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
}
