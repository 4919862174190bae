/*
 * Shows a list of content items, each with a cover banner, title, summary, release time and a play
 * icon for videos. getView reuses recycled rows through a ViewHolder tag and scales newly inflated
 * rows with AutoUtils. It loads the banner from a local cached file when offline, or from a
 * size-fitted URL when online, caching each loaded bitmap. Tapping a row opens a detail screen
 * chosen by content type, passing the item's content id.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.content.Intent;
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
import com.fenmevo.foodest.activity.AtyArticleDetail;
import com.fenmevo.foodest.activity.AtyVideoDetail;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.ResItemBase;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterColumnListView extends AdapterBase {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference. The list and every entry must be non-null, since getView dereferences the
     * item without a check.
     */
    private List<ResItemBase> mDatas;



    public List<ResItemBase> getmDatas() {
        return mDatas;
    }

    /**
     * Replaces the list without notifying the view, so the caller refreshes it.
     */
    public void setmDatas(List<ResItemBase> mDatas) {
        this.mDatas = mDatas;
    }


    public AdapterColumnListView(Context context, List<ResItemBase> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mInflater = LayoutInflater.from(context);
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
    public long getItemId(final int position) {
        // The position is the id, so ids are not stable across list changes.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ResItemBase data = mDatas.get(position);
        ViewHolder mHolder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.aty_query, parent, false);
            // Runs only on newly inflated views, so a recycled row keeps the adjustment made when
            // it was created.
            AutoUtils.auto(convertView);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // A return of -1 selects the offline path. Online, the URL is fitted to 360 by 104, and
        // each loaded bitmap is saved so a later offline pass can read it.
        if (CommonUtil.getNetType(MyApplication.context) == -1) {
            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(data.getCoverImg()),
                    mHolder.ivBanner, options);
        } else {
            imageLoader.displayImage(CommonUtil.getFitableUrl(context, data.getCoverImg(), 360, 104),
                    mHolder.ivBanner, options, new MyImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                        }
                    });
        }

        // The handler captures this position's data, so it is re-set on every bind. INFORMATION
        // and TOPIC open AtyArticleDetail, VIDEO opens AtyVideoDetail, and any other type does
        // nothing.
        mHolder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("INFORMATION".equals(data.getContentType())) {
                    Intent i = new Intent(mContext, AtyArticleDetail.class);
                    i.putExtra("contentId", data.getContentId());
                    mContext.startActivity(i);
                } else if ("TOPIC".equals(data.getContentType())) {
                    Intent i = new Intent(mContext, AtyArticleDetail.class);
                    i.putExtra("contentId", data.getContentId());
                    mContext.startActivity(i);
                } else if ("VIDEO".equals(data.getContentType())) {
                    Intent i = new Intent(mContext, AtyVideoDetail.class);
                    i.putExtra("contentId", data.getContentId());
                    mContext.startActivity(i);
                }
            }
        });
        // Concatenating with an empty string always yields at least one character, so this
        // condition holds and the time text is set on every bind.
        if (!TextUtils.isEmpty(data.getReleaseDate() + "")) {
            mHolder.tvTime.setText(CommonUtil.getReleaseTime(data.getReleaseDate()));
        }
        // An empty title or summary leaves the text view unchanged, so a recycled row can keep the
        // previous item's text.
        if (!TextUtils.isEmpty(data.getTitle())) {
            mHolder.tvTitle.setText(data.getTitle());
        }
        if (!TextUtils.isEmpty(data.getSummary())) {
            mHolder.tvAbstract.setText(data.getSummary());
        }
        // The play icon is shown only for VIDEO. Every other type hides it.
        if ("INFORMATION".equals(data.getContentType())) {
            mHolder.ivPlay.setVisibility(View.GONE);
        } else if ("TOPIC".equals(data.getContentType())) {
            mHolder.ivPlay.setVisibility(View.GONE);
        } else if ("VIDEO".equals(data.getContentType())) {
            mHolder.ivPlay.setVisibility(View.VISIBLE);
        } else {
            mHolder.ivPlay.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * Static holder whose fields are filled by the matching ViewBinder when ButterKnife.bind runs
     * in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.iv_banner)
        ImageView ivBanner;
        @Bind(R.id.v_bg)
        View vBg;
        @Bind(R.id.iv_play)
        ImageView ivPlay;
        @Bind(R.id.rl_banner)
        RelativeLayout rlBanner;
        @Bind(R.id.tv_abstract)
        TextView tvAbstract;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.parent)
        LinearLayout parent;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
