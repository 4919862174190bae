/*
 * A list adapter that turns ResItemBase records into shop recommendation rows. Each row has an
 * image carousel, clickable tags, an author avatar and name, several text fields and a star
 * rating. getView reuses row views through a ViewHolder stored as the view's tag. It picks the
 * image source by network state: offline it shows locally cached files, and online it loads sized
 * remote URLs and writes each loaded bitmap into the local cache. Tag taps and row taps go to two
 * listener interfaces that callers register through setters, and both must be registered before
 * the rows can be tapped.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.ResItemBase;
import com.fenmevo.foodest.model.response.ResLabelBase;
import com.fenmevo.foodest.myview.MyTagView;
import com.fenmevo.foodest.myview.RatingBar;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterShopItem extends AdapterBase {

    /**
     * The list is held by reference, and getCount, getItem and getView read it directly, so it
     * must not be null.
     */
    private List<? extends ResItemBase> mDatas;
    private LayoutInflater inflater;
    /**
     * This holder is shared across getView calls and is overwritten on every call. The click
     * handlers built in getView capture position rather than this field.
     */
    AdapterShopItem.ViewHolder holder = null;
    /**
     * Holds only the carousel adapter created by the most recent getView call. Each bound row gets
     * its own new instance.
     */
    private AdapterViewPagerViewNoDestory vpAdapter;
    private OnShopTagClickListener onShopTagClickListener;
    private OnShopItemClickListener onShopItemClickListener;

    /**
     * context is the field inherited from AdapterBase, as are imageLoader and options, which
     * getView uses.
     */
    public AdapterShopItem(Context context, List<? extends ResItemBase> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps in the new list and asks the attached list view to redraw every visible row from it.
     */
    public void setDatas(List<? extends ResItemBase> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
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
        // The row id is simply the position, so ids are not stable when the list contents change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ResItemBase item = mDatas.get(position);
        if (convertView == null) {
            // Inflating with a null parent means the row's root layout params are not taken from
            // the list.
            convertView = inflater.inflate(R.layout.item_shop_recommend, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // AutoUtils rescales the freshly inflated row to the screen. It runs only here, so a
            // recycled row, which was already scaled when it was created, is not scaled twice.
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (item != null) {
            /**
             * 图片轮播
             */
            if (CommonUtil.getNetType(MyApplication.context) == -1) {//当前无网络，加载本地缓存图片
                if (!TextUtils.isEmpty(item.getShopImg())) {
                    List<ImageView> imgList = new ArrayList<ImageView>();
                    // shopImg is a comma-separated list. For example, "a.jpg,,b.jpg" splits into
                    // three entries, and the empty middle one is skipped, so the carousel gets two
                    // pages.
                    String[] imgArr = item.getShopImg().split(",");
                    for (int i = 0; i < imgArr.length; i++) {
                        if (!TextUtils.isEmpty(imgArr[i])) {
                            ImageView tempIv = new ImageView(context);
                            // The cached file path for each image name is turned into a file URI
                            // so the image loader reads it from disk. No cache write happens in
                            // this branch.
                            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(imgArr[i]), tempIv, options);
                            imgList.add(tempIv);
                        }
                    }
                    // A new pager adapter replaces whatever carousel the recycled row showed
                    // before.
                    vpAdapter = new AdapterViewPagerViewNoDestory(imgList, item);
                    holder.vp.setAdapter(vpAdapter);
                } else {
                    // Offline with no images, the carousel gets an empty page list, so nothing is
                    // shown in it.
                    vpAdapter = new AdapterViewPagerViewNoDestory(new ArrayList<ImageView>(), item);
                    holder.vp.setAdapter(vpAdapter);
                }
            } else {
                if (!TextUtils.isEmpty(item.getShopImg())) {
                    List<ImageView> imgList = new ArrayList<ImageView>();
                    String[] imgArr = item.getShopImg().split(",");
                    for (int i = 0; i < imgArr.length; i++) {
                        if (!TextUtils.isEmpty(imgArr[i])) {
                            ImageView tempIv = new ImageView(context);
                            tempIv.setScaleType(ImageView.ScaleType.FIT_XY);
                            // Each image is requested at 244 + 88 = 332 by 216 through
                            // getFitableUrl, and FIT_XY stretches it to fill the page.
                            imageLoader.displayImage(CommonUtil.getFitableUrl(context, imgArr[i], 244 + 88, 216), tempIv, options, new MyImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    // Saving each loaded bitmap is what lets the offline branch
                                    // above find these images later.
                                    LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                                }
                            });
                            imgList.add(tempIv);
                        }
                    }
                    vpAdapter = new AdapterViewPagerViewNoDestory(imgList, item);
                    holder.vp.setAdapter(vpAdapter);
                } else {
                    // Online with no images, the carousel shows a single page holding the default
                    // picture rather than staying empty.
                    List<ImageView> imgList = new ArrayList<ImageView>();
                    ImageView tempIv = new ImageView(context);
                    tempIv.setScaleType(ImageView.ScaleType.FIT_XY);
                    tempIv.setImageResource(R.drawable.default_img);
                    imgList.add(tempIv);
                    vpAdapter = new AdapterViewPagerViewNoDestory(imgList, item);
                    holder.vp.setAdapter(vpAdapter);
                }
            }
            /**
             * 标签
             */
            if (!TextUtils.isEmpty(item.getLabel())) {
                holder.mtv.setVisibility(View.VISIBLE);
                String[] labelArr = item.getLabel().split(",");
                List<ResLabelBase> labelList = new ArrayList<ResLabelBase>();
                for (int i = 0; i < labelArr.length; i++) {
                    if (!TextUtils.isEmpty(labelArr[i])) {
                        labelList.add(new ResLabelBase(labelArr[i]));
                    }
                }
                holder.mtv.setTagList(labelList);
                holder.mtv.setOnTagClickListener(new MyTagView.OnTagClickListener() {
                    @Override
                    public void onClick(ResLabelBase model) {
                        // Only the tapped tag's title string reaches the registered tag listener.
                        onShopTagClickListener.onShopTagClickListener(model.getTitle());
                    }
                });
            } else {
                holder.mtv.setVisibility(View.GONE);
            }
            // A new click handler replaces the recycled row's old one. It reports the position
            // that was captured when this row was bound.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShopItemClickListener.onShopItemClickListener(position);
                }
            });
            /**
             * 作者信息
             */
            if (!TextUtils.isEmpty(item.getAuthorCoverImg())) {
                // The avatar is requested at 48 by 48 and cached through saveImg, not saveBitmap
                // as the carousel images are.
                imageLoader.displayImage(CommonUtil.getFitableUrl(context, item.getAuthorCoverImg(), 48, 48), holder.ivUserPic, options, new MyImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        LocalCacheUtil.saveImg(imageUri, loadedImage);
                    }
                });
            } else {
                // Without an avatar URL the default avatar is set. A recycled row would otherwise
                // keep the previous author's picture.
                holder.ivUserPic.setImageResource(R.mipmap.default_avatar);
            }
            if (!TextUtils.isEmpty(item.getAuthorName())) {
                holder.tvAuthorAlis.setText(item.getAuthorName());
            } else {
                holder.tvAuthorAlis.setText("");
            }
            if (!TextUtils.isEmpty(item.getReContent())) {
                holder.tvAuthorRecommend.setText(item.getReContent());
            } else {
                holder.tvAuthorRecommend.setText("");
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                holder.tvSecondTitle.setText(item.getTitle());
            } else {
                holder.tvSecondTitle.setText("");
            }
            if (!TextUtils.isEmpty(item.getReLevel())) {
                // reLevel is parsed as a number, so "4.5" becomes 4.5 stars. A non-numeric value
                // throws NumberFormatException from getView.
                Float stars = Float.valueOf(item.getReLevel());
                holder.ratingbar.setStar(stars);
                // The rating bar is made non-clickable only when a rating is present.
                holder.ratingbar.setClickable(false);
            } else {
                // A missing rating shows zero stars.
                holder.ratingbar.setStar(0f);
            }
            if (!TextUtils.isEmpty(item.getReComment())) {
                holder.tvComment.setText(item.getReComment());
            } else {
                holder.tvComment.setText("");
            }
            if (!TextUtils.isEmpty(item.getSpecial())) {
                holder.tvStyleOfCooking.setText(item.getSpecial());
            } else {
                holder.tvStyleOfCooking.setText("");
            }
        }
        return convertView;
    }

    public void setOnShopTagClickListener(OnShopTagClickListener onShopTagClickListener) {
        this.onShopTagClickListener = onShopTagClickListener;
    }

    /**
     * ButterKnife.bind fills each annotated field with the view of that id through the matching
     * ViewBinder, so every id must exist in item_shop_recommend.
     */
    class ViewHolder {
        @Bind(R.id.tv_foodest_recommend)
        TextView tvFoodestRecommend;
        @Bind(R.id.iv_user_pic)
        ImageView ivUserPic;
        @Bind(R.id.tv_author_alis)
        TextView tvAuthorAlis;
        @Bind(R.id.vp)
        ViewPager vp;
        @Bind(R.id.tv_author_recommend)
        TextView tvAuthorRecommend;
        @Bind(R.id.tv_second_title)
        TextView tvSecondTitle;
        @Bind(R.id.tv_recommend_figure)
        TextView tvRecommendFigure;
        @Bind(R.id.ratingbar)
        RatingBar ratingbar;
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.tv_style_of_cooking)
        TextView tvStyleOfCooking;
        @Bind(R.id.mtv)
        MyTagView mtv;
        @Bind(R.id.parent)
        RelativeLayout parent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the title of a tapped tag.
     */
    public interface OnShopTagClickListener {
        void onShopTagClickListener(String s);
    }

    /**
     * Called with the list position of the tapped row.
     */
    public interface OnShopItemClickListener {
        void onShopItemClickListener(int position);
    }

    public void setOnShopItemClickListener(OnShopItemClickListener onShopItemClickListener) {
        this.onShopItemClickListener = onShopItemClickListener;
    }
}
