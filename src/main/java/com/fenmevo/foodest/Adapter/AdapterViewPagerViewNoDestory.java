/*
 * Pages through a fixed list of prebuilt views that all belong to one content item.
 * instantiateItem adds the page view to the container and makes a tap on any page open a detail
 * screen. That screen is chosen from the item's content type and text type. destroyItem only
 * removes the view, so the same view objects are reused when a page comes back. goDstPage maps the
 * two types to one of six detail activities and passes the content id.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevo.foodest.activity.AtyArticleDetail;
import com.fenmevo.foodest.activity.AtyCookBookImgDetail;
import com.fenmevo.foodest.activity.AtyCookBookVideoDetail;
import com.fenmevo.foodest.activity.AtyShopDisImgDetail;
import com.fenmevo.foodest.activity.AtyShopDisVideoDetail;
import com.fenmevo.foodest.activity.AtyVideoDetail;
import com.fenmevo.foodest.model.response.ResItemBase;

import java.util.ArrayList;
import java.util.List;

public class AdapterViewPagerViewNoDestory extends PagerAdapter {
	/**
	 * The caller's list replaces this initial empty list in the constructor.
	 */
	private List<? extends View> datas = new ArrayList<>();
	private ResItemBase mItem;

	public AdapterViewPagerViewNoDestory(List<? extends View> list, ResItemBase item) {
		this.datas = list;

		this.mItem = item;

	}

	@Override public int getCount() {
		return datas.size();
	}

	/**
	 * Pages are the views themselves, so the key returned by instantiateItem is compared by
	 * identity.
	 */
	@Override public boolean isViewFromObject(View view, Object o) {
		return view == o;
	}

	// 销毁position位置的界面
	@Override public void destroyItem(ViewGroup container, int position, Object object) {
		// The view stays in datas so it can be added again later. It must have no parent when that
		// happens, since addView rejects a child that is still attached.
		container.removeView(datas.get(position));
	}

	// 初始化position位置的界面
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		final View view = datas.get(position);
		view.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				String contentType = mItem.getContentType();
				String textType = mItem.getTextType();
				goDstPage(view.getContext(), contentType, textType, mItem.getContentId());
			}
		});
		// Returning false leaves the long press unconsumed.
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override public boolean onLongClick(View v) {

				return false;
			}
		});
		container.addView(view);
		return view;
	}

	private void goDstPage(Context context, String contentType, String textType,
		String contentId) {
		// TextUtils.equals accepts a null contentType, which matches neither branch, so nothing
		// opens. textType is compared with equals and must not be null once a branch is taken.
		if (TextUtils.equals(contentType, "INFORMATION")) {
			if (textType.equals("GRAPHIC")) {
				Intent intent = new Intent(context, AtyArticleDetail.class);
				intent.putExtra("contentId", contentId);
				context.startActivity(intent);
			} else if (textType.equals("RECIPE")) {
				Intent intent = new Intent(context, AtyCookBookImgDetail.class);
				intent.putExtra("contentId", contentId);
				context.startActivity(intent);
			} else if (textType.equals("RESTAURANT")) {
				Intent intent = new Intent(context, AtyShopDisImgDetail.class);
				intent.putExtra("contentId", contentId);
				context.startActivity(intent);
			} else {
				Intent intent = new Intent(context, AtyArticleDetail.class);
				intent.putExtra("contentId", contentId);
				context.startActivity(intent);
			}
		} else if (TextUtils.equals(contentType, "VIDEO")) {
			if (textType.equals("GRAPHIC")) {
				Intent intent = new Intent(context, AtyVideoDetail.class);
				intent.putExtra("contentId", contentId);
				context.startActivity(intent);
			} else if (textType.equals("RECIPE")) {
				Intent intent = new Intent(context, AtyCookBookVideoDetail.class);
				intent.putExtra("contentId", contentId);
				context.startActivity(intent);
			} else if (textType.equals("RESTAURANT")) {
				Intent intent = new Intent(context, AtyShopDisVideoDetail.class);
				intent.putExtra("contentId", contentId);
				context.startActivity(intent);
			} else {
				Intent intent = new Intent(context, AtyVideoDetail.class);
				intent.putExtra("contentId", contentId);
				context.startActivity(intent);
			}
		}
	}
}
