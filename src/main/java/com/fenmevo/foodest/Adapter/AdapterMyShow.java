/*
 * Lists community show posts (ResCommunityMyShow) in rows from item_account_show, grouped by day.
 * getView compares each item's release date with the previous item's to decide whether to draw a
 * day separator and date label. It shows the delete button only when the signed-in user's id
 * equals the author id, and it loads the first cover image. Cover taps go to OnCoverClickListener
 * and confirmed deletes go to OnDeleteClickListener, both set by the caller. setDatas swaps the
 * list by reference without refreshing the widget.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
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
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.model.response.ResCommunityBase;
import com.fenmevo.foodest.model.response.ResCommunityMyShow;
import com.fenmevo.foodest.utils.CommonUtil;

import java.util.List;

public class AdapterMyShow extends AdapterBase {

    private Context context;
    private List<ResCommunityMyShow> datas;
    private LayoutInflater inflater;
    /**
     * Both listeners are called without a null check, so they must be set before a cover or a
     * delete confirmation can be tapped.
     */
    OnCoverClickListener onCoverClickListener;
    OnDeleteClickListener onDeleteClickListener;

    public AdapterMyShow(Context context, List<ResCommunityMyShow> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<ResCommunityMyShow> datas) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ResCommunityBase item;
        // An empty list yields a null item, and the block guarded by item != null is then skipped.
        if (datas.size() > 0) {
            item = (datas.get(position));
        } else {
            item = null;
        }
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_account_show, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (item != null) {
            // Listeners are replaced on every call so a recycled row reports its current item and
            // position.
            holder.ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCoverClickListener.onCoverClickListener(item.getShowType(),item,position);
                }
            });
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete asks for confirmation first. Only the positive button passes the item
                    // id on, and both buttons dismiss the dialog.
                    AlertDialog.Builder builder=new AlertDialog.Builder(context);
                    builder.setTitle("确定删除这条晒物吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onDeleteClickListener.onDeleteClickListener(item.getId());
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }
        // Row 0 always shows its date and no separator, since there is no earlier item to compare
        // against.
        ResCommunityBase itemPrevious = null;
        if (position >= 1) {
            itemPrevious = datas.get(position - 1);
        } else {
            holder.vSepAnotherDay.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(CommonUtil.getReleaseTime(item.getReleaseDate()));
        }
        // The steps below need a signed-in user with an id and an item with an author id. If any
        // of these is null, the delete button, separator, play icon, cover and text keep whatever
        // state the recycled row had.
        if (item != null && MyApplication.getUserInfo() != null && MyApplication.getUserInfo().getId() != null && item.getAuthorId()!=null) {
            if (MyApplication.getUserInfo().getId().equals(item.getAuthorId())) {
                holder.ivDelete.setVisibility(View.VISIBLE);
            } else {
                holder.ivDelete.setVisibility(View.GONE);
            }
            if (itemPrevious != null) {
                // Each item is compared with the one before it. A positive getDateDiff starts a
                // new day group with a visible separator and date. Otherwise the date is made
                // INVISIBLE rather than GONE, so the row keeps the label's space.
                if (CommonUtil.getDateDiff(item.getReleaseDate(), itemPrevious.getReleaseDate()) > 0) {
                    holder.vSepAnotherDay.setVisibility(View.VISIBLE);
                    holder.tvTime.setVisibility(View.VISIBLE);
                    holder.tvTime.setText(CommonUtil.getReleaseTime(item.getReleaseDate()));
                } else {
                    holder.vSepAnotherDay.setVisibility(View.GONE);
                    holder.tvTime.setVisibility(View.INVISIBLE);
                }
            }
            // Show type 2 shows the play icon and type 1 hides it; other values leave it as the
            // recycled row had it.
            if (item.getShowType() == 1) {
                holder.ivPlay.setVisibility(View.GONE);
            } else if (item.getShowType() == 2) {
                holder.ivPlay.setVisibility(View.VISIBLE);
            }
            // Only the first comma-separated URL is loaded, at 114 by 75. A null imgUrls clears the
            // cover.
            if (item.getImgUrls() != null) {
                String[] cover=item.getImgUrls().split(",");
                imageLoader.displayImage(CommonUtil.getSuitableUrl(context,cover[0],114,75), holder.ivCover, options);
            } else {
                imageLoader.displayImage(null, holder.ivCover, options);
            }
            // An empty description clears the text so a reused row does not show the previous
            // item's description.
            if (!TextUtils.isEmpty(item.getShowDescription())) {
                holder.tvTitle.setText(item.getShowDescription());
            } else {
                holder.tvTitle.setText("");
            }
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.iv_play)
        ImageView ivPlay;
        @Bind(R.id.fl_cover)
        FrameLayout flCover;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.v_sep_another_day)
        View vSepAnotherDay;
        @Bind(R.id.iv_delete)
        ImageView ivDelete;
        @Bind(R.id.parent)
        LinearLayout parent;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnCoverClickListener{
        void onCoverClickListener(int showType,ResCommunityBase item,int position);
    }
    public void setOnCoverClickListener(OnCoverClickListener onCoverClickListener){
        this.onCoverClickListener=onCoverClickListener;
    }
    public interface OnDeleteClickListener{
        void onDeleteClickListener(String id);
    }
    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener){
        this.onDeleteClickListener=onDeleteClickListener;
    }
}
