/*
 * Feeds an adapter-backed list with community posts, turning each ResCommunityBase into a row with
 * the author, a one-to-six picture grid, a description with clickable #topic# spans, labels, and
 * like, collect and comment counters. getView reuses recycled rows through a ViewHolder kept in
 * the view tag, and it sets the row's content and most click listeners again on each call before
 * handing picture loading to setShowData. When CommonUtil.getNetType reports -1, images come from
 * LocalCacheUtil file paths; otherwise they come from the network, and each finished network load
 * is written back into that cache. User actions are not handled here but forwarded to listener
 * objects the host installs through the setters.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtySearch;
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.ResCommunityBase;
import com.fenmevo.foodest.model.response.ResLabelBase;
import com.fenmevo.foodest.myview.MyTagView;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户晒物Adapter
 */

public class AdapterCommunity extends AdapterBase {

    /**
     * Host callbacks installed through the setters below. The click handlers call them without
     * checking for null, so every callback a row can trigger must be set before the user can tap
     * the row.
     */
    onPicsClickListener onPicsClickListener;
    OnDeleteClickListener onDeleteClickListener;
    OnPraiseClickListener onPraiseClickListener;
    OnCollectClickListener onCollectClickListener;
    OnAvatarClickListener onAvatarClickListener;
    OnCoverClickListener onCoverClickListener;
    OnMeasureHeight onMeasureHeight;
    OnTagListener onTagListener;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference and read directly by getCount, getItem and getView, so changes the caller
     * makes to this list are what later calls see.
     */
    private List<ResCommunityBase> datas;

