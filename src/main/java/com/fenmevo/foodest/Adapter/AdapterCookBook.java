/*
 * Feeds a RecyclerView recipe page made of five fixed header rows followed by recipe items.
 * mDataList mirrors the rows in this order: the banner list, a title marker, the category list, a
 * second title marker, the label list, then the items of either the fresh or the hot list as
 * mIsFresh selects. The view type is picked from the row position alone, so positions 0 to 4 are
 * headers and all later ones are content. A content row's index into the active list is its
 * position minus CONTENT_OFFSET. updateView re-syncs rows after the lists change, and changeTab
 * swaps the item rows between the two modes.
 */
package com.fenmevo.foodest.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResBannerCookBook;
import com.fenmevo.foodest.model.response.ResCookBookHot;
import com.fenmevo.foodest.model.response.ResItemCookBookFresh;
import com.fenmevo.foodest.model.response.ResItemCookBookHot;
import com.fenmevo.foodest.model.response.ResLabelBase;
import com.fenmevo.foodest.mvp.cookbook.CookBookBannerView;
import com.fenmevo.foodest.mvp.cookbook.CookBookContentView;
import com.fenmevo.foodest.mvp.cookbook.CookBookFreshLabelView;
import com.fenmevo.foodest.mvp.cookbook.CookBookHotTypeTitleView;
import com.fenmevo.foodest.mvp.cookbook.CookBookHotTypeView;
import com.fenmevo.foodest.mvp.cookbook.CookBookOrderTypeTitleView;
import com.fenmevo.foodest.mvp.cookbook.FrgIndexCookBook;

import java.util.ArrayList;
import java.util.List;

public class AdapterCookBook extends RecyclerView.Adapter<AdapterCookBook.CookBookViewHolder> {
    /**
     * The type constants double as row positions: getItemViewType compares the position against
     * them, and initDataList puts the two title markers at positions 1 and 3.
     */
    public static final int TYPE_BANNER = 0;
    private final int TYPE_HOT_TYPE_TITLE = 1;
    public static final int TYPE_HOT_TYPE = 2;
    private final int TYPE_ORDER_TYPE_TITLE = 3;
    public static final int TYPE_FRESH_LABEL = 4;
    public static final int TYPE_CONTENT = 5;
    /**
     * Number of header rows ahead of the first content row; it must match the count of entries
     * initDataList adds before the items.
     */
    public static final int CONTENT_OFFSET = 5;
    private List<ResBannerCookBook> mBannerList;
    private List<ResCookBookHot> mCookBookTypeList;
    private List<ResLabelBase> mLabelList;
    private List<ResItemCookBookFresh> mFreshList;
    private List<ResItemCookBookHot> mHotList;
    private boolean mIsFresh;
    private int mWidth;
    /**
     * The RecyclerView only reads its size, while binding reads the original lists. Its entries
     * serve as row counters and as the items removed on a tab switch.
     */
    private List<Object> mDataList;
    private boolean mSwitchResult;
    private FrgIndexCookBook mFrgIndexCookBook;

    public AdapterCookBook(List<ResBannerCookBook> bannerList, List<ResCookBookHot> cookBookTypeList, List<ResItemCookBookFresh> freshList,
                           List<ResLabelBase> labelList, List<ResItemCookBookHot> hotList, boolean isFresh, int width, FrgIndexCookBook frgIndexCookBook) {
        mBannerList = bannerList;
        mCookBookTypeList = cookBookTypeList;
        mLabelList = labelList;
        mFreshList = freshList;
        mHotList = hotList;
        mIsFresh = isFresh;
        mWidth = width;
        mFrgIndexCookBook = frgIndexCookBook;
        mDataList = new ArrayList<>();
        initDataList();
    }

    /**
     * Header entries are the list objects themselves plus the two Integer markers, while items are
     * added one by one. The row count is therefore 5 plus the active list's size, and the active
     * list must be non-null.
     */
    @SuppressWarnings("unchecked")
    private void initDataList() {
        mDataList.clear();
        mDataList.add(mBannerList);
        mDataList.add(TYPE_HOT_TYPE_TITLE);
        mDataList.add(mCookBookTypeList);
        mDataList.add(TYPE_ORDER_TYPE_TITLE);
        mDataList.add(mLabelList);
        if (mIsFresh) {
            mDataList.addAll(mFreshList);
        } else {
            mDataList.addAll(mHotList);
        }
    }

    public boolean getIsFresh() {
        return mIsFresh;
    }

    /**
     * Values -1 and -3 rebuild every entry from the stored lists. Any other value removes the
     * active list's items from mDataList and appends them again. Items added to that list in place
     * since the last sync therefore become rows at the end.
     */
    public void updateView(int actionType) {
        if (actionType == -1 || actionType == -3) {
            initDataList();
            notifyDataSetChanged();
        } else {
            if (mIsFresh) {
                mDataList.removeAll(mFreshList);
                mDataList.addAll(mFreshList);
            } else {
                mDataList.removeAll(mHotList);
                mDataList.addAll(mHotList);
            }
            // A page may add rows, so the whole list is redrawn.
            notifyDataSetChanged();
        }
    }

