/*
 * Lists cookbook search results in item_query rows, each with a cover image, a title and a fixed
 * type label. A row click opens the image-text detail screen for INFORMATION content or the video
 * detail screen for VIDEO content. Either way it passes the entry's contentId under the extra key
 * contentId. The image loader comes from MyApplication, and options comes from AdapterBase.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.content.Intent;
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
import com.fenmevo.foodest.activity.AtyCookBookImgDetail;
import com.fenmevo.foodest.activity.AtyCookBookVideoDetail;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.model.response.ResItemCookBookSearch;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterCookQueryItem extends AdapterBase {
    private Context context;
    private List<ResItemCookBookSearch> datas;
    private LayoutInflater inflater;
    /**
     * The application's shared loader is fetched once, when the adapter is created.
     */
    private ImageLoader imageLoader = MyApplication.getImageLoader();

    public AdapterCookQueryItem(Context context, List<ResItemCookBookSearch> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only the reference changes here. Nothing tells the view to refresh, so the caller has to
     * notify it.
     */
    public void setDatas(List<ResItemCookBookSearch> datas) {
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
        // Positions double as ids, so an id names a slot, not a particular result.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The entry is read before any view work, so position must be within the list. It is final
        // so the click listeners capture this row's entry.
        final ResItemCookBookSearch item = datas.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with no parent. AutoUtils.auto runs only for newly created rows, not
            // recycled ones.
            convertView = inflater.inflate(R.layout.item_query, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (datas != null && datas.size() > 0) {
            // INFORMATION hides the video marker and VIDEO shows it. For any other type, both the
            // marker and the old click listener stay as the recycled row had them.
            if ("INFORMATION".equals(item.getContentType())) {
                holder.ivItemRec.setVisibility(View.GONE);
                holder.rlItemQueryParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到图文详情页
                        Intent intentImg = new Intent(context, AtyCookBookImgDetail.class);
                        // The detail screen receives the id under the extra key contentId. Both
                        // branches use that same key.
                        intentImg.putExtra("contentId", item.getContentId());
                        context.startActivity(intentImg);
                    }
                });
            } else if ("VIDEO".equals(item.getContentType())) {
                holder.ivItemRec.setVisibility(View.VISIBLE);
                holder.rlItemQueryParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到视频详情页
                        Intent intentVideo = new Intent(context, AtyCookBookVideoDetail.class);
                        intentVideo.putExtra("contentId", item.getContentId());
                        context.startActivity(intentVideo);
                    }
                });
            }
        }
        // The cover is loaded straight from its URL with no local cache step, unlike the hot list
        // adapter.
        imageLoader.displayImage(item.getCoverImg(), holder.ivItemBackground, options);
        holder.tvItemRec.setText(item.getTitle());
        // Every row shows the same fixed type label, whatever the content type.
        holder.tvType.setText("菜谱");
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.iv_item_background)
        ImageView ivItemBackground;
        @Bind(R.id.iv_item_rec)
        ImageView ivItemRec;
        @Bind(R.id.tv_item_rec)
        TextView tvItemRec;
        @Bind(R.id.fl_type)
        FrameLayout flType;
        @Bind(R.id.tv_type)
        TextView tvType;

        @Bind(R.id.parent)
        LinearLayout rlItemQueryParent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
