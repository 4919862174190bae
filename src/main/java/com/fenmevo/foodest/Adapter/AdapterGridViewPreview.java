/*
 * Displays in-memory bitmaps as a paged preview grid, each cell showing the image and a page
 * label. setmDatas replaces the list and calls notifyDataSetChanged itself, unlike the
 * constructor. getView rebinds reused cells through the ViewHolder kept in the tag.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

import java.util.List;

public class AdapterGridViewPreview extends AdapterBase {

    private Context mContext;
    private List<Bitmap> mDatas;

    private LayoutInflater mInflater;

    public AdapterGridViewPreview(Context mContext, List<Bitmap> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);

    }

    String path = "file:/";

    public List<Bitmap> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<Bitmap> mDatas) {
        this.mDatas = mDatas;
        // Redraws at once, so callers need not notify after swapping the list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return path + String.valueOf(mDatas.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with the grid as parent but not attached keeps the grid's layout params
            // for the cell.
            convertView = mInflater.inflate(R.layout.item_gridview_preview, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mDatas != null && mDatas.size() > 0) {
            // Page labels count from one: position 0 of 3 bitmaps reads "1/3".
            holder.tvPage.setText(position + 1 + "/" + mDatas.size());
        }
        // Sets the Bitmap directly, without the base class's imageLoader.
        holder.ivCover.setImageBitmap(mDatas.get(position));

        return convertView;
    }


    class ViewHolder {
        @Bind(R.id.tv_page)
        TextView tvPage;
        @Bind(R.id.iv_cover)
        ImageView ivCover;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
