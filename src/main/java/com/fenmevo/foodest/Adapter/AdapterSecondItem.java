/*
 * Fills the grid cells of one cookbook category, each with a cover image and a title, and opens
 * AtyCookQuery for the tapped entry with its id and title. Covers are loaded from the network at a
 * fitted size and saved to a local cache when the load succeeds; with no network, the cached file
 * is shown instead. Unlike the other list adapters here, setDatas also notifies the view.
 * AdapterSecondContent also calls getView directly, with a null convertView, to measure cells.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyCookQuery;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.ResCookBookSecond;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;

import java.util.List;

/**
 * Description : /三级三级界面
 */
public class AdapterSecondItem extends AdapterBase {

    private List<ResCookBookSecond> datas;
    private Context context;
    private LayoutInflater inflater;

    public AdapterSecondItem(Context context, List<ResCookBookSecond> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<ResCookBookSecond> datas) {
        this.datas = datas;
        // Redraws the grid straight after the swap, so callers need no separate notify.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ResCookBookSecond item = null;
        // Returns the row unbound when the list is empty.
        if(datas.size()>0){
            item = datas.get(position);
        }
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cookbook_content, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (item != null) {
            // The click handler is attached on every bind, so a recycled cell opens its own item.
            final ResCookBookSecond second = item;
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goSearchResultPage(second.getId(),second.getTitle());
                }
            });
            holder.tvName.setText(item.getTitle());
            //Cache
            if(CommonUtil.getNetType(MyApplication.context) == -1){
                //无网络，加载缓存图片
                imageLoader.displayImage("file://"+ LocalCacheUtil.getLocalImageUrl(item.getImgUrl()),holder.ivCover,options);
            }else{
                imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getImgUrl(), 74, 45), holder.ivCover,options,new MyImageLoadingListener(){
                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        // Runs only after a successful load and saves the bitmap under the loaded
                        // URI s. A failed load saves nothing.
                        LocalCacheUtil.saveBitmap(s,bitmap);
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * parent is the whole cell, so the tap area covers both the image and the title.
     */
    class ViewHolder {

        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.parent)
        LinearLayout parent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     *跳转到搜索结果列表
     */
    private void goSearchResultPage(String id,String title){
        // Starts from the adapter's context. The id and the title travel as string extras under
        // the keys id and title.
        Intent intent = new Intent(context, AtyCookQuery.class);
        intent.putExtra("id",id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