    /**
     * Returns whether the requested tab had items. On false, the rows and the mode stay as they
     * were, and switchTab has shown a no_data toast.
     */
    @SuppressWarnings("unchecked")
    public boolean changeTab(boolean isFresh) {
        if (isFresh) {
            mSwitchResult = switchTab(mHotList, mFreshList);
        } else {
            mSwitchResult = switchTab(mFreshList, mHotList);
        }
        // The mode follows the rows: a tab with no items keeps the current list and mode.
        if (mSwitchResult) {
            mIsFresh = isFresh;
        }
        // The two lists may differ in length, so the whole list is redrawn.
        notifyDataSetChanged();
        return mSwitchResult;
    }

    /**
     * Removes the source items and any rows already showing the target, then appends the target
     * items after the headers. A null source skips its removal. A null or empty target leaves
     * mDataList untouched, shows the toast and returns false.
     */
    private <S, T> boolean switchTab(List<S> srcDataList, List<T> targetDataList) {
        boolean switched = false;
        if (targetDataList != null && targetDataList.size() > 0) {
            if (srcDataList != null) {
                mDataList.removeAll(srcDataList);
            }
            // The target may already be shown, when its own tab is tapped again.
            mDataList.removeAll(targetDataList);
            mDataList.addAll(targetDataList);
            switched = true;
        } else {
            Toast.makeText(mFrgIndexCookBook.getContext(), mFrgIndexCookBook.getContext().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }
        return switched;
    }

    /**
     * Depends only on the position, never on what mDataList holds: position 3 is the order type
     * title, and position 9 is content.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        if (position == TYPE_BANNER) {
            type = TYPE_BANNER;
        } else if (position == TYPE_HOT_TYPE_TITLE) {
            type = TYPE_HOT_TYPE_TITLE;
        } else if (position == TYPE_HOT_TYPE) {
            type = TYPE_HOT_TYPE;
        } else if (position == TYPE_ORDER_TYPE_TITLE) {
            type = TYPE_ORDER_TYPE_TITLE;
        } else if (position == TYPE_FRESH_LABEL) {
            type = TYPE_FRESH_LABEL;
        } else {
            type = TYPE_CONTENT;
        }
        return type;
    }

    /**
     * getItemViewType yields only these six values, so a view is created in every case. The order
     * type title view is given this adapter, and the fresh label view the stored width.
     */
    @Override
    public CookBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case TYPE_BANNER:
                view = new CookBookBannerView(parent.getContext());
                break;
            case TYPE_HOT_TYPE_TITLE:
                view = new CookBookHotTypeTitleView(parent.getContext());
                break;
            case TYPE_HOT_TYPE:
                view = new CookBookHotTypeView(parent.getContext());
                break;
            case TYPE_ORDER_TYPE_TITLE:
                view = CookBookOrderTypeTitleView.Companion.getInstance(parent.getContext(), this);
                break;
            case TYPE_FRESH_LABEL:
                view = CookBookFreshLabelView.Companion.getInstance(parent.getContext(), mWidth);
                break;
            case TYPE_CONTENT:
                view = CookBookContentView.getInstance(parent.getContext(), mFrgIndexCookBook);
                break;
        }

        return new CookBookViewHolder(view);
    }

    /**
     * Title rows at positions 1 and 3 get no binding here; only the banner, category, label and
     * content rows are updated.
     */
    @Override
    public void onBindViewHolder(CookBookViewHolder holder, final int position) {
        int type = getItemViewType(position);
        CookBookFreshLabelView cookBookFreshLabelView;
        switch (type) {
            case TYPE_BANNER:
                ((CookBookBannerView) holder.itemView).updateView(mBannerList);
                break;
            case TYPE_HOT_TYPE:
                ((CookBookHotTypeView) holder.itemView).updateView(mCookBookTypeList);
                break;
            case TYPE_FRESH_LABEL:
                cookBookFreshLabelView = (CookBookFreshLabelView) holder.itemView;
                // In hot mode the label row stays in the list but is hidden with GONE, so
                // positions and CONTENT_OFFSET do not shift.
                if (mIsFresh) {
                    cookBookFreshLabelView.setVisibility(View.VISIBLE);
                    cookBookFreshLabelView.updateView(mLabelList);
                } else {
                    cookBookFreshLabelView.setVisibility(View.GONE);
                }
                break;
            // Content rows receive both lists and the mode. Position 7, for example, becomes item
            // index 2 of the active list.
            case TYPE_CONTENT:
                ((CookBookContentView) holder.itemView).updateView(mFreshList, mHotList, mIsFresh, position - CONTENT_OFFSET);
                break;
        }
    }

    /**
     * Header entries plus items: twenty fresh items give 5 + 20 = 25 rows.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Bare holder; each row's custom view is reached through itemView and cast by view type in
     * onBindViewHolder.
     */
    public class CookBookViewHolder extends RecyclerView.ViewHolder {
        public CookBookViewHolder(View itemView) {
            super(itemView);
        }
    }
}
