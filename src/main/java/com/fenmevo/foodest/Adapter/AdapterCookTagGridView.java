/*
 * Shows ResLabelBase recipe tags as grid cells, each a TextView with the tag title. Cells are
 * reused through a ViewHolder kept in the view's tag. Tapping a cell passes the title to
 * goSearchResultPage. That method opens AtyQueryResList with the title as key, or shows a toast
 * when the title is empty.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyQueryResList;
import com.fenmevo.foodest.model.response.ResLabelBase;
import com.fenmevo.foodest.utils.HJToast;

import java.util.List;

public class AdapterCookTagGridView extends AdapterBase {

    private Context mContext;

    /**
     * 数据集
     */
    private List<ResLabelBase> mDatas;

    public List<ResLabelBase> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<ResLabelBase> mData) {
        this.mDatas = mData;
    }

    public AdapterCookTagGridView(Context context, List<ResLabelBase> mData) {
        mContext = context;
        mDatas = mData;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 加载器
     */
    private LayoutInflater mInflater;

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
        // The id is the position itself.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.gridview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is set on every call, like the title, so a recycled cell searches for the
        // tag it shows.
        if (mDatas != null && mDatas.size() > 0) {
            holder.tvGridviewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title is read when the tap happens, from whatever list mDatas holds at
                    // that moment, at the position captured at bind time.
                    goSearchResultPage(mDatas.get(position).getTitle());
                }
            });
        }

        // Set on every call so a reused cell shows its new tag.
        holder.tvGridviewItem.setText(mDatas.get(position).getTitle());

        return convertView;
    }

    /**
     * Holds the cell's single TextView, filled by ButterKnife.bind from gridview_item.
     */
    class ViewHolder {
        @Bind(R.id.tv_gridview_item)
        TextView tvGridviewItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A null or empty key only shows the toast and starts nothing; otherwise one AtyQueryResList
     * screen is started from mContext.
     */
    private void goSearchResultPage(String key) {
        if (TextUtils.isEmpty(key)) {
            HJToast.showShort("标签内容不能为空！");
        }else {
            Intent intent = new Intent(mContext, AtyQueryResList.class);
            // The extras name block type MENU and action source AtySearch; the key extra carries
            // the tag title.
            intent.putExtra("blockType", "MENU");
            intent.putExtra("actionSource", "AtySearch");
            intent.putExtra("key", key);
            mContext.startActivity(intent);
        }
    }
}
