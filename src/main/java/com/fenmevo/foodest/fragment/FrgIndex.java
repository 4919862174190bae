/*
 * Hosts the home screen: a scrollable TabLayout over a container that holds six child fragments,
 * one per tab position. The children are built only after the container's first layout pass,
 * because several of them take its measured size. Selecting a tab shows the matching child, except
 * position 1, which opens the shop activity and then returns to the tab selected before it.
 * mLastTabIndex and mGoToShoppingMall carry that return between the tab listener and
 * onSupportVisible, while String events on mBus can switch to the cookbook, shop-discover or
 * evaluating tabs.
 */
package com.fenmevo.foodest.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtySearch;
import com.fenmevo.foodest.activity.AtyYouzanShop;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.mvp.cookbook.FrgIndexCookBook;
import com.fenmevo.foodest.myview.LoadingView;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.ReflectUtils;
import com.fenmevo.foodest.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FrgIndex extends Frg_Base
{
	@Bind(R.id.fl_container)
	FrameLayout mFlContainer;
	@Bind(R.id.iv_search)
	ImageView ivSearch;
	@Bind(R.id.lv)
	LoadingView mLoadingView;
	@Bind(R.id.tl_tab)
	TabLayout mTlTab;
	
	/**
	 * Children in tab order, so mFragments.get(position) matches the tab index; index 1 is never
	 * shown through it because that tab opens the shop instead.
	 */
	private List<SupportFragment> mFragments = new ArrayList<>();
	private FrgIndexRecommend mFir;
	private FrgIndexReplace mFrgReplace;
	private FrgShopDis mFsd;
	private FrgIndexCookBook mFic;
	private FrgIndexEvaluating mFie;
	private FrgIndexSpecialList mFis;

	// 探店列表fragment的tag，用于切换到该页面
	public static final String frgShopTag = "FrgShopTag";
	// 菜谱列表fragment的tag，用于切换到该页面
	public static final String frgCookTag = "FrgCookTag";
	// 评测列表fragment tag
	public static final String frgEvaluatingTag = "FrgEvaluatingTag";
	
	/**
	 * Flag passed to every countStat call here and matched against ResString events to log a
	 * successful upload.
	 */
	private String strCountSuccess = "frgIndexCountSuccess";

	@Override
	protected int getContentViewSouceId()
	{
		return R.layout.frg_index_layout;
	}

	@Override
	protected void initView(View v)
	{
		ivSearch.setOnClickListener(this);
		resetFragmentHeight();
	}

	@Override
	protected void initData()
	{
		initTab();
	}
	
	/**
	 * Sets a title on each tab's custom view by position; positions past 5 get an empty title.
	 * Every tab must already have a custom view containing tv_title, or getCustomView() returns
	 * null and this throws.
	 */
	private void initTab()
	{
		mTlTab.setTabMode(TabLayout.MODE_SCROLLABLE);
		for (int i = 0; i < mTlTab.getTabCount(); i ++)
		{
			String title = "";
			switch (i)
			{
			case 0:
				title = getString(R.string.index_recommend);
				break;
			case 1:
				title = getString(R.string.index_shop);
				break;
			case 2:
				title = getString(R.string.index_shopdiscover);
				break;
			case 3:
				title = getString(R.string.index_cookbook);
				break;
			case 4:
				title = getString(R.string.index_evaluating);
				break;
			case 5:
				title = getString(R.string.index_special);
				break;
			default:
				break;
			}
			
			TextView tvTitle = (TextView) mTlTab.getTabAt(i).getCustomView().findViewById(R.id.tv_title);
			tvTitle.setText(title);
		}
		
		ReflectUtils.modifyTabItemWidth(mTlTab);
	}

	// 等容器布局完成后, 按测得的尺寸创建子fragment
	private void resetFragmentHeight()
	{
		ViewTreeObserver vto = mFlContainer.getViewTreeObserver();
		// The listener removes itself after its first call, so initFragment runs once even though
		// global layout fires repeatedly; before layout the measured sizes would still be zero.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				int height = mFlContainer.getMeasuredHeight();
                int width = mFlContainer.getMeasuredWidth();
                int tabHeight = mTlTab.getHeight();
                initFragment(width, height, tabHeight);
                mFlContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
	}
	
	/**
	 * A found FrgIndexRecommend means the children already exist in the child fragment manager, so
	 * the references are re-wired instead of creating and loading duplicates.
	 */
	private void initFragment(int width, int height, int tabHeight)
	{
		FrgIndexRecommend frg = findChildFragment(FrgIndexRecommend.class);
		if (frg == null)
		{
			mFir = new FrgIndexRecommend();
			mFrgReplace = new FrgIndexReplace();
			mFsd = FrgShopDis.getInstance(height, tabHeight);
			mFic = FrgIndexCookBook.Companion.getInstance(width, height, tabHeight);
			mFie = FrgIndexEvaluating.getInstance(height);
			mFis = new FrgIndexSpecialList();
			addFrgToList();
			// Loads all six into fl_container with index 0, the recommend fragment, as the one
			// shown first.
			loadMultipleRootFragment(R.id.fl_container, 0, mFir, mFrgReplace, mFsd, mFic, mFie, mFis);
		}
		else
		{
			mFir = frg;
			mFrgReplace = findChildFragment(FrgIndexReplace.class);
			mFsd = findChildFragment(FrgShopDis.class);
			mFic = findChildFragment(FrgIndexCookBook.class);
			mFie = findChildFragment(FrgIndexEvaluating.class);
			mFis = findChildFragment(FrgIndexSpecialList.class);
			// Cleared first so re-wiring cannot append a second set and shift the indices away
			// from the tab positions.
			mFragments.clear();
			addFrgToList();
		}
	}
	
	private void addFrgToList()
	{

		mFragments.add(mFir);
		mFragments.add(mFrgReplace);
		mFragments.add(mFsd);
		mFragments.add(mFic);
		mFragments.add(mFie);
		mFragments.add(mFis);

	}
	
	@Override
	protected void initListener()
	{
		// tab切换
		mTlTab.setOnTabSelectedListener(mTabSelectedListener);
	}
	
	TabLayout.OnTabSelectedListener mTabSelectedListener = new TabLayout.OnTabSelectedListener()
	{
		@Override
		public void onTabSelected(TabLayout.Tab tab)
		{
			showFragment(tab.getPosition());
		}

		@Override
		public void onTabUnselected(TabLayout.Tab tab)
		{
			// Records the tab being left, which is the tab to return to after the shop: leaving
			// tab 2 for tab 1 stores 2.
			mLastTabIndex = tab.getPosition();
		}

		@Override
		public void onTabReselected(TabLayout.Tab tab)
		{

		}
	};
	
	private void showFragment(int position)
	{
		// Position 1 only starts the shop activity and never shows a child fragment; the flag
		// tells onSupportVisible to restore the previous tab on return.
		if(position == 1){
			// 点击了商城tab
			mGoToShoppingMall = true;
			String isShopClicked = SpUtil.getSpString("registInfo", "is_shop_clicked", "");
			if(TextUtils.isEmpty(isShopClicked)){
				// 第一次点击商城, 记录已点击
				SharedPreferences sharedPreferences = getActivity().getSharedPreferences("registInfo",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor shopClicked = sharedPreferences.edit();
				shopClicked.putString("is_shop_clicked", "clicked");
				// commit() writes synchronously, so the value is stored before the shop activity
				// starts.
				shopClicked.commit();
			}
			Intent intent = new Intent(getActivity(), AtyYouzanShop.class);
			String shopUrl = "https://shop.example/v2/showcase/homepage?alias=example";
			intent.putExtra("shopUrl", shopUrl);
			startActivity(intent);
		} else {
			// The stat is counted before the switch; position 1 never reaches this branch.
			tabItemClick(position);
			showHideFragment(mFragments.get(position));
		}
	}
	
	private boolean mGoToShoppingMall = false;// 是否去了有赞商城
	private int mLastTabIndex = 0;  // 上次的tab的索引
	
	@Override
	public void onSupportVisible()
	{
		super.onSupportVisible();
		LogUtils.e("执行FrgIndex的onSupportVisible");
		String isShopClicked = SpUtil.getSpString("registInfo", "is_shop_clicked", "");
		// Any stored value hides the badge on tab 1; an empty or missing one shows it.
		if(!TextUtils.isEmpty(isShopClicked)){
			// 已经点击过商城,那么去提示角标
			mTlTab.getTabAt(1).getCustomView().findViewById(R.id.iv_fresh).setVisibility(View.INVISIBLE);
		} else {
			mTlTab.getTabAt(1).getCustomView().findViewById(R.id.iv_fresh).setVisibility(View.VISIBLE);
		}
		// Trace: on tab 2, tapping tab 1 stores mLastTabIndex 2 and sets the flag; on return the
		// flag is reset and changeFragment(2) selects tab 2 again.
		if (mGoToShoppingMall)
		{
			mGoToShoppingMall = !mGoToShoppingMall;
			changeFragment(mLastTabIndex);
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Stops a loading animation still running when the fragment resumes.
		if (mLoadingView.getVisibility() == View.VISIBLE)
		{
			cancelLoadingAnim(mLoadingView);
		}
	}

	@Override
	protected void initSubscription()
	{
		Subscription subMsg = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResString>() {
					@Override
					public void call(ResString resString) {
						// Only events carrying this fragment's stat flag are logged; all others
						// are ignored here.
						if(resString.getFlag().equals(strCountSuccess))
						{
							LogUtils.d("## count info: FrgIndex " + "统计数据上传成功");
						}
					}
				});
		addSubscription(subMsg);
		
		// Events arrive on the main thread, so changeFragment can touch the TabLayout directly;
		// strings other than the three tags do nothing.
		Subscription subSwitch =  mBus.toObserverable(String.class).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
					@Override
					public void call(String msg) {
						// String bus events switch tabs by tag. The tab click stat is
						// counted by tabItemClick when the fragment is shown.
						if (msg.equals(frgCookTag))
						{
							changeFragment(3);
						}
						else if (msg.equals(frgShopTag))
						{
							changeFragment(2);
						}
						else if (msg.equals(frgEvaluatingTag))
						{
							changeFragment(4);
						}
					}
				});
		addSubscription(subSwitch);
	}
	
	private void changeFragment(int targetPosition)
	{
		// Selecting an already selected tab only reaches the empty onTabReselected, so the
		// fragment has to be shown directly.
		if (mTlTab.getSelectedTabPosition() == targetPosition)
		{
			showFragment(targetPosition);
		}
		else
		{
			// select() fires onTabSelected, which shows the fragment.
			mTlTab.getTabAt(targetPosition).select();
		}
	}
	
	/**
	 * 统计tab点击, 分类id 1.1~1.5 对应首页各tab
	 * @param position
     */
	private void tabItemClick(int position){
		// Position 1 has no case, since its tab opens the shop rather than showing a counted
		// fragment.
		switch (position){
			case 0:
				BizUser.countStat("1.1", getResources().getString(R.string.index_recommend), "", strCountSuccess);
				break;
			case 2:
				BizUser.countStat("1.2", getResources().getString(R.string.index_shopdiscover), "", strCountSuccess);
				break;
			case 3:
				BizUser.countStat("1.3", getResources().getString(R.string.index_cookbook), "", strCountSuccess);
				break;
			case 4:
				BizUser.countStat("1.4", getResources().getString(R.string.index_evaluating), "", strCountSuccess);
				break;
			case 5:
				BizUser.countStat("1.5", getResources().getString(R.string.index_special), "", strCountSuccess);
				break;
		}
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.iv_search:
			// Search is counted as 1.6, next after the five tab codes, before the search activity
			// starts.
			BizUser.countStat("1.6", getResources().getString(R.string.index_search), "", strCountSuccess);
			// 进入搜索
			Intent intent = new Intent(getActivity(), AtySearch.class);
			startActivity(intent);
			break;
		default:
			break;
		}

	}
}
