package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResCookSupport;

import java.util.List;

/**
 * Adapter for the auxiliary ingredients of a recipe. Each row shows the ingredient name and its
 * amount.
 */
public class AdapterCookSupport extends AdapterBase {

    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 数据源
     */
    private List<ResCookSupport> mDatas;
    /**
     * 布局加载器
     */
    private LayoutInflater mInflater;

    public AdapterCookSupport(Context mContext, List<ResCookSupport> mDatas) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ResCookSupport item = mDatas.get(position);

        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_cook_support, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (item != null) {
            holder.tvName.setText(TextUtils.isEmpty(item.getIName()) ? "" : item.getIName());
            holder.tvComponent.setText(TextUtils.isEmpty(item.getIComponent()) ? "" : item.getIComponent());
        }
        return convertView;
    }

    /**
     * 缓存的viewholder
     */
    class ViewHolder {
        TextView tvName;
        TextView tvComponent;

        ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvComponent = (TextView) view.findViewById(R.id.tv_component);
        }
    }
}
