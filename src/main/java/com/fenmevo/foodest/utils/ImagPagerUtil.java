package com.fenmevo.foodest.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 全屏查看图片的对话框：左右滑动切换，点击图片关闭。
 * 列表中的纯数字项作为图片资源id显示。
 */
public class ImagPagerUtil {

    private Activity mActivity;
    private List<String> mImgList;
    /**
     * Requested start page; show clamps it into the list's range.
     */
    private int mPosition;

    /**
     * Header settings, read only by createHead, which show calls only when mShowHead is true.
     */
    private boolean mShowHead;
    private boolean mShowRight;
    private String mLeftText;
    private String mTitle;
    /**
     * Drawable resource id for the header's right icon; 0 means no icon even when mShowRight is
     * true.
     */
    private int mRightIcon;

    /**
     * Must be set before show, which reads it once while building the layout; later changes do not
     * reach a dialog that is already open.
     */
    private String mContentText;

    /**
     * Replaced on every show call; the dismiss listeners read this field when clicked, so they
     * close the most recently shown dialog.
     */
    private Dialog mDialog;

    public ImagPagerUtil(Activity activity, List<String> imgList, int position) {
        // No header, no right icon and null texts.
        this(activity, imgList, position, false, false, null, null, 0);
    }

    public ImagPagerUtil(Activity activity, List<String> imgList, int position, boolean showHead,
                         String leftText, String title) {
        // Header without a right icon.
        this(activity, imgList, position, showHead, false, leftText, title, 0);
    }

    public ImagPagerUtil(Activity activity, List<String> imgList, int position, boolean showHead,
                         boolean showRight, String leftText, String title, int rightIcon) {
        mActivity = activity;
        mImgList = imgList;
        mPosition = position;
        mShowHead = showHead;
        mShowRight = showRight;
        mLeftText = leftText;
        mTitle = title;
        mRightIcon = rightIcon;
    }

    /**
     * 图片下方的说明文字，空串不显示
     */
    public void setContentText(String text) {
        mContentText = text;
    }

    public void show() {
        // The fullscreen no-title theme lets the black root fill the whole screen.
        mDialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        if (mShowHead) {
            // The header is a fixed 48dp row at the top.
            root.addView(createHead(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(mActivity, 48)));
        }

        // The FrameLayout lays the page counter over the bottom of the pager.
        FrameLayout pagerLayout = new FrameLayout(mActivity);
        final ViewPager viewPager = new ViewPager(mActivity);
        viewPager.setAdapter(new ImagePagerAdapter());
        pagerLayout.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView tvIndex = new TextView(mActivity);
        tvIndex.setTextColor(Color.WHITE);
        tvIndex.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indexParams.bottomMargin = DensityUtils.dp2px(mActivity, 16);
        pagerLayout.addView(tvIndex, indexParams);
        // Height 0 with weight 1 gives the pager all the vertical space left after the header and
        // caption.
        root.addView(pagerLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // Null or empty text adds no caption view.
        if (!TextUtils.isEmpty(mContentText)) {
            TextView tvContent = new TextView(mActivity);
            tvContent.setTextColor(Color.WHITE);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = DensityUtils.dp2px(mActivity, 12);
            tvContent.setPadding(padding, padding, padding, padding);
            tvContent.setText(mContentText);
            root.addView(tvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        final int count = mImgList.size();
        // A single image needs no counter, so the counter is hidden instead of showing "1/1".
        tvIndex.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        // Updates the counter as the user swipes; positions are 0-based, so the second of five
        // pages shows "2/5".
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + count);
            }
        });
        // Clamps the start page: position 7 with 5 images gives 4, and -2 gives 0. With an empty
        // list, count - 1 is -1, so min gives -1 and max lifts it back to 0.
        int position = Math.max(0, Math.min(mPosition, count - 1));
        viewPager.setCurrentItem(position);
        // setCurrentItem reports no change when the start page is already current, as with 0, so
        // the counter text is set here as well.
        tvIndex.setText((position + 1) + "/" + count);

        mDialog.setContentView(root);
        mDialog.show();
    }

    private View createHead() {
        RelativeLayout head = new RelativeLayout(mActivity);
        int padding = DensityUtils.dp2px(mActivity, 12);

        TextView tvLeft = new TextView(mActivity);
        tvLeft.setText(mLeftText);
        tvLeft.setTextColor(Color.WHITE);
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvLeft.setGravity(Gravity.CENTER_VERTICAL);
        tvLeft.setPadding(padding, 0, padding, 0);
        // The left text acts as a back button and closes the dialog.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        head.addView(tvLeft, leftParams);

        TextView tvTitle = new TextView(mActivity);
        tvTitle.setText(mTitle);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centres the title on the whole bar, whatever the widths of the left and
        // right views.
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        head.addView(tvTitle, titleParams);

        if (mShowRight && mRightIcon != 0) {
            ImageView ivRight = new ImageView(mActivity);
            ivRight.setImageResource(mRightIcon);
            ivRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ivRight.setPadding(padding, 0, padding, 0);
            RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            head.addView(ivRight, rightParams);
        }
        return head;
    }

    /**
     * Creates one ImageView per page on demand; the ViewPager keeps only nearby pages and calls
     * destroyItem for the others.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads the list size each time it is called, while the counter total is captured once
            // in show.
            return mImgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String url = mImgList.get(position);
            if (TextUtils.isDigitsOnly(url) && !TextUtils.isEmpty(url)) {
                ImageLoader.getInstance().displayImage("drawable://" + url, imageView);
            } else {
                ImageLoader.getInstance().displayImage(url, imageView);
            }
            // Tapping any image closes the dialog.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, so pages scrolled out of range drop
            // their ImageView.
            container.removeView((View) object);
        }
    }
}
