/*
 * Shows a list of labels as grid cells, each a text view that holds the label's title. getView
 * recycles cells through a ViewHolder kept in the view's tag. Taps on a cell's text are reported
 * by position to the listener set through setOnTagClickListener.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResLabelBase;

import java.util.List;

/**
 * GridView的adapter
 */
public class AdapterTagGridView extends AdapterBase {

	private List<ResLabelBase> mDatas;
	private LayoutInflater mInflater;

	private Context mContext;

	public List<ResLabelBase> getmDatas() {
		return this.mDatas;
	}

	/**
	 * Only swaps the list reference; nothing here refreshes the grid.
	 */
	public void setmDatas(List<ResLabelBase> mDatas) {
		this.mDatas = mDatas;
	}

	public AdapterTagGridView(Context context, List<ResLabelBase> mDatas) {
		this.mContext = context;
		this.mDatas = mDatas;
		mInflater = LayoutInflater.from(context);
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			// Inflating with the parent but with attachToRoot false gives the cell its layout
			// params from the grid without adding it yet.
			convertView = mInflater.inflate(R.layout.gridview_item, parent,
					false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		if (mDatas!=null&&mDatas.size()>0) {
			// The listener sits on the text view rather than the whole cell, and it is rebuilt on
			// each call so recycled cells report their current position.
			holder.tvGridviewItem.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					onTagClickListener.onTagClickListener(position);

				}
			});
		}
		// The text is set on every call, so a recycled cell always shows the title of its new
		// position.
		holder.tvGridviewItem.setText(mDatas.get(position).getTitle());


		return convertView;
	}


	class ViewHolder {
		@Bind(R.id.tv_gridview_item) TextView tvGridviewItem;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

	public interface OnTagClickListener {
		void onTagClickListener(int position);
	}

	private OnTagClickListener onTagClickListener;

	public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
		this.onTagClickListener = onTagClickListener;
	}

}
