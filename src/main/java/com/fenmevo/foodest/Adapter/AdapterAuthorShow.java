/*
 * Lists one author's posts with the same row layout and date grouping as the account list, and
 * adds a delete icon shown only on the viewer's own posts. getView sets per-row cover and delete
 * handlers and decides the date-label visibility by comparing release dates with the previous
 * post. It loads the first cover URL through the inherited image loader. Delete goes through a
 * confirmation dialog before the post id reaches the delete listener. Both listeners are called
 * unconditionally, so set them before the list can be tapped.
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
import com.fenmevo.foodest.model.response.ResCommunityAuthorFresh;
import com.fenmevo.foodest.model.response.ResCommunityBase;
import com.fenmevo.foodest.utils.CommonUtil;

import java.util.List;

public class AdapterAuthorShow extends AdapterBase {
    OnCoverClickListener onCoverClickListener;
    OnDeleteClickListener onDeleteClickListener;
    private Context context;
    /**
     * Elements are ResCommunityAuthorFresh but getView reads them as ResCommunityBase, so the
     * former is a subtype of the latter.
     */
    private List<ResCommunityAuthorFresh> datas;
    private LayoutInflater inflater;

    public AdapterAuthorShow(Context context, List<ResCommunityAuthorFresh> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only replaces the reference. Nothing here redraws the rows.
     */
    public void setDatas(List<ResCommunityAuthorFresh> datas) {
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
        // Ids are positions, so they are not stable when posts are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        ResCommunityBase item = null;
        ResCommunityBase itemPrevious = null;
        // For an empty list, item stays null and the item-specific steps are skipped.
        if (datas.size() > 0) {
            item = datas.get(position);
        }


        if (convertView == null) {
            // Reuses item_account_show, so that layout must also contain iv_delete for the
            // binder's required lookup.
            convertView = inflater.inflate(R.layout.item_account_show, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        if (item != null) {
            // base and position are captured for this binding, so a recycled row's handlers refer
            // to the post it now shows.
            final ResCommunityBase base = item;

            holder.ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCoverClickListener.onCoverClickListener(base.getShowType(), base, position);
                }
            });

            // A tap only opens a confirmation dialog. Nothing is removed from datas here.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("确定删除这条晒物吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog is dismissed first, then the listener receives the id of
                            // the post this row showed when it was bound.
                            dialog.dismiss();
                            onDeleteClickListener.onDeleteClickListener(base.getId());
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling only closes the dialog, and the listener is not told.
                            dialog.dismiss();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });

        }

        /**
         * 日期布局的显示判断
         */

        if (position >= 1) {
            itemPrevious = datas.get(position - 1);
        } else {
            // The first row always shows its date label with no separator.
            holder.vSepAnotherDay.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(CommonUtil.getReleaseTime(item.getReleaseDate()));
        }

        if (item != null) {
            // The delete icon shows only when the current user wrote the post.
            if (MyApplication.getUserInfo() != null && MyApplication.getUserInfo().getId() != null && MyApplication.getUserInfo().getId().equals(item.getAuthorId())) {
                holder.ivDelete.setVisibility(View.VISIBLE);
            } else {
                holder.ivDelete.setVisibility(View.GONE);
            }
            if (itemPrevious != null) {
                // A positive getDateDiff against the previous post starts a new date group.
                // Otherwise the label becomes INVISIBLE, which keeps its space, and the separator
                // becomes GONE.
                if (CommonUtil.getDateDiff(item.getReleaseDate(), itemPrevious.getReleaseDate()) > 0) {
                    holder.vSepAnotherDay.setVisibility(View.VISIBLE);
                    holder.tvTime.setVisibility(View.VISIBLE);
                    holder.tvTime.setText(CommonUtil.getReleaseTime(item.getReleaseDate()));
                } else {
                    holder.vSepAnotherDay.setVisibility(View.GONE);
                    holder.tvTime.setVisibility(View.INVISIBLE);
                }
            }


            /**
             *  设置封面图片的播放按钮
             */
            if (item.getShowType() == 1) {
                // Show type 1 hides the play overlay and type 2 shows it.
                holder.ivPlay.setVisibility(View.GONE);
            } else if (item.getShowType() == 2) {
                holder.ivPlay.setVisibility(View.VISIBLE);
            }
            /**
             * 封面图片获取
             */
            if (item.getImgUrls() != null) {
                // Only the first comma-separated URL loads: "a.jpg,b.jpg" yields "a.jpg". It
                // passes through getSuitableUrl with the fixed arguments 136 and 93.
                String[] cover = item.getImgUrls().split(",");
                imageLoader.displayImage(CommonUtil.getSuitableUrl(context, cover[0], 136, 93), holder.ivCover, options);
            } else {
                // An empty uri cancels any pending load and clears the recycled cover.
                imageLoader.displayImage(null, holder.ivCover, options);
            }

            /**
             * 描述信息
             */
            if (!TextUtils.isEmpty(item.getShowDescription())) {
                holder.tvTitle.setText(item.getShowDescription());
            } else {
                // Clearing matters because the row may be recycled from another post.
                holder.tvTitle.setText("");
            }

        }

        return convertView;
    }


    public void setOnCoverClickListener(OnCoverClickListener onCoverClickListener) {
        this.onCoverClickListener = onCoverClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Receives the id of a post whose deletion the user confirmed.
     */
    public interface OnDeleteClickListener {
        void onDeleteClickListener(String id);
    }

    /**
     * Receives the tapped post, its show type and its position.
     */
    public interface OnCoverClickListener {
        void onCoverClickListener(int showType, ResCommunityBase item, int position);
    }

    /**
     * Row views, including the delete icon, filled by ButterKnife.bind in the constructor.
     */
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
        @Bind(R.id.v_sep_today)
        View vSepToday;
        @Bind(R.id.v_sep_another_day)
        View vSepAnotherDay;
        @Bind(R.id.iv_delete)
        ImageView ivDelete;
        @Bind(R.id.parent)
        LinearLayout parent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
