/*
 * Supplies list rows for ResMsgAty items, each showing a cover image, a title and a release time;
 * tapping a row opens AtyDetail with the item's id. getView inflates item_off_aty only when no
 * recycled view is passed in, keeps a ViewHolder in the view's tag, and rebinds the fields from
 * the item at that position. The list is held by reference, so setDatas replaces it without
 * copying, and nothing here triggers a redraw.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.content.Intent;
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
import com.fenmevo.foodest.activity.AtyDetail;
import com.fenmevo.foodest.model.response.ResMsgAty;
import com.fenmevo.foodest.utils.CommonUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterOfficialAty extends AdapterBase {

    private Context context;
    private LayoutInflater inflater;
    private List<ResMsgAty> datas;

    public AdapterOfficialAty(Context context, List<ResMsgAty> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the reference; the next getCount and getView calls read the new list.
     */
    public void setDatas(List<ResMsgAty> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because neither the constructor nor setDatas checks it.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay tied to an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ResMsgAty item = datas.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_off_aty, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Runs only on a freshly inflated row; a recycled row has already been through it.
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // set on every bind so recycled rows open their current item
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures this bind's item, so the messageId extra is the id of the
                // row's current item.
                Intent intent = new Intent(context, AtyDetail.class);
                intent.putExtra("messageId", item.getId());
                context.startActivity(intent);
            }
        });

        if (item != null) {
            // An empty cover or title skips the update, so a recycled row keeps its previous image
            // or text.
            if (!TextUtils.isEmpty(item.getCoverImg())) {

                imageLoader.displayImage(item.getCoverImg(), holder.ivCover);
            }
            if (!TextUtils.isEmpty(item.getTitle())) {

                holder.tvTitle.setText(item.getTitle());
            }

            // A negative createTime, for example -1, skips the time text and leaves the recycled
            // value.
            if (item.getCreateTime() >= 0) {

                holder.tvTime.setText(CommonUtil.getReleaseTime(item.getCreateTime()));
            }
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.parent)
        LinearLayout parent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
