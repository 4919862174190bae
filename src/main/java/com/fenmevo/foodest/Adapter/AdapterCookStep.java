/*
 * Shows a list of ResCookStep cooking steps as item_cook_step rows, each with the step text and,
 * when the step has an image URL, its picture. getView reuses recycled rows through a ViewHolder
 * kept in the row's tag, whose fields ButterKnife fills. Pictures come from a local cached file
 * when CommonUtil.getNetType returns -1 and from the URL otherwise. A downloaded bitmap is saved
 * with LocalCacheUtil.saveBitmap, and the image view is resized to screen width with its aspect
 * ratio kept. imageLoader and options are inherited from AdapterBase.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.ResCookStep;
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterCookStep extends AdapterBase {

    private Context mContext;
    /**
     * 数据集
     */
    private List<ResCookStep> mDatas;

    /**
     * 加载布局
     */
    private LayoutInflater mInflater;

    private List<Integer> posList = new ArrayList<>();

    public AdapterCookStep(Context context, List<ResCookStep> data) {
        mContext = context;
        mDatas = data;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<ResCookStep> getmDatas() {
        return mDatas;
    }

    /**
     * Replaces only the list reference; rows change once the owning list view asks for them again.
     */
    public void setmDatas(List<ResCookStep> mDatas) {
        this.mDatas = mDatas;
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
        // The id is the position, so ids follow the order of the list rather than the items.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null entry skips all filling below, so the row's views keep whatever they showed
        // before.
        final ResCookStep item = mDatas.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_cook_step, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (item != null) {
            holder.tvContent.setText(item.getSDescription());
            // The separator is hidden only when the list holds exactly one step.
            if (mDatas.size() == 1) {
                holder.vSep.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getSImageUrl())) {
                holder.ivCover.setVisibility(View.VISIBLE);
                // When getNetType returns -1, the image is read from the local file that
                // LocalCacheUtil maps the URL to, not from the URL itself.
                if (CommonUtil.getNetType(MyApplication.context) == -1) {
                    imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(item.getSImageUrl()), holder.ivCover, options);//文件
                } else {
                    imageLoader.displayImage(item.getSImageUrl(), holder.ivCover, options, new MyImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            // Scales the bitmap to screen width in int arithmetic, multiplying
                            // first. For example, an 800x600 bitmap on a 1080-wide screen gives
                            // 600*1080/800 = 810 px.
                            int imageHeight = loadedImage.getHeight() * Aty_Base.mScreenWidth / loadedImage.getWidth();
                            // Saves under imageUri, the key the offline branch later passes
                            // through getLocalImageUrl.
                            LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
                            // The fresh LayoutParams replace any earlier ones, so the 16 dp bottom
                            // margin, converted to pixels, must be set here again.
                            params.bottomMargin = DensityUtils.dp2px(mContext, 16);
                            view.setLayoutParams(params);
                        }
                    });
                }
            } else {
                holder.ivCover.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.v_sep)
        View vSep;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
