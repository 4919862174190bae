/*
 * Lists the logged-in user's live shows inside a parent that handles scrolling and refresh through
 * onFragmentMeasureListener. Requests go through BizShow.getShowList with type "LIVE" and the user
 * id; results arrive as MyList events whose clazz is ResCommunityMyLive and are appended to
 * liveList, which the adapter shares. After each change, initMlvHeight sizes the list to the sum
 * of its rows and reports that height to the parent. Tapping a cover opens an image or video
 * detail screen for a result, and onActivityResult writes the returned likes, collections,
 * comments and views back into that item before redrawing its row.
 */
package com.fenmevo.foodest.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterMyLive;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyCommunityImageDetail;
import com.fenmevo.foodest.activity.AtyCommunityVideoDetail;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizShow;
import com.fenmevo.foodest.listener.OnFragmentMeasureListener;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResCommunityBase;
import com.fenmevo.foodest.model.response.ResCommunityMyLive;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FrgMyLive extends Frg_Base implements AdapterMyLive.OnCoverClickListener {

	@Bind(R.id.ll_no_data)
	LinearLayout llNoData;
	@Bind(R.id.mlv_live)
	MyListView mlvLive;
	@Bind(R.id.ll_coming_soon)
	LinearLayout llComingSoon;

	private AdapterMyLive liveAdapter;
	private List<ResCommunityMyLive> liveList = new ArrayList<>();
	/**
	 * Only one request is kept: each new one cancels the previous call first.
	 */
	private Call liveCall;
	private int liveLength = 0;
	private String userId;
	/**
	 * Release date of the last loaded item as a string, used as the paging cursor by loadMore;
	 * null until a non-empty page arrives.
	 */
	private String mTimeStampLive;
	/**
	 * initMlvHeight calls this without a null check, so it must be set before any result arrives.
	 */
	private OnFragmentMeasureListener onFragmentMeasureListener;

	/**
	 * State of the clicked item when its detail screen opened, compared with the returned values
	 * to tell what changed.
	 */
	private boolean oriCollected, oriPraised;
	private int oriCommentNum;
	private final int itemRefresh = 1004;

	/**
	 * Keeps the "coming soon" toast from showing on the first empty result.
	 */
	boolean isFirstLoad = true;

	@Override
	protected int getContentViewSouceId() {
		return R.layout.frg_account_live;
	}

	@Override
	protected void initView(View view) {
		// The coming-soon panel is visible and the list is hidden from the start.
		llComingSoon.setVisibility(View.VISIBLE);
		mlvLive.setVisibility(View.GONE);
	}

	@Override
	protected void initData() {
		// No request is sent when no user is logged in.
		if(MyApplication.getUserInfo() !=null){
			userId = MyApplication.getUserInfo().getId();
			if(liveCall != null){
				liveCall.cancel();
			}
			liveCall = BizShow.getShowList("TIME", "", "", "LIVE", userId, "",
					"", ResCommunityMyLive.class);
		}
	}

	@Override
	protected void initSubscription() {
		Subscription subShow = mBus.toObserverable(MyList.class)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<MyList>() {
					@Override
					public void call(MyList myList) {

						// Filters out MyList events meant for other lists on the same bus.
						if (myList.getClazz() != null
								&& myList.getClazz().equals(
								ResCommunityMyLive.class)) {

							liveLength = liveLength + myList.getList().size();
							if (liveLength == 0) {
								llNoData.setVisibility(View.VISIBLE);
							}
							setMyLiveData(myList.getList());
							initMlvHeight();
						}
					}
				});
		addSubscription(subShow);
	}

	private void setMyLiveData(List<ResCommunityMyLive> myLiveData) {

		// On an empty page the parent's refresh is ended; the toast shows from the second empty
		// result onward, because isFirstLoad turns false after the first.
		if (myLiveData == null || myLiveData.size() == 0) {
			if (onFragmentMeasureListener != null) {
				onFragmentMeasureListener.onRefreshComplete();
				if(!isFirstLoad){
					HJToast.showShort("直播模块正在研发，敬请期待");
				}

				isFirstLoad = false;
			}
			if (liveAdapter != null) {
				liveAdapter.notifyDataSetChanged();
			}
			initMlvHeight();
			return;
		}
		if (llNoData.getVisibility() == View.VISIBLE) {
			llNoData.setVisibility(View.GONE);
		}

		if (onFragmentMeasureListener != null) {
			onFragmentMeasureListener.onRefreshComplete();
		}
		liveList.addAll(myLiveData);

		// Example: a release date of 1500 becomes the cursor "1500".
		mTimeStampLive = liveList.get(liveList.size() - 1).getReleaseDate()
				+ "";
		if (liveAdapter == null) {
			liveAdapter = new AdapterMyLive(getActivity(), liveList);
			liveAdapter.setOnCoverClickListener(this);
			mlvLive.setAdapter(liveAdapter);
		} else {
			liveAdapter.notifyDataSetChanged();
		}
		initMlvHeight();
	}

	/**
	 * Measures each row with unspecified size, sums the heights, fixes the list to that height and
	 * reports it to the parent; for example, three rows of 200 px give 600. An empty list instead
	 * shows llNoData and reports its height.
	 */
	public void initMlvHeight() {
		int totalHeight = 0;
		if (liveList != null && liveList.size() > 0) {
			for (int i = 0; i < liveList.size(); i++) {
				// A null convertView makes the adapter build a fresh row for each measurement,
				// leaving the displayed rows untouched.
				View listItem = liveAdapter.getView(i, null, mlvLive);
				// 计算子项View 的宽高
				listItem.measure(0, 0);
				// 统计所有子项的总高度
				totalHeight += listItem.getMeasuredHeight();
			}
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, totalHeight);
			mlvLive.setLayoutParams(layoutParams);
			onFragmentMeasureListener
					.measure(0, totalHeight);
		} else {
			llNoData.setVisibility(View.VISIBLE);
			llNoData.measure(0, 0);
			onFragmentMeasureListener.measure(0,
					llNoData.getMeasuredHeight());
		}
	}

	public void refreshData() {
		if(MyApplication.getUserInfo() !=null) {
			// Clearing before the request makes the next page replace the list rather than extend
			// it.
			liveList.clear();
			if (liveAdapter != null) {
				liveAdapter.notifyDataSetChanged();
			}
			userId = MyApplication.getUserInfo().getId();
			if(liveCall != null){
				liveCall.cancel();
			}
			liveCall = BizShow.getShowList("TIME", "", "", "LIVE", userId, "",
					"", ResCommunityMyLive.class);
		}
	}

	public void loadMore() {
		if(MyApplication.getUserInfo() !=null) {
			userId = MyApplication.getUserInfo().getId();
			if(liveCall != null){
				liveCall.cancel();
			}
			// Passes mTimeStampLive so the server returns items after the last loaded one.
			liveCall = BizShow.getShowList("TIME", mTimeStampLive, "", "LIVE",
					userId, "", "", ResCommunityMyLive.class);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results from the detail screens opened with itemRefresh and RESULT_OK are applied;
		// data is expected to carry the extras.
		if (requestCode == itemRefresh && resultCode == Activity.RESULT_OK) {

			Bundle b = data.getExtras(); // data为B中回传的Intent
			LogUtils.e("## b :" + b.toString());
			int position = b.getInt("position");
			boolean isCollected = b.getBoolean("isCollected");
			boolean isPraised = b.getBoolean("isPraised");
			int commentNum = b.getInt("commentNum");
			long videoPlayTimes = b.getLong("videoPlayTimes");

			ResCommunityMyLive live = liveList.get(position);
			// Totals change only when the state differs from the value saved at click time; for
			// example, 7 collections with collected going from false to true becomes 8.
			if (oriCollected != isCollected) {
				if (isCollected) {
					live.setCollected(true);
				} else {
					live.setCollected(false);
				}
				live.setCollectionTotal(liveList.get(position).getCollectionTotal() + (isCollected ? 1 : -1));
			}

			if (oriPraised != isPraised) {
				if (isPraised) {
					live.setLiked(true);
				} else {
					live.setLiked(false);
				}
				live.setLikeTotal(liveList.get(position).getLikeTotal() + (isPraised ? 1 : -1));
			}
			// The comment total is updated only when it rose.
			if (commentNum > oriCommentNum) {
				live.setCommentTotal(commentNum);
			}

			live.setVideoViewsTotal(videoPlayTimes);

			updateItem(position);
		}
	}

	/**
	 * Redraws one row in place if it is on screen; off-screen rows show the new values when they
	 * are next bound.
	 */
	private void updateItem(int position) {

		int visibleFirstPosi = mlvLive.getFirstVisiblePosition();
		int visibleLastPosi = mlvLive.getLastVisiblePosition();
		if (position >= visibleFirstPosi && position <= visibleLastPosi) {
			// 得到要更新的item的view
			View view = mlvLive.getChildAt(position - visibleFirstPosi);
			// 调用adapter更新界面
			liveAdapter.getView(position, view, mlvLive);
		}
	}

	@Override
	public void onCoverClickListener(int showType, ResCommunityBase bean,
                                     int position) {
		Bundle b = new Bundle();
		b.putString("id", bean.getId());
		b.putString("actionSource", bean.getActionSource());
		b.putInt("position", position);
		b.putBoolean("liked", bean.isLiked());
		b.putBoolean("collected", bean.isCollected());

		oriCollected = bean.isCollected();
		oriPraised = bean.isLiked();
		oriCommentNum = bean.getCommentTotal();

		// showType 1 opens the image detail and 2 the video detail; other types do nothing.
		if (bean.getShowType() == 1) {
			Intent intent = new Intent(getActivity(),
					AtyCommunityImageDetail.class);
			intent.putExtras(b);
			startActivityForResult(intent, itemRefresh);
		} else if (bean.getShowType() == 2) {

			Intent intent = new Intent(getActivity(),
					AtyCommunityVideoDetail.class);
			intent.putExtras(b);
			startActivityForResult(intent, itemRefresh);
		}

	}

	public void setOnFragmentMeasureListener(
			OnFragmentMeasureListener onFragmentMeasureListener) {
		this.onFragmentMeasureListener = onFragmentMeasureListener;
	}

}
