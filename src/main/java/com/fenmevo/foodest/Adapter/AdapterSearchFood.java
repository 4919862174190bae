/*
 * Fills list rows for food search results. Each row shows a cover chosen by the item's text type,
 * a title with a placeholder, a play icon for video content, and a category tag shown only for
 * four known block types. getView reuses or inflates a row and binds its ViewHolder. It wires the
 * whole row to OnItemClickListener with the item's position. The listener must be registered
 * before any tap, since it is called without a null check.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.fenmevo.foodest.model.response.ResItemSearch;
import com.fenmevo.foodest.utils.CommonUtil;

import java.util.List;

public class AdapterSearchFood extends AdapterBase
{
    /**
     * Must be non-null, since getCount and getView use it directly.
     */
    private List<ResItemSearch> datas;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    public AdapterSearchFood(Context context, List<ResItemSearch> datas)
    {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<ResItemSearch> datas)
    {
        this.datas = datas;
    }

    @Override
    public int getCount()
    {
        return datas.size();
    }

    @Override
    public Object getItem(int position)
    {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        ResItemSearch resItemSearch = datas.get(position);
        // A row is inflated only when no recycled view is given, and the holder travels as the
        // view's tag.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_search_food, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        if (resItemSearch != null) {
            if (!TextUtils.isEmpty(resItemSearch.getTitle()))
            {
                holder.tvTitle.setText(resItemSearch.getTitle());
            } else
            {
                // An empty or null title falls back to a fixed literal placeholder.
                holder.tvTitle.setText("美食标题");
            }

            // getTextType is dereferenced without a null check, so every item must carry one.
            // RESTAURANT uses the shop image list, EVALUATE the video cover and any other value
            // the cover image, each requested at 142 by 97.
            if (resItemSearch.getTextType().equals("RESTAURANT")){
                if (!TextUtils.isEmpty(resItemSearch.getShopImg())){
                    // shopImg holds comma-separated URLs, and the first non-empty one is used. For
                    // example, ',a.jpg,b.jpg' splits into '', 'a.jpg' and 'b.jpg' and yields
                    // 'a.jpg'. If every entry is empty, url stays empty. If shopImg is empty, no
                    // image is requested and the recycled cover remains.
                    String[] arr = resItemSearch.getShopImg().split(",");
                    String url = "";
                    for (String s : arr){
                        if (!TextUtils.isEmpty(s)){
                            url = s;
                            break;
                        }
                    }
                    imageLoader.displayImage(CommonUtil.getFitableUrl(context, url, 142, 97), holder.ivCover, options);
                }
            }else if (resItemSearch.getTextType().equals("EVALUATE")){
                imageLoader.displayImage(CommonUtil.getFitableUrl(context, resItemSearch.getVideoCover(), 142, 97), holder.ivCover, options);
            }else{
                imageLoader.displayImage(CommonUtil.getFitableUrl(context, resItemSearch.getCoverImg(), 142, 97), holder.ivCover, options);

            }
            // Calling equals on the literal lets a null content type reach the final branch. Only
            // VIDEO shows the play icon.
            if ("INFORMATION".equals(resItemSearch.getContentType()))
            {//文字
                holder.ivPlay.setVisibility(View.GONE);
            } else if ("TOPIC".equals(resItemSearch.getContentType()))
            {//专题
                holder.ivPlay.setVisibility(View.GONE);
            } else if ("VIDEO".equals(resItemSearch.getContentType()))
            {//视频
                holder.ivPlay.setVisibility(View.VISIBLE);
            } else
            {
                holder.ivPlay.setVisibility(View.GONE);
            }

            String type = resItemSearch.getBlockType();
            // tvType and flTag are shown or hidden together. The four recognised block type
            // literals map to string resources, and any other value, including an empty one, hides
            // both.
            if (!TextUtils.isEmpty(type))
            {
                holder.tvType.setVisibility(View.VISIBLE);
                holder.flTag.setVisibility(View.VISIBLE);

                if (type.equals("探店"))
                {
                    holder.tvType.setText(context.getResources().getText(R.string.index_shopdiscover));

                } else if (type.equals("菜谱"))
                {
                    holder.tvType.setText(context.getResources().getText(R.string.index_cookbook));

                } else if (type.equals("测评"))
                {
                    holder.tvType.setText(context.getResources().getText(R.string.index_evaluating));
                } else if (type.equals("专题"))
                {
                    holder.tvType.setText(context.getResources().getText(R.string.index_special));
                } else
                {
                    holder.tvType.setVisibility(View.GONE);
                    holder.flTag.setVisibility(View.GONE);
                }
            } else
            {
                holder.tvType.setVisibility(View.GONE);
                holder.flTag.setVisibility(View.GONE);
            }

            // Set on each bind, so a recycled row reports its current position.
            holder.parent.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onItemClickListener.onItemClickListener(position);
                }
            });
        }

        return convertView;
    }

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClickListener(int position);
    }
    class ViewHolder {
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.iv_play)
        ImageView ivPlay;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.fl_tag)
        FrameLayout flTag;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.parent)
        LinearLayout parent;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
