package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.ResColumnItemBase;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterColumn extends AdapterBase {

    private Context mContext;
    /**
     * Replaces the base class's `datas`; `getCount` and `getItem` are overridden to read this list
     * instead.
     */
    private List<? extends ResColumnItemBase> mDatas;
    private LayoutInflater mInflater;


    public List<? extends ResColumnItemBase> getmDatas() {
        return mDatas;
    }

    /**
     * Only swaps the reference; the caller must still notify the adapter for the list to redraw.
     */
    public void setmDatas(List<? extends ResColumnItemBase> mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * The base constructor runs first and supplies `imageLoader` and `options` for `getView`. The
     * context is stored in `mContext`, not in the base `context` field.
     */
    public AdapterColumn(Context context, List<? extends ResColumnItemBase> datas){
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ResColumnItemBase item = mDatas.get(position);
        ViewHolder holder;

        // A row is inflated only when no recycled view is offered. `AutoUtils.auto` scales its
        // sizes, and the holder is kept in the tag so later calls skip the lookups.
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.item_column,parent,false);
            AutoUtils.auto(convertView);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        }
        else{
            holder = (ViewHolder)convertView.getTag();
        }

        // A new listener is set on every bind so it captures this call's position, even on a
        // recycled row. The click listener must be set before any row is tapped.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClickListener(position);
            }
        });

        //有网的时候
        if(CommonUtil.getNetType(MyApplication.context)!= -1){

            //一家店铺随意取一张图片填充
            if(item.getTextType().equals("RESTAURANT")){
                // With no shop image, the banner is cleared, so a recycled row does not keep its
                // old picture.
                if(!TextUtils.isEmpty(item.getShopImg())){
                    // `shopImg` is a comma-separated list, and the first non-empty entry is used.
                    // For example, `",a.jpg,b.jpg"` splits into `""`, `"a.jpg"` and `"b.jpg"`,
                    // giving `"a.jpg"`. If every entry is empty, the URL stays `""`.
                    String[] imgArr = item.getShopImg().split(",");
                    String imgUrlForShow = "";
                    for(String str : imgArr){
                        if(!TextUtils.isEmpty(str)){
                            imgUrlForShow = str;
                            break;
                        }
                    }
                    // The URL is adapted by `getFitableUrl` with arguments 360 and 104. When
                    // loading finishes, the bitmap is saved under the requested URI so the offline
                    // branch can show it later.
                    imageLoader.displayImage(CommonUtil.getFitableUrl(mContext, imgUrlForShow, 360, 104), holder.ivBanner, options, new MyImageLoadingListener(){
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            LocalCacheUtil.saveBitmap(imageUri,loadedImage);
                        }
                    });
                } else {
                    imageLoader.displayImage("", holder.ivBanner, options);
                }
            }
            else if(item.getTextType().equals("EVALUATE")){
                imageLoader.displayImage(CommonUtil.getFitableUrl(mContext, item.getVideoCover(), 360, 104), holder.ivBanner, options, new MyImageLoadingListener(){
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        LocalCacheUtil.saveBitmap(imageUri,loadedImage);
                    }
                });
            }else{
                imageLoader.displayImage(CommonUtil.getFitableUrl(mContext, item.getCoverImg(), 360, 104), holder.ivBanner, options, new MyImageLoadingListener(){
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        LocalCacheUtil.saveBitmap(imageUri,loadedImage);
                    }
                });
            }
        }
        else{
            if(item.getTextType().equals("RESTAURANT")){
                if(!TextUtils.isEmpty(item.getShopImg())){
                    String[] imgArr = item.getShopImg().split(",");
                    String imgUrlForShow = "";
                    for(String str : imgArr){
                        if(!TextUtils.isEmpty(str)){
                            imgUrlForShow = str;
                            break;
                        }
                    }
                    imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(imgUrlForShow), holder.ivBanner, options);
                } else {
                    // An empty URI makes `options` show `default_img`.
                    imageLoader.displayImage("", holder.ivBanner, options);
                }

            }
            else if(item.getTextType().equals("EVALUATE")){
                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(item.getVideoCover()), holder.ivBanner, options);
            }else{
                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(item.getCoverImg()), holder.ivBanner, options);
            }
        }

        holder.tvTime.setText(CommonUtil.getReleaseTime(item.getReleaseDate()));
        holder.tvTitle.setText(item.getTitle());
        holder.tvAbs.setText(item.getSummary());

        //信息
        if ("INFORMATION".equals(item.getContentType())){
            holder.ivPlay.setVisibility(View.GONE);
        }
         else if ("TOPIC".equals(item.getContentType()))
        {
            holder.ivPlay.setVisibility(View.GONE);
        }
        else if ("VIDEO".equals(item.getContentType())) {
            holder.ivPlay.setVisibility(View.VISIBLE);
        }



        // Hiding the label when there is no duration keeps a recycled row from showing the
        // previous item's duration.
        if(!TextUtils.isEmpty(item.getDuration())){
            holder.tvDuration.setVisibility(View.VISIBLE);
            holder.tvDuration.setText(item.getDuration());
        }else{
            holder.tvDuration.setVisibility(View.GONE);
        }

        // Each counter is formatted by `CommonUtil.convertTimes` with an empty second argument.
        holder.tvCommentNum.setText(CommonUtil.convertTimes(item.getCommentTotal(),""));
        holder.tvPraiseNum.setText(CommonUtil.convertTimes(item.getLikeTotal(),""));
        holder.tvCollectNum.setText(CommonUtil.convertTimes(item.getCollectionNum(),""));
        holder.tvBrowseNum.setText(CommonUtil.convertTimes(item.getReadTotal(),""));



        return convertView;
    }




    /**
     * The fields are filled by `ButterKnife.bind` through `AdapterColumn$ViewHolder$$ViewBinder`,
     * so each id must exist in `item_column`.
     */
    class ViewHolder {
        @Bind(R.id.iv_banner)
        ImageView ivBanner;
        @Bind(R.id.iv_play)
        ImageView ivPlay;
        @Bind(R.id.tv_duration)
        TextView tvDuration;
        @Bind(R.id.rl_banner)
        RelativeLayout rlBanner;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_abs)
        TextView tvAbs;
        @Bind(R.id.tv_comment_num)
        TextView tvCommentNum;
        @Bind(R.id.tv_praise_num)
        TextView tvPraiseNum;
        @Bind(R.id.tv_collect_num)
        TextView tvCollectNum;
        @Bind(R.id.v_bg)
        View vBg;
        @Bind(R.id.tv_browse_num)
        TextView tvBrowseNum;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.parent)
        LinearLayout parent;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stays null until `setOnItemClickListener` is called; clicks call it directly.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
