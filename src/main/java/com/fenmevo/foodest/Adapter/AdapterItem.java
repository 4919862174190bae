/*
 * Fills the rows of a recommendation list from ResItemBase items, one item_recommend row per item.
 * getView reuses rows through a ViewHolder kept in the row's tag. On every call it re-sets the
 * click target, cover image, type label and title, because a recycled row still carries the
 * previous item's state. A banner click opens a detail activity chosen by content type and text
 * type, passing the item's contentId. Cover images come either from a local file or from a sized
 * remote URL, and remote loads are handed to LocalCacheUtil for saving.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.content.Intent;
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
import com.fenmevo.foodest.activity.AtyArticleDetail;
import com.fenmevo.foodest.activity.AtyCookBookImgDetail;
import com.fenmevo.foodest.activity.AtyCookBookVideoDetail;
import com.fenmevo.foodest.activity.AtyVideoDetail;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.ResItemBase;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/*
推荐的adapter
 */
public class AdapterItem extends AdapterBase {
    /**
     * Used both for inflating rows and as the context that starts detail activities on clicks.
     */
    private Context context;
    /**
     * Read at click time as well as at bind time, so a later click looks up by position whatever
     * list setDatas last put here.
     */
    private List<ResItemBase> datas;
    private LayoutInflater inflater ;

    /**
     * Shared loader taken from MyApplication. displayImage is given the target view, so loading
     * can finish after getView returns.
     */
    private ImageLoader imageLoader = MyApplication.getImageLoader();
    /**
     * Scratch reference reassigned at the start of every getView call before use; it carries no
     * state between rows.
     */
    AdapterItem.ViewHolder holder = null;

    public AdapterItem(Context context, List<ResItemBase> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only replaces the reference; the list redraws after notifyDataSetChanged is called on this
     * adapter.
     */
    public void setDatas(List<ResItemBase> datas) {
        this.datas = datas;
    }



    /**
     * An empty list shows no rows; datas must not be null here or in getView.
     */
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    /**
     * The position itself serves as the id, so ids shift whenever items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means a fresh row, so it is inflated, given a holder and has that
        // holder stored in its tag. Otherwise the tag returns the holder made when that row was
        // first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recommend, null);
            holder = new AdapterItem.ViewHolder(convertView);
            convertView.setTag(holder);

            // Scales the row for the screen once, at inflation; reused rows already carry the
            // adjusted sizes.
            AutoUtils.auto(convertView);

        } else {
            holder = (AdapterItem.ViewHolder) convertView.getTag();
        }

        /**
         * INFORMATION--文章
         * VIDEO--视频
         * TOPIC--专题
         * */
        if("INFORMATION".equals(datas.get(position).getContentType())){
            // INFORMATION and TOPIC rows open AtyArticleDetail, or AtyCookBookImgDetail when the
            // text type is RECIPE. The position is captured, and the item is read again when the
            // banner is clicked.
            holder.rlBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * GRAPHIC--图文
                     * RECIPE--菜谱
                     * */
                    if (datas.get(position).getTextType().equals("GRAPHIC")) {
                        Intent intent = new Intent(context, AtyArticleDetail.class);
                        intent.putExtra("contentId",datas.get(position).getContentId());
                        context.startActivity(intent);
                    }else if(datas.get(position).getTextType().equals("RECIPE")) {
                        Intent intent = new Intent(context, AtyCookBookImgDetail.class);
                        intent.putExtra("contentId",datas.get(position).getContentId());
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, AtyArticleDetail.class);
                        intent.putExtra("contentId",datas.get(position).getContentId());
                        context.startActivity(intent);
                    }
                }
            });
        }else if("VIDEO".equals(datas.get(position).getContentType())){
            // VIDEO rows route the same way but to the video screens: RECIPE goes to
            // AtyCookBookVideoDetail, and any other text type goes to AtyVideoDetail.
            holder.rlBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (datas.get(position).getTextType().equals("GRAPHIC")) {
                        Intent intent = new Intent(context, AtyVideoDetail.class);
                        intent.putExtra("contentId",datas.get(position).getContentId());
                        context.startActivity(intent);
                    }else if(datas.get(position).getTextType().equals("RECIPE")) {
                        Intent intent = new Intent(context, AtyCookBookVideoDetail.class);
                        intent.putExtra("contentId",datas.get(position).getContentId());
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, AtyVideoDetail.class);
                        intent.putExtra("contentId",datas.get(position).getContentId());
                        context.startActivity(intent);
                    }
                }
            });
        }else if("TOPIC".equals(datas.get(position).getContentType())){
            holder.rlBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (datas.get(position).getTextType().equals("GRAPHIC")) {
                        Intent intent = new Intent(context, AtyArticleDetail.class);
                        intent.putExtra("contentId",datas.get(position).getContentId());
                        context.startActivity(intent);
                    }else if(datas.get(position).getTextType().equals("RECIPE")) {
                        Intent intent = new Intent(context, AtyCookBookImgDetail.class);
                        intent.putExtra("contentId",datas.get(position).getContentId());
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, AtyArticleDetail.class);
                        intent.putExtra("contentId",datas.get(position).getContentId());
                        context.startActivity(intent);
                    }
                }
            });
        }else{
            // Clearing the listener matters on a recycled row, which would otherwise still open
            // the previous item's detail screen.
            holder.rlBanner.setOnClickListener(null);
        }

        // When getNetType returns -1, the cover is read from the local file path that
        // LocalCacheUtil maps the cover URL to. Otherwise the URL is adjusted by getFitableUrl
        // with 360 and 104, and each completed load is saved through LocalCacheUtil.saveBitmap,
        // keyed by the loaded URI.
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
        // INFORMATION and TOPIC hide iv_item_rec and show the type label. VIDEO shows iv_item_rec
        // and makes ivType INVISIBLE, so it keeps its space. A block type other than the four
        // listed leaves the label with no background.
        holder.ivType.setBackgroundResource(0);
        if("INFORMATION".equals(datas.get(position).getContentType())){
            holder.iv_item_rec.setVisibility(View.GONE);
            holder.ivType.setVisibility(View.VISIBLE);
            // A null block type skips the chain, so the label keeps the empty background set just
            // above.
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

        // Background and title are set for every row regardless of content type.
        holder.rlBanner.setBackgroundResource(R.mipmap.item_bg);
        holder.tv_item_rec.setText(datas.get(position).getTitle());
        return convertView;
    }

    /**
     * Holds the item_recommend views that getView writes to. ButterKnife.bind in the constructor
     * fills each annotated field through the matching ViewBinder, so each id here must be present
     * in that layout.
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

}
