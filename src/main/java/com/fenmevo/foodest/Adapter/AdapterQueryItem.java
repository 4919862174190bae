/*
 * Renders a list of ResItemBase items as rows with a cover image, a title, a block-type label and
 * a badge that only video items show. getView recycles the row through the ViewHolder in its tag,
 * sends a tap to the OnItemClickListener set through setOnItemClickListener, and loads a 142x89
 * fitted cover with the application-wide ImageLoader. The list is held by reference and replaced
 * wholesale by setDatas.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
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
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.model.response.ResItemBase;
import com.fenmevo.foodest.utils.CommonUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterQueryItem extends AdapterBase {

    private LayoutInflater inflater;
    private List<ResItemBase> datas;
    private Context context;
    /**
     * Shared loader taken from MyApplication once, when the adapter is built.
     */
    private ImageLoader imageLoader = MyApplication.getImageLoader();


    public AdapterQueryItem(Context context, List<ResItemBase> datas) {

        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Swaps the backing list only; the change shows up on the next getCount and getView calls.
     */
    public void setDatas(List<ResItemBase> datas) {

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
        // The id equals the position, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The item is read before any check, so the position must lie inside datas.
        ResItemBase item = datas.get(position);
        ViewHolder holder = null;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_query, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Only a freshly inflated row goes through this; recycled rows skip it.
            AutoUtils.auto(convertView);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        // The click handler, badge and type label are set only inside this block; the cover and
        // title below are set for every row.
        if (datas != null && datas.size() > 0) {
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickListener(position);
                }
            });
            // The badge shows only for VIDEO. Every other content type hides it.
            if ("INFORMATION".equals(item.getContentType())) {
                holder.ivItemRec.setVisibility(View.GONE);
            } else if ("VIDEO".equals(item.getContentType())) {
                holder.ivItemRec.setVisibility(View.VISIBLE);
            } else {
                holder.ivItemRec.setVisibility(View.GONE);
            }

            // The block type is written without an empty check, so a null value leaves the label
            // blank.
            holder.tvType.setText(item.getBlockType());
        }
        // The cover URL is sized 142x89 through CommonUtil.getFitableUrl and displayed with the
        // options passed alongside it.
        imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getCoverImg(), 142, 89),
                holder.ivItemBackground, options);
        holder.tvItemRec.setText(item.getTitle());
        return convertView;

    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder {

        @Bind(R.id.iv_item_background)
        ImageView ivItemBackground;
        @Bind(R.id.iv_item_rec)
        ImageView ivItemRec;
        @Bind(R.id.tv_item_rec)
        TextView tvItemRec;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.fl_type)
        FrameLayout flType;
        @Bind(R.id.parent)
        LinearLayout parent;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    /**
     * Package-visible and null until setOnItemClickListener runs; a tap calls it with the row's
     * position.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