    public AdapterCommunity(Context context, List<ResCommunityBase> data) {
        this.context = context;
        this.datas = data;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Swaps the backing list without asking the list widget to redraw; the caller has to trigger
     * the refresh itself.
     */
    public void setDatas(List<ResCommunityBase> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so an id does not follow its post when items are
        // inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        final ResCommunityBase item;
        if (datas != null && datas.size() > 0) {
            item = datas.get(position);
        } else {
            item = null;
        }
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the root's XML layout params are not resolved
            // against the list. AutoUtils.auto adjusts the new view's dimensions once, before the
            // holder is bound to it.
            convertView = inflater.inflate(R.layout.item_community_1, null);
            AutoUtils.auto(convertView);
            viewHolder = new ViewHolder(convertView);
            // Keeping the holder in the tag lets later calls for this view skip the ButterKnife id
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (item != null) {
            if (CommonUtil.getNetType(MyApplication.context) == -1) {
                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(datas.get(position).getAuthorImg()), viewHolder.ivAvatar,
                        options1);
            } else {
                imageLoader.displayImage(CommonUtil.getFitableUrl(context, datas.get(position).getAuthorImg(), 31, 31), viewHolder.ivAvatar,
                        options1, new MyImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                            }
                        });
            }
            //删除
            viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the positive button reaches onDeleteClickListener, and both buttons
                    // dismiss the dialog first. The id passed is that of the item captured by the
                    // most recent bind of this row.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                    dialog.setTitle("确定删除这条晒物吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            onDeleteClickListener.onDeleteClickListener(item.getId());
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    dialog.create().show();
                }
            });

            viewHolder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the row container reports the list position, not the post id, so
                    // the host looks the post up in its own list.
                    onCoverClickListener.onCoverClickListener(position);
                }
            });
            //收藏
            viewHolder.ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the collected flag as it is at tap time, so the host can decide
                    // whether to collect or uncollect. Nothing here changes the icon or the count;
                    // they update only after the host changes the item and the row is bound again.
                    onCollectClickListener.onCollectClickListener(item.getId(), item.isCollected(), position);
                }
            });
            //赞
            viewHolder.ivPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same contract as collect, using the liked flag read when the icon is tapped.
                    onPraiseClickListener.onPraiseClickListener(item.getId(), item.isLiked(), position);
                }
            });

            //tag
            if (!TextUtils.isEmpty(item.getLabels())) {
                // This listener is attached only when the post has labels. MyTagView hands back
                // the tapped label model, and only its title is forwarded to onTagListener.
                viewHolder.mtvItem.setOnTagClickListener(new MyTagView.OnTagClickListener() {
                    @Override
                    public void onClick(ResLabelBase model) {
                        onTagListener.onTagListener(model.getTitle());
                    }
                });
            }
            //头像
            viewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Forwards the authorId of the post this row was last bound to.
                    onAvatarClickListener.onAvatarClickListener(item.getAuthorId());
                }
            });
            //11
            viewHolder.iv11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each grid image reports its slot in the post's picture list, which is the
                    // second digit of its field name minus one. So iv11, iv21 and iv31 all report
                    // 0, and iv66 reports 5. This matches the order in which setShowData loads
                    // URLs into the views.
                    onPicsClickListener.onPicsClickListener(0, position);
                }
            });
            //21
            viewHolder.iv21.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(0, position);
                }
            });
            //22
            viewHolder.iv22.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(1, position);
                }
            });
            //31
            viewHolder.iv31.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(0, position);
                }
            });
            //32
            viewHolder.iv32.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(1, position);
                }
            });
            //33
            viewHolder.iv33.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(2, position);
                }
            });
            //41
            viewHolder.iv41.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(0, position);
                }
            });
            //42
            viewHolder.iv42.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(1, position);
                }
            });
            //43
            viewHolder.iv43.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(2, position);
                }
            });
            //44
            viewHolder.iv44.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(3, position);
                }
            });
            //51
            viewHolder.iv51.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(0, position);
                }
            });
            //52
            viewHolder.iv52.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(1, position);
                }
            });
            //53
            viewHolder.iv53.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(2, position);
                }
            });
            //54
            viewHolder.iv54.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(3, position);
                }
            });
            //55
            viewHolder.iv55.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(4, position);
                }
            });
            //61
            viewHolder.iv61.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(0, position);
                }
            });
            //62
            viewHolder.iv62.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(1, position);
                }
            });
            //63
            viewHolder.iv63.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(2, position);
                }
            });
            //64
            viewHolder.iv64.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(3, position);
                }
            });
            //65
            viewHolder.iv65.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(4, position);
                }
            });
            //66
            viewHolder.iv66.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicsClickListener.onPicsClickListener(5, position);
                }
            });
            //封面布局内容设置
            viewHolder.llShow1.setVisibility(View.GONE);
            // All six grids are hidden first so a recycled row never keeps the previous post's
            // grid. If the post has no image URLs, setShowData is not called and the row shows no
            // pictures at all.
            viewHolder.llShow2.setVisibility(View.GONE);
            viewHolder.llShow3.setVisibility(View.GONE);
            viewHolder.llShow4.setVisibility(View.GONE);
            viewHolder.llShow5.setVisibility(View.GONE);
            viewHolder.llShow6.setVisibility(View.GONE);
            if (CommonUtil.getNetType(MyApplication.context) == -1) {
                if (!TextUtils.isEmpty(item.getImgUrls())) {
                    String[] cover = item.getImgUrls().split(",");
                    List<String> imgUrls = new ArrayList<String>();
                    for (int i = 0; i < cover.length; i++) {
                        imgUrls.add("file://" + LocalCacheUtil.getLocalImageUrl(cover[i]));
                    }
                    setShowData(imgUrls, viewHolder);
                }
            } else {
                // Online, the raw URLs are passed through in order. An empty entry between commas,
                // as in "a,,b", stays in the list and later gets default_img. Trailing empty
                // entries are dropped by split.
                if (!TextUtils.isEmpty(item.getImgUrls())) {
                    String[] cover = item.getImgUrls().split(",");
                    List<String> imgUrls = new ArrayList<String>();
                    for (int i = 0; i < cover.length; i++) {
                        imgUrls.add(cover[i]);
                    }
                    setShowData(imgUrls, viewHolder);
                }
            }
            //昵称
            if (!TextUtils.isEmpty(item.getAuthorName())) {
                viewHolder.tvName.setText(item.getAuthorName());
            } else {
                viewHolder.tvName.setText("");
            }
            //时间
            if (!TextUtils.isEmpty(item.getReleaseDate() + "")) {
                viewHolder.tvTime.setText(CommonUtil.getReleaseTime(item.getReleaseDate()));
            }
            //删除按钮显示
            if (MyApplication.getUserInfo() != null && MyApplication.getUserInfo().getId() != null) {
                if (MyApplication.getUserInfo().getId().equals(item.getAuthorId())) {
                    viewHolder.ivDelete.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivDelete.setVisibility(View.GONE);
                }
            } else {
                viewHolder.ivDelete.setVisibility(View.GONE);
            }
            //显示类型
            if (item.getShowType() == 1) {
                viewHolder.ivPlay.setVisibility(View.INVISIBLE);
            } else if (item.getShowType() == 2) {
                viewHolder.ivPlay.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(item.getShowDescription())) {
                String des = item.getShowDescription();
                // Text between a pair of # marks becomes a Clickable span over the whole #word#
                // run. The span starts at indexOf("#" + word) and ends that many characters later
                // plus the word length plus 2 for the two marks. Because indexOf finds the first
                // match, a topic word that repeats is spanned only at its first occurrence.
                if (des.contains("#")) {
                    SpannableString spannableString = new SpannableString(des);
                    //获取#的对数
                    String[] contentArr = des.split("#");
                    // After split, odd indexes hold the text between marks. For example, "a#b#"
                    // splits to [a, b], since the trailing empty entry is dropped; that length is
                    // even, so b at index 1 gets the span 1 to 4 over "#b#".
                    if (contentArr.length % 2 == 0) {
                        for (int i = 0; i < contentArr.length; i++) {
                            // an unclosed trailing "#" has no span end inside the text
                            if (i % 2 != 0 && des.indexOf("#" + contentArr[i]) + contentArr[i].length() + 2 <= des.length()) {
                                spannableString.setSpan(new Clickable(clickListener, contentArr[i]), des.indexOf("#" + contentArr[i]),
                                        des.indexOf("#" + contentArr[i]) + contentArr[i].length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    } else {
                        // With an odd length, as in "a#b#c" giving [a, b, c], the last entry comes
                        // after the final mark. An odd loop index gets a span only while it is
                        // smaller than the character position where that last entry starts. Here
                        // that position is 4, so index 1 gets the span 1 to 4.
                        for (int i = 0; i < contentArr.length; i++) {
                            if (i < des.indexOf(contentArr[contentArr.length - 1])) {
                                if (i % 2 != 0) {
                                    spannableString.setSpan(new Clickable(clickListener, contentArr[i]), des.indexOf("#" + contentArr[i]),
                                            des.indexOf("#" + contentArr[i]) + contentArr[i].length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                    viewHolder.tvAbs.setText(spannableString);
                    // LinkMovementMethod routes taps on the text to the spans' onClick; without it
                    // the spans would be drawn but would not respond.
                    viewHolder.tvAbs.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    viewHolder.tvAbs.setText(des);
                }
            } else {
                viewHolder.tvAbs.setText("");
            }
            if (!TextUtils.isEmpty(item.getLabels())) {
                // The whole label string is trimmed and then split on commas, and each piece
                // becomes a ResLabelBase with only its title set. Spaces around inner labels stay,
                // so "a, b" gives titles "a" and " b".
                String[] labels = item.getLabels().toString().trim().split(",");
                List<ResLabelBase> labelList = new ArrayList<>();
                for (int i = 0; i < labels.length; i++) {
                    ResLabelBase label = new ResLabelBase();
                    label.setTitle(labels[i]);
                    labelList.add(label);
                }
                viewHolder.mtvItem.setVisibility(View.VISIBLE);
                viewHolder.mtvItem.setTagList(labelList);
            } else {
                viewHolder.mtvItem.setVisibility(View.GONE);
            }
        }
        if (item != null) {
            //评论
            if (Aty_Base.isUserOnline) {
                viewHolder.ivComment.setImageResource(R.drawable.comment);
            } else {
                viewHolder.ivComment.setImageResource(R.drawable.comment);
            }
            //喜欢
            if (item.isLiked()) {
                viewHolder.ivPraise.setImageResource(R.drawable.praised);
            } else {
                viewHolder.ivPraise.setImageResource(R.drawable.praise);
            }
            //收藏
            if (item.isCollected()) {
                viewHolder.ivCollect.setImageResource(R.drawable.collected);
            } else {
                viewHolder.ivCollect.setImageResource(R.drawable.collect);
            }
            //评论数
            if (item.getCommentTotal() > 999) {
                viewHolder.tvCommentTotal.setText("999+");
            } else {
                viewHolder.tvCommentTotal.setText(item.getCommentTotal() + "");
            }
            //点赞数
            if (item.getLikeTotal() > 999) {
                viewHolder.tvPraiseTotal.setText("999+");
            } else {
                viewHolder.tvPraiseTotal.setText(item.getLikeTotal() + "");
            }
            //收藏人数
            if (item.getCollectionTotal() > 999) {
                viewHolder.tvCollectTotal.setText("999+");
            } else {
                viewHolder.tvCollectTotal.setText(item.getCollectionTotal() + "");
            }
        }

        return convertView;
    }

    /**
     * Shows the grid that matches the URL count, collects that grid's ImageViews in slot order,
     * and loads URL i into view i. For five URLs, ll_show_5 becomes visible and iv51 to iv55
     * receive them. A null or empty list returns at once, leaving whatever grid visibility the
     * caller set.
     */
    private void setShowData(List<String> imgUrls, ViewHolder viewHolder) {
        if (imgUrls == null)
            return;
        if (imgUrls.size() == 0)
            return;

        List<ImageView> ivList = new ArrayList<ImageView>();

        // Each case also hides the other five groups, so the result does not depend on the caller
        // having reset them first.
        switch (imgUrls.size()) {
            case 1:
                viewHolder.llShow1.setVisibility(View.VISIBLE);
                viewHolder.llShow2.setVisibility(View.GONE);
                viewHolder.llShow3.setVisibility(View.GONE);
                viewHolder.llShow4.setVisibility(View.GONE);
                viewHolder.llShow5.setVisibility(View.GONE);
                viewHolder.llShow6.setVisibility(View.GONE);
                ivList.add(viewHolder.iv11);
                break;
            case 2:
                viewHolder.llShow1.setVisibility(View.GONE);
                viewHolder.llShow2.setVisibility(View.VISIBLE);
                viewHolder.llShow3.setVisibility(View.GONE);
                viewHolder.llShow4.setVisibility(View.GONE);
                viewHolder.llShow5.setVisibility(View.GONE);
                viewHolder.llShow6.setVisibility(View.GONE);
                ivList.add(viewHolder.iv21);
                ivList.add(viewHolder.iv22);
                break;
            case 3:
                viewHolder.llShow1.setVisibility(View.GONE);
                viewHolder.llShow2.setVisibility(View.GONE);
                viewHolder.llShow3.setVisibility(View.VISIBLE);
                viewHolder.llShow4.setVisibility(View.GONE);
                viewHolder.llShow5.setVisibility(View.GONE);
                viewHolder.llShow6.setVisibility(View.GONE);
                ivList.add(viewHolder.iv31);
                ivList.add(viewHolder.iv32);
                ivList.add(viewHolder.iv33);
                break;
            case 4:
                viewHolder.llShow1.setVisibility(View.GONE);
                viewHolder.llShow2.setVisibility(View.GONE);
                viewHolder.llShow3.setVisibility(View.GONE);
                viewHolder.llShow4.setVisibility(View.VISIBLE);
                viewHolder.llShow5.setVisibility(View.GONE);
                viewHolder.llShow6.setVisibility(View.GONE);
                ivList.add(viewHolder.iv41);
                ivList.add(viewHolder.iv42);
                ivList.add(viewHolder.iv43);
                ivList.add(viewHolder.iv44);
                break;
            case 5:
                viewHolder.llShow1.setVisibility(View.GONE);
                viewHolder.llShow2.setVisibility(View.GONE);
                viewHolder.llShow3.setVisibility(View.GONE);
                viewHolder.llShow4.setVisibility(View.GONE);
                viewHolder.llShow5.setVisibility(View.VISIBLE);
                viewHolder.llShow6.setVisibility(View.GONE);
                ivList.add(viewHolder.iv51);
                ivList.add(viewHolder.iv52);
                ivList.add(viewHolder.iv53);
                ivList.add(viewHolder.iv54);
                ivList.add(viewHolder.iv55);
                break;
            case 6:
                viewHolder.llShow1.setVisibility(View.GONE);
                viewHolder.llShow2.setVisibility(View.GONE);
                viewHolder.llShow3.setVisibility(View.GONE);
                viewHolder.llShow4.setVisibility(View.GONE);
                viewHolder.llShow5.setVisibility(View.GONE);
                viewHolder.llShow6.setVisibility(View.VISIBLE);
                ivList.add(viewHolder.iv61);
                ivList.add(viewHolder.iv62);
                ivList.add(viewHolder.iv63);
                ivList.add(viewHolder.iv64);
                ivList.add(viewHolder.iv65);
                ivList.add(viewHolder.iv66);
                break;
        }
        for (int i = 0; i < imgUrls.size(); i++) {
            if (!TextUtils.isEmpty(imgUrls.get(i))) {
                imageLoader.displayImage(imgUrls.get(i), ivList.get(i), options, new MyImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                    }
                });
            } else {
                // An empty URL still writes default_img into its slot, which also replaces an
                // image left over from a recycled row.
                ivList.get(i).setImageResource(R.drawable.default_img);
            }
        }
    }


    class ViewHolder {
        @Bind(R.id.parent)
        LinearLayout parent;
        @Bind(R.id.ll_top)
        LinearLayout llTop;
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_delete)
        ImageView ivDelete;
        @Bind(R.id.tv_abs)
        TextView tvAbs;
        @Bind(R.id.iv_11)
        ImageView iv11;

        @Bind(R.id.iv_21)
        ImageView iv21;
        @Bind(R.id.iv_22)
        ImageView iv22;

        @Bind(R.id.iv_31)
        ImageView iv31;
        @Bind(R.id.iv_32)
        ImageView iv32;
        @Bind(R.id.iv_33)
        ImageView iv33;

        @Bind(R.id.iv_41)
        ImageView iv41;
        @Bind(R.id.iv_42)
        ImageView iv42;
        @Bind(R.id.iv_43)
        ImageView iv43;
        @Bind(R.id.iv_44)
        ImageView iv44;

        @Bind(R.id.iv_51)
        ImageView iv51;
        @Bind(R.id.iv_52)
        ImageView iv52;
        @Bind(R.id.iv_53)
        ImageView iv53;
        @Bind(R.id.iv_54)
        ImageView iv54;
        @Bind(R.id.iv_55)
        ImageView iv55;

        @Bind(R.id.iv_61)
        ImageView iv61;
        @Bind(R.id.iv_62)
        ImageView iv62;
        @Bind(R.id.iv_63)
        ImageView iv63;
        @Bind(R.id.iv_64)
        ImageView iv64;
        @Bind(R.id.iv_65)
        ImageView iv65;
        @Bind(R.id.iv_66)
        ImageView iv66;
        @Bind(R.id.iv_play)
        ImageView ivPlay;
        @Bind(R.id.mtv_item)
        MyTagView mtvItem;
        @Bind(R.id.iv_comment)
        ImageView ivComment;
        @Bind(R.id.tv_comment_total)
        TextView tvCommentTotal;
        @Bind(R.id.iv_praise)
        ImageView ivPraise;
        @Bind(R.id.tv_praise_total)
        TextView tvPraiseTotal;
        @Bind(R.id.iv_collect)
        ImageView ivCollect;
        @Bind(R.id.tv_collect_total)
        TextView tvCollectTotal;
        @Bind(R.id.ll_cover)
        LinearLayout llCover;
        @Bind(R.id.rl_cover)
        RelativeLayout rlCover;
        @Bind(R.id.ll_show_1)
        ViewGroup llShow1;
        @Bind(R.id.ll_show_2)
        ViewGroup llShow2;
        @Bind(R.id.ll_show_3)
        ViewGroup llShow3;
        @Bind(R.id.ll_show_4)
        ViewGroup llShow4;
        @Bind(R.id.ll_show_5)
        ViewGroup llShow5;
        @Bind(R.id.ll_show_6)
        ViewGroup llShow6;
        @Bind(R.id.fl_show)
        FrameLayout flShow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface onPicsClickListener {
        /**
         * picIndex is the zero-based slot in the post's picture list, and position is the row's
         * index in the adapter's list.
         */
        public void onPicsClickListener(int picIndex, int position);
    }

    public void setOnPicsClickListener(onPicsClickListener onPicsClickListener) {
        this.onPicsClickListener = onPicsClickListener;
    }

    public interface OnDeleteClickListener {
        public void onDeleteClickListener(String id);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public interface OnPraiseClickListener {
        /**
         * liked is the post's state before the tap, read from the item when the icon is clicked.
         */
        public void onPraiseClickListener(String id, boolean liked, int position);
    }

    public void setOnPraiseClickListener(OnPraiseClickListener onPraiseClickListener) {
        this.onPraiseClickListener = onPraiseClickListener;
    }

    public interface OnCollectClickListener {
        /**
         * collected is the post's state before the tap, read from the item when the icon is
         * clicked.
         */
        public void onCollectClickListener(String id, boolean collected, int position);
    }

    public void setOnCollectClickListener(OnCollectClickListener onCollectClickListener) {
        this.onCollectClickListener = onCollectClickListener;
    }

    public interface OnTagListener {
        /**
         * Receives the title of the label that was tapped.
         */
        public void onTagListener(String str);
    }

    public void setOnTagListener(OnTagListener onTagListener) {
        this.onTagListener = onTagListener;
    }

    public interface OnAvatarClickListener {
        /**
         * uid is the authorId of the post whose avatar was tapped.
         */
        public void onAvatarClickListener(String uid);
    }

    public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
        this.onAvatarClickListener = onAvatarClickListener;
    }

    public interface OnCoverClickListener {
        public void onCoverClickListener(int position);
    }

    public void setOnCoverClickListener(OnCoverClickListener onCoverClickListener) {
        this.onCoverClickListener = onCoverClickListener;
    }

    public interface OnMeasureHeight {
        public void onMeasureHeight();
    }

    public void setOnMeasureHeight(OnMeasureHeight onMeasureHeight) {
        this.onMeasureHeight = onMeasureHeight;
    }

    /**
     * Shared by all Clickable spans. A span stores its keyword, the text between the # marks
     * without them, in the tapped view's tag just before calling this. This listener then opens
     * AtySearch with that keyword as "key" and "position" set to 1.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, AtySearch.class);
            intent.putExtra("key", (String) v.getTag());
            intent.putExtra("position", 1);
            context.startActivity(intent);
        }
    };

    /**
     * # 监听
     */
    class Clickable extends ClickableSpan {

        private final View.OnClickListener mListener;
        private String mKeyword;

        public Clickable(View.OnClickListener l, String keyword) {
            mListener = l;
            mKeyword = keyword;
        }

        /**
         * Passing the keyword through the view tag lets one shared OnClickListener serve every
         * span. The tag is overwritten on each tap, so it must be set right before the listener
         * runs, as it is here.
         */
        @Override
        public void onClick(View v) {
            v.setTag(mKeyword);
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.common_color_12));
        }
    }
}
