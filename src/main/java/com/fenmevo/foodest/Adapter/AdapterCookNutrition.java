/*
 * Shows a list of nutrition entries, one item_cook_nutrition row each, with a name, an amount text
 * and a percentage. getView reuses rows through the ViewHolder stored as the tag. It then fills
 * the three TextViews from the entry at that position, using fallbacks for empty values.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResCookNutrition;

import java.util.List;

public class AdapterCookNutrition extends AdapterBase {

    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 数据源
     */
    private List<ResCookNutrition> mDatas;
    /**
     * 布局加载器
     */
    private LayoutInflater mInflater;

    public List<ResCookNutrition> getmDatas() {
        return mDatas;
    }

    /**
     * This only replaces the reference. The caller must call notifyDataSetChanged for the view to
     * redraw.
     */
    public void setmDatas(List<ResCookNutrition> mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * 构造方法
     * @param mContext 上下文
     * @param mDatas  数据源
     */
    public AdapterCookNutrition(Context mContext, List<ResCookNutrition> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mInflater = LayoutInflater.from(mContext);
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

        ResCookNutrition nDetail = mDatas.get(position);

        ViewHolder holder;
        if (convertView == null) {
            // The parent is passed with attachToRoot false. The row gets layout params from the
            // list but is attached by the list itself.
            convertView = mInflater.inflate(R.layout.item_cook_nutrition, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry skips all three setText calls, so a recycled row keeps the texts it showed
        // before.
        if (nDetail != null) {
            if (!TextUtils.isEmpty(nDetail.getNName())) {
                holder.tvItem.setText(nDetail.getNName());
            } else {
                holder.tvItem.setText("");
            }

            if (!TextUtils.isEmpty(nDetail.getNComponent())) {
                holder.tvPer.setText(nDetail.getNComponent());
            } else {
                holder.tvPer.setText("");
            }

            // Only a positive proportion is printed, followed by a percent sign. Zero or a
            // negative value shows 0%.
            if (!TextUtils.isEmpty(nDetail.getNProportion() + "") && nDetail.getNProportion() > 0) {
                holder.tvRefer.setText(nDetail.getNProportion() + "%");
            } else {
                holder.tvRefer.setText("0%");
            }
        }
        return convertView;
    }

    /**
     * 缓存的viewholder
     */
    class ViewHolder {
        @Bind(R.id.tv_item)
        TextView tvItem;
        @Bind(R.id.tv_per)
        TextView tvPer;
        @Bind(R.id.tv_refer)
        TextView tvRefer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
