/*
 * Shows recommended items as rows with a title, a background image and type icons. getView
 * inflates item_recommend only when no row is recycled, binds a ViewHolder through ButterKnife,
 * and refills it from datas on every call. The background comes from the local file cache when
 * there is no network. Otherwise it comes from a sized URL, and the loaded bitmap is saved through
 * LocalCacheUtil. Banner clicks reach the listener from setOnItemClickListener by position, so
 * that listener must be set before a banner is tapped.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.fenmevo.foodest.model.response.ResItemVideo;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterItemVideo extends AdapterBase {
	private List<ResItemVideo> datas;
	private LayoutInflater inflater;
	private ImageLoader imageLoader = MyApplication.getImageLoader();
	private OnItemClickListener onItemClickListener;
	/**
	 * Shared by all getView calls and reassigned at the start of each, so it always refers to the
	 * row being filled.
	 */
	ViewHolder holder = null;
	private Context context;
	public AdapterItemVideo(Context context, List<ResItemVideo> datas) {
		this.context = context;
		this.datas = datas;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Swaps the backing list and asks the list view to redraw; getCount reads its size, so it must
	 * not be null.
	 */
	public void setDatas(List<ResItemVideo> datas) {
		this.datas = datas;
		notifyDataSetChanged();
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

		// With no row to reuse, a new one is inflated, given its holder as tag and scaled by
		// AutoUtils once; a recycled row already carries both.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_recommend, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			AutoUtils.auto(convertView);	
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// VIDEO shows iv_item_rec, and every other content type hides it without reserving its
		// space.
		if ("INFORMATION".equals(datas.get(position).getContentType())) {
			holder.iv_item_rec.setVisibility(View.GONE);
			holder.ivType.setVisibility(View.VISIBLE);
		}else if ("VIDEO".equals(datas.get(position).getContentType())) {
			holder.iv_item_rec.setVisibility(View.VISIBLE);
			holder.ivType.setVisibility(View.INVISIBLE);
		}else {
			holder.iv_item_rec.setVisibility(View.GONE);
			holder.ivType.setVisibility(View.VISIBLE);
		}
		
		// Reattached on every call because it captures this call's position; the listener left on
		// a recycled row would report its old index.
		holder.rlBanner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClickListener.onItemClickListener(position);
			}
		});
		
		// Without a network connection, images come from the local cache
		if (CommonUtil.getNetType(MyApplication. context) == -1) {
			// Restaurant images are a comma-separated list of which only the first is shown, so
			// "a.jpg,b.jpg" displays a.jpg.
			if (datas.get(position).getTextType().equals("RESTAURANT")) {
				if (!TextUtils.isEmpty(datas.get(position).getShopImg())) {
					String[] imgArr = datas.get(position).getShopImg().split(",");
					imageLoader.displayImage("file://" +LocalCacheUtil.getLocalImageUrl(imgArr[0]), holder.iv_item_background, options);
				} else {
					// A null URI makes the image loader show the empty-URI image from options or
					// clear the view, so a recycled row drops its old picture.
					imageLoader.displayImage(null, holder.iv_item_background, options);
				}
			}else {
				imageLoader.displayImage("file://" +LocalCacheUtil.getLocalImageUrl(datas.get(position).getCoverImg()), holder.iv_item_background, options);
			}
			
		}else {
			// Both online branches request a 360 by 104 image from CommonUtil.getFitableUrl and
			// save each loaded bitmap under the requested URI through LocalCacheUtil.saveBitmap.
			if (datas.get(position).getTextType().equals("RESTAURANT")) {
				if (!TextUtils.isEmpty(datas.get(position).getShopImg())) {
					String[] imgArr = datas.get(position).getShopImg().split(",");
					imageLoader.displayImage(CommonUtil.getFitableUrl(context, imgArr[0], 360, 104),holder.iv_item_background,options,new MyImageLoadingListener() {
						@Override
						public void onLoadingComplete(String imageUri,View view, Bitmap loadedImage) {
							LocalCacheUtil.saveBitmap(imageUri, loadedImage);
						}
					});
				} else {
					imageLoader.displayImage(null, holder.iv_item_background, options);
				}
			}else {
				imageLoader.displayImage(CommonUtil.getFitableUrl(context, datas.get(position).getCoverImg(), 360, 104), holder.iv_item_background, options,new MyImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri,View view, Bitmap loadedImage) {
						LocalCacheUtil.saveBitmap(imageUri, loadedImage);
					}
				});
			}
		}
		
		// Runs after the content-type branch above, so ivType ends up invisible on every row.
		holder.ivType.setVisibility(View.INVISIBLE);
		holder.rlBanner.setBackgroundResource(R.mipmap.item_bg);
		holder.tv_item_rec.setText(datas.get(position).getTitle());
		return convertView;
	}
	
	class ViewHolder {
		@Bind(R.id.tv_item_rec)
		TextView tv_item_rec;
		@Bind(R.id.iv_item_rec)
		ImageView iv_item_rec;
		@Bind(R.id.iv_item_background)
		ImageView iv_item_background;
		@Bind(R.id.rl_rec_title)
		RelativeLayout rlRecTitle;
		@Bind(R.id.rl_banner)
		RelativeLayout rlBanner;
		@Bind(R.id.iv_type)
		ImageView ivType;
		
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
	
	public interface OnItemClickListener{
		void onItemClickListener(int position);
	}
}
