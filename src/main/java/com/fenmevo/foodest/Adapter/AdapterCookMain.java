/*
 * Fills a list of ingredient rows. getView inflates item_cook_main only when no recycled row is
 * given, caches its two text views in a ViewHolder stored as the row's tag, and fills them through
 * nameOf and componentOf. Here both hooks cast each item to ResCookMajor. A subclass over another
 * item type overrides both hooks, so the list must hold only the type those hooks cast to.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResCookMajor;

import java.util.List;

/**
 * Adapter for the main ingredients of a recipe. Each row shows the ingredient name and its amount.
 */
public class AdapterCookMain extends AdapterBase {

    /**
     * 数据源
     */
    private List<?> mDatas;
    /**
     * 布局加载器
     */
    private LayoutInflater mInflater;

    /**
     * The caller's list is kept by reference, so later changes to it are what getCount and getView
     * read.
     */
    public AdapterCookMain(Context mContext, List<?> mDatas) {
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
        Object item = mDatas.get(position);

        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_cook_main, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry skips the fill, so a reused row keeps the texts it showed before.
        if (item != null) {
            // Null or empty values become an empty string, so setText never receives null.
            holder.tvName.setText(TextUtils.isEmpty(nameOf(item)) ? "" : nameOf(item));
            holder.tvComponent.setText(TextUtils.isEmpty(componentOf(item)) ? "" : componentOf(item));
        }
        return convertView;
    }

    protected String nameOf(Object item) {
        return ((ResCookMajor) item).getMiName();
    }

    protected String componentOf(Object item) {
        return ((ResCookMajor) item).getMiComponent();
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
