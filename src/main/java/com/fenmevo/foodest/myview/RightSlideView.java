/*
 * Implements a slide-in category menu panel that lists categories in an UnScrollListView one page
 * of pageSize rows at a time. Tapping the v_bg view toggles the panel through show(): sliding in
 * runs on a delayed Handler message, while sliding out starts at once and notifies OnSlideHide. An
 * arrow tap records its direction in isUp and reports the list's visible range to
 * OnScrollClickListener; showIvScroll then reads isUp to jump a page and choose which arrows to
 * show. Row taps become category ids passed to OnRightItemClickListener.
 */
package com.fenmevo.foodest.myview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenmevo.foodest.Adapter.AdapterRightSlide;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResEvaluatingCategory;
import com.fenmevo.foodest.util_module.common.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class RightSlideView extends RelativeLayout implements View.OnClickListener {

	private ImageView ivScrollDown, ivScrollUp, ivScrollDownMiddle, ivScrollUpMiddle;
	private UnScrollListView lvItem;
	private LinearLayout llMiddle, llMenu;
	private ImageView ivBg;
	private View vImg;
	/**
	 * The list the adapter displays; setTypeNameList replaces it with the caller's list and
	 * appends placeholders to that same list.
	 */
	private List<ResEvaluatingCategory> typeNameList = new ArrayList<>();
	/**
	 * Rows per page, 6 by default; the padding and paging arithmetic both use it, so change it
	 * before calling setTypeNameList.
	 */
	private int pageSize = 6;
	private AdapterRightSlide adapter;
	private InitSlideBg initSlideBg;
	private OnRightItemClickListener onRightItemClickListener;
	/**
	 * Turns a row position into that entry's id as a string and forwards it to the registered
	 * OnRightItemClickListener.
	 */
	private AdapterRightSlide.OnTypeClickListener onTypeClickListener =
			new AdapterRightSlide.OnTypeClickListener() {
		@Override
		public void onTypeClickListener(int position) {
			onRightItemClickListener.onRightItemClickListener(
					"" + typeNameList.get(position).getId());
		}
	};

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * A null list keeps the current data and only refreshes the adapter; a list of at most
	 * pageSize entries hides the down arrow, and a longer one is padded to whole pages.
	 */
	public void setTypeNameList(List<ResEvaluatingCategory> typeNameList) {
		if (typeNameList == null) {
			if (adapter != null)
				adapter.notifyDataSetChanged();
		} else {
			this.typeNameList = typeNameList;
			if (this.typeNameList.size() <= pageSize) {
				ivScrollDown.setVisibility(View.GONE);
			} else {
				// pad with placeholder items so the last page is full
				int dValue = (pageSize - typeNameList.size() % pageSize) % pageSize;
				for (int i = 0; i < dValue; i++) {
					ResEvaluatingCategory item = new ResEvaluatingCategory();
					item.setReplace(true);
					this.typeNameList.add(item);
				}
			}
			// The adapter is created and attached only on the first non-null list; each later call
			// only asks it to refresh.
			if (adapter == null) {
				adapter = new AdapterRightSlide(mContext, this.typeNameList);
				adapter.setOnTypeClickListener(onTypeClickListener);
				lvItem.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		}
	}

	private Context mContext;

	public RightSlideView(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	public RightSlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	public RightSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_right_slide, this);
		lvItem = (UnScrollListView) findViewById(R.id.lv_item);
		ivBg = (ImageView) findViewById(R.id.iv_bg);
		ivScrollDown = (ImageView) findViewById(R.id.iv_scroll_down);
		ivScrollUp = (ImageView) findViewById(R.id.iv_scroll_up);
		ivScrollDownMiddle = (ImageView) findViewById(R.id.iv_scroll_down_middle);
		ivScrollUpMiddle = (ImageView) findViewById(R.id.iv_scroll_up_middle);
		llMiddle = (LinearLayout) findViewById(R.id.ll_middle);
		llMenu = (LinearLayout) findViewById(R.id.ll_menu);
		vImg = findViewById(R.id.v_img);
		ivScrollDown.setOnClickListener(this);
		ivScrollUp.setOnClickListener(this);
		ivScrollDownMiddle.setOnClickListener(this);
		ivScrollUpMiddle.setOnClickListener(this);
		findViewById(R.id.v_bg).setOnClickListener(this);
		initSlideAnimation();
		// consume all touches so they don't reach the views underneath
		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}

	/**
	 * One-based number of the page currently shown; showIvScroll moves it by one per arrow tap.
	 */
	private int currentIndex = 1;
	@Override
	public void onClick(View v) {
		// The two down arrows share one case and the two up arrows share another; each arrow
		// stores its direction before the listener call, because showIvScroll reads that
		// direction.
		switch (v.getId()) {
			case R.id.v_bg:
				show();
				break;
			case R.id.iv_scroll_down:
			case R.id.iv_scroll_down_middle:
				isUp = false;
				onScrollClickListener.onScrollClickListener(
						lvItem.getLastVisiblePosition(), lvItem.getFirstVisiblePosition());
				break;
			case R.id.iv_scroll_up:
			case R.id.iv_scroll_up_middle:
				isUp = true;
				onScrollClickListener.onScrollClickListener(
						lvItem.getLastVisiblePosition(), lvItem.getFirstVisiblePosition());
				break;
		}
	}

	/**
	 * Direction of the last arrow tap, written by onClick and read by showIvScroll.
	 */
	private boolean isUp;
	/**
	 * Selecting lastVisiblePos + 1 jumps to the first row of the next page, and firstVisiblePos -
	 * pageSize to the first row of the previous page; the new page number then picks the arrow
	 * state.
	 */
	public void showIvScroll(int lastVisiblePos, int firstVisiblePos) {
        int size = typeNameList.size();
        // Counts whole pages; the padding in setTypeNameList makes any list longer than pageSize
        // divide evenly.
        int indexCount = size / pageSize;
		if (!isUp) {
			lvItem.setSelection(lastVisiblePos + 1);
			currentIndex++;
		} else {
			lvItem.setSelection(firstVisiblePos - pageSize);
			currentIndex--;
		}
		// With pageSize 6 and 18 rows there are 3 pages: page 1 shows only the down arrow, page 2
		// the middle bar and page 3 only the up arrow; lists of two pages or fewer switch between
		// the first and last states only.
		if (size > pageSize * 2) {
			if (currentIndex == 1) {
				scrollChg(0);
			} else if (currentIndex == indexCount) {
				scrollChg(2);
			} else {
				scrollChg(1);
			}
		} else {
			if (currentIndex == 1) {
				scrollChg(0);
			} else {
				scrollChg(2);
			}
		}
	}

	/**
	 * State 0 is the first page (down arrow only), 1 a middle page (the two-way middle bar) and 2
	 * the last page (up arrow only); any other value changes nothing.
	 */
	private void scrollChg(int pos) {
		switch (pos) {
			case 0:
				ivScrollDown.setVisibility(View.VISIBLE);
				ivScrollUp.setVisibility(View.GONE);
				llMiddle.setVisibility(View.GONE);
				break;
			case 1:
				ivScrollDown.setVisibility(View.GONE);
				ivScrollUp.setVisibility(View.GONE);
				llMiddle.setVisibility(View.VISIBLE);
				break;
			case 2:
				ivScrollDown.setVisibility(View.GONE);
				ivScrollUp.setVisibility(View.VISIBLE);
				llMiddle.setVisibility(View.GONE);
				break;
		}
	}

	private int translateX, animDuration = 400;
	private ObjectAnimator startAnimation, startBgAnimation, startVImgAnimation, backAnimation,
			backBgAnimation, backVImgAnimation;
	private void initSlideAnimation() {
		// The panel slides horizontally by 134 dp converted to pixels, and the three slide-in
		// animators and three slide-out animators all share this offset and the 400 ms duration.
		translateX = DensityUtils.dp2px(mContext, 134);
		startAnimation = ObjectAnimator.ofFloat(llMenu, "TranslationX",
				new float[]{translateX, 0}).setDuration(animDuration);
		startBgAnimation = ObjectAnimator.ofFloat(ivBg, "TranslationX",
				new float[]{translateX, 0}).setDuration(animDuration);
		startVImgAnimation = ObjectAnimator.ofFloat(vImg, "TranslationX",
				new float[]{translateX, 0}).setDuration(animDuration);
		backAnimation = ObjectAnimator.ofFloat(llMenu, "TranslationX",
				new float[]{0, translateX}).setDuration(animDuration);
		backBgAnimation = ObjectAnimator.ofFloat(ivBg, "TranslationX",
				new float[]{0, translateX}).setDuration(animDuration);
		backVImgAnimation = ObjectAnimator.ofFloat(vImg, "TranslationX",
				new float[]{0, translateX}).setDuration(animDuration);
		// The panel becomes visible as soon as the menu starts sliding in, so the animation can be
		// seen.
		startAnimation.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				startAnimation.cancel();
			}
		});
		startBgAnimation.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				startBgAnimation.cancel();
			}
		});
		startVImgAnimation.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				startVImgAnimation.cancel();
			}
		});
		backBgAnimation.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				backBgAnimation.cancel();
			}
		});
		// Only the menu's slide-out hides the whole view when it finishes; the background and
		// image animators end at the same time because they have the same duration.
		backAnimation.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				setVisibility(View.GONE);
				backAnimation.cancel();
			}
		});
		backVImgAnimation.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				backVImgAnimation.cancel();
			}
		});
	}

	/**
	 * Acts as a toggle: a hidden panel slides in after a delay, and a visible one slides out and
	 * notifies the OnSlideHide listener at once.
	 */
	public void show() {
		if (getVisibility() != View.VISIBLE) {
			// The slide-in starts 152 ms later, from animHandler; the message code 1 is not
			// inspected.
			animHandler.sendEmptyMessageDelayed(1, 152);
		} else {
			backAnimation.start();
			backBgAnimation.start();
			backVImgAnimation.start();
			onSlideHide.onSlideHide();
		}

	}

	/**
	 * Refreshes the list and starts the three slide-in animators together, then hands ivBg to
	 * InitSlideBg so it can set the background image.
	 */
	private Handler animHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (adapter != null)
				adapter.notifyDataSetChanged();
			startAnimation.start();
			startBgAnimation.start();
			startVImgAnimation.start();
			initSlideBg.setSlideBg(ivBg);
			super.handleMessage(msg);
		}
	};

	public void setInitSlideBg(InitSlideBg initSlideBg) {
		this.initSlideBg = initSlideBg;
	}

	public interface InitSlideBg {
		void setSlideBg(ImageView ivBg);
	}

	public interface OnSlideHide {
		void onSlideHide();
	}

	private OnSlideHide onSlideHide;
	public void setOnSlideHide(OnSlideHide onSlideHide) {
		this.onSlideHide = onSlideHide;
	}

	public interface OnRightItemClickListener {
		void onRightItemClickListener(String id);
	}

	public void setOnRightItemClickListener(OnRightItemClickListener onRightItemClickListener) {
		this.onRightItemClickListener = onRightItemClickListener;
	}

	public interface OnScrollClickListener {
		void onScrollClickListener(int lastVisiblePos, int firstVisiblePos);
	}

	private OnScrollClickListener onScrollClickListener;
	public void setOnScrollClickListener(OnScrollClickListener onScrollClickListener) {
		this.onScrollClickListener = onScrollClickListener;
	}
}
