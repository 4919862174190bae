/*
 * Fills an evaluation list from ResItemEvaluating items using the same item_recommend row and
 * ViewHolder pattern as AdapterItem, but leaves click handling to the caller. getView recycles
 * rows through the tag, sets content-type visibility and the block-type label, and loads the cover
 * locally or remotely. It then wires the banner to report its position to the OnItemClickListener.
 * setDatas swaps the list and notifies at once.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.ResItemEvaluating;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterItemEvaluating extends AdapterBase {
    private Context context;
    private List<ResItemEvaluating> datas;
    private LayoutInflater inflater ;
    /**
     * Set through setOnItemClickListener. The banner click calls it directly, so it has to be set
     * before any row can be tapped.
     */
    private OnItemClickListener onItemClickListener;

    private ImageLoader imageLoader = MyApplication.getImageLoader();
    /**
     * Scratch holder reassigned at the start of each getView call.
     */
    ViewHolder holder = null;

    public AdapterItemEvaluating(Context context, List<ResItemEvaluating> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<ResItemEvaluating> datas) {
        this.datas = datas;
        // Notifying here makes the list re-query getCount and getView for the new data.
        this.notifyDataSetChanged();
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
        // Fresh rows are inflated, given a holder in their tag and scaled once by AutoUtils;
        // recycled rows hand back their stored holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recommend, null);
            holder = new AdapterItemEvaluating.ViewHolder(convertView);
            convertView.setTag(holder);

            AutoUtils.auto(convertView);

        } else {
            holder = (AdapterItemEvaluating.ViewHolder) convertView.getTag();
        }
        // INFORMATION and TOPIC hide iv_item_rec and pick the ivType drawable from the block type,
        // while VIDEO shows iv_item_rec. Other content types leave both views as the recycled row
        // had them.
        if("INFORMATION".equals(datas.get(position).getContentType())){
            holder.iv_item_rec.setVisibility(View.GONE);
            holder.ivType.setVisibility(View.VISIBLE);
            if(datas.get(position) != null && datas.get(position).getBlockType() != null){
                String getBlockType = datas.get(position).getBlockType();
                if(getBlockType.equals("探店")){
                    holder.ivType.setBackgroundResource(R.mipmap.shop_discover);
                }else if(getBlockType.equals("菜谱")){
                    holder.ivType.setBackgroundResource(R.mipmap.cookbook);
                }else if(getBlockType.equals("测评")){
                    holder.ivType.setBackgroundResource(R.mipmap.evaluating);
                }else if(getBlockType.equals("专题")){
                    holder.ivType.setBackgroundResource(R.mipmap.special);
                }
            }
        }else if("VIDEO".equals(datas.get(position).getContentType())){
            holder.iv_item_rec.setVisibility(View.VISIBLE);
            holder.ivType.setVisibility(View.INVISIBLE);
        }else if("TOPIC".equals(datas.get(position).getContentType())){
            holder.iv_item_rec.setVisibility(View.GONE);
            holder.ivType.setVisibility(View.VISIBLE);
            if(datas.get(position) != null && datas.get(position).getBlockType() != null){
                String getBlockType = datas.get(position).getBlockType();
                if(getBlockType.equals("探店")){
                    holder.ivType.setBackgroundResource(R.mipmap.shop_discover);
                }else if(getBlockType.equals("菜谱")){
                    holder.ivType.setBackgroundResource(R.mipmap.cookbook);
                }else if(getBlockType.equals("测评")){
                    holder.ivType.setBackgroundResource(R.mipmap.evaluating);
                }else if(getBlockType.equals("专题")){
                    holder.ivType.setBackgroundResource(R.mipmap.special);
                }
            }
        }

        // Same cover loading as AdapterItem: the local file path from LocalCacheUtil when
        // getNetType returns -1, otherwise the fitted URL built with 360 and 104. Each completed
        // remote load is saved back through LocalCacheUtil.
        if (CommonUtil.getNetType(MyApplication.context) == -1){
            imageLoader.displayImage("file://"+LocalCacheUtil.getLocalImageUrl(datas.get(position).getCoverImg()), holder.iv_item_background, options);
        }else{
            imageLoader.displayImage(CommonUtil.getFitableUrl(context, datas.get(position).getCoverImg(), 360, 104), holder.iv_item_background, options, new MyImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    LocalCacheUtil.saveBitmap(imageUri,loadedImage);
                }
            });
        }

        // A new listener is attached on every bind, so the reported position always matches the
        // item now shown in the row.
        holder.rlBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClickListener(position);
            }
        });

        // This runs after the content-type branch, so ivType ends up INVISIBLE on every row
        // whatever that branch set; only its background drawable carries over.
        holder.ivType.setVisibility(View.INVISIBLE);
        holder.rlBanner.setBackgroundResource(R.mipmap.item_bg);
        holder.tv_item_rec.setText(datas.get(position).getTitle());
        return convertView;
    }

    /**
     * Same six bound views as AdapterItem's holder, filled by ButterKnife from the row passed in.
     */
    class ViewHolder {
        @Bind(R.id.tv_item_rec)
        TextView tv_item_rec;
        @Bind(R.id.iv_item_rec)
        ImageView iv_item_rec;
        @Bind(R.id.iv_item_background)
        ImageView iv_item_background;
        @Bind(R.id.rl_rec_title)
        RelativeLayout rlRecTitle;
        @Bind(R.id.rl_banner)
        RelativeLayout rlBanner;
        //文章上面的Type标签
        @Bind(R.id.iv_type)
        ImageView ivType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of the tapped banner; that position can be passed to getItem
     * to reach the item.
     */
    public interface OnItemClickListener {
        public void onItemClickListener(int position);
    }
}
