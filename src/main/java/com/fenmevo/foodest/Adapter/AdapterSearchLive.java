/*
 * Supplies the rows for a list of live or recorded broadcasts found by search. getView reuses a
 * recycled row when one is passed in, and keeps its ViewHolder in the view tag. It fills the
 * avatar, cover, author name, release time, comma-separated labels and a live/record badge from
 * the ResLiveItem at that position. A click on one label is passed on to the OnTagClickListener
 * registered through setOnTagClickListener. The image loader and both display option sets come
 * from AdapterBase.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResLabelBase;
import com.fenmevo.foodest.model.response.ResLiveItem;
import com.fenmevo.foodest.myview.MyTagView;
import com.fenmevo.foodest.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 搜索直播数据适配器
 */

public class AdapterSearchLive extends AdapterBase {

    /**
     * Backs getCount, getItem and getView directly, so it must be non-null before the list asks
     * for its count.
     */
    private List<ResLiveItem> datas;
    private Context context;
    private LayoutInflater inflater;
    private OnTagClickListener onTagClickListener;

    public AdapterSearchLive(Context context, List<ResLiveItem> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps only the list reference and does not call notifyDataSetChanged, so callers must do
     * that afterwards for the list to redraw.
     */
    public void setDatas(List<ResLiveItem> datas) {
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
        // The id is the position itself, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        ResLiveItem item = datas.get(position);
        if (convertView == null) {
            // Inflates without a parent, so no parent applies the root's XML layout parameters
            // here.
            convertView = inflater.inflate(R.layout.item_search_live_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Both the 30x30 avatar and the 332x332 cover come from the same anchor cover URL, sized
        // through CommonUtil.getFitableUrl. A null element skips all binding, and a recycled row
        // keeps whatever it last showed.
        if(item != null){
            //头像
            imageLoader.displayImage(CommonUtil.getFitableUrl(context,item.getAnchorCover(),30,30),holder.ivAvatar,options1);
            //cover
            imageLoader.displayImage(CommonUtil.getFitableUrl(context,item.getAnchorCover(),332,332),holder.ivCover,options);
            //name
            if(!TextUtils.isEmpty(item.getAnchorName())){
                holder.tvName.setText(item.getAnchorName());
            }else{
                // A null or empty anchor name shows this fixed placeholder.
                holder.tvName.setText("UNKNOWN AUTHOR");
            }
            //time
            holder.tvTime.setText(CommonUtil.getReleaseTime(item.getReleaseDate()));
            //labels
            if(TextUtils.isEmpty(item.getLabel())){
                // A null or empty label hides the tag view.
                holder.mtvItem.setVisibility(View.GONE);
            }else if(!TextUtils.isEmpty(item.getLabel())){
                // Visibility is set back explicitly because a recycled row may have been hidden by
                // an earlier item that had no labels.
                holder.mtvItem.setVisibility(View.VISIBLE);
                // Makes one ResLabelBase per comma-separated piece, so "spicy,noodle" gives two
                // tags. String.split drops trailing empty pieces, so "a,b," also gives two, while
                // "a,,b" gives an empty tag in the middle.
                String [] arr = item.getLabel().split(",");
                List<ResLabelBase> labelList = new ArrayList<ResLabelBase>();
                for(int i=0;i<arr.length;i++){
                    ResLabelBase label = new ResLabelBase(arr[i]);
                    labelList.add(label);
                }
                holder.mtvItem.setTagList(labelList);
                holder.mtvItem.setOnTagClickListener(new MyTagView.OnTagClickListener() {
                    @Override
                    public void onClick(ResLabelBase model) {
                        // Needs setOnTagClickListener to have been called before any tag is
                        // tapped. The model forwarded is the label that the tag view reports.
                        onTagClickListener.onTagClickistener(model);
                    }
                });
            }
            //tag
            if(!TextUtils.isEmpty(item.getRecordType())){
                // Only the exact strings LIVE and RECORD change the badge. Each one sets a
                // background colour from resources and a fixed label text.
                if(item.getRecordType().equals("LIVE")){
                    holder.tvTag.setBackgroundColor(context.getResources().getColor(R.color.live_item_tag));
                    holder.tvTag.setText("直播");
                }else if(item.getRecordType().equals("RECORD")){
                    holder.tvTag.setBackgroundColor(context.getResources().getColor(R.color.live_item_record_tag));
                    holder.tvTag.setText("录播");
                }
            }
        }
        return convertView;
    }

    /**
     * Holds the row's widgets so that getView finds them through the view tag instead of searching
     * the layout on every call. The constructor fills them through ButterKnife.
     */
    class ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.mtv_item)
        MyTagView mtvItem;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_tag)
        TextView tvTag;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.iv_play)
        ImageView ivPlay;
        @Bind(R.id.fl_cover)
        FrameLayout flCover;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the ResLabelBase of a tapped label from any row.
     */
    public interface OnTagClickListener{
        void onTagClickistener(ResLabelBase model);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener){
        this.onTagClickListener = onTagClickListener;
    }

}
