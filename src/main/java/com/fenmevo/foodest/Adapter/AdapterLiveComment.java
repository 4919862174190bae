/*
 * Shows live chat messages as one text line per row, styled by each message's content type.
 * getView reuses recycled rows through a ViewHolder tag and then writes the message into
 * tvContent. Two colour spans are built once in the constructor from resource colours and reused
 * for every type 3 message.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.bean.LiveImModel;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterLiveComment extends AdapterBase {
	private Context context;
	private List<LiveImModel> datas;
	private LayoutInflater inflater;
	private ForegroundColorSpan spanName;
	private ForegroundColorSpan spanContent;


	public AdapterLiveComment(Context context, List<LiveImModel> datas) {
		this.context = context;
		this.datas = datas;
		this.inflater = LayoutInflater.from(context);
		spanName = new ForegroundColorSpan(context.getResources().getColor(R.color.live_comment_name));
		spanContent = new ForegroundColorSpan(context.getResources().getColor(R.color.cb_yellow));
	}

	/**
	 * Replaces the list without calling notifyDataSetChanged, so the caller must trigger the
	 * redraw.
	 */
	public void setDatas(List<LiveImModel> datas) {
		this.datas = datas;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		LiveImModel item = datas.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_live_comment, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			AutoUtils.auto(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null item leaves the row's text as it was.
		if (item != null) {
			switch (item.getContentType()) {
			case 1:
				holder.tvContent.setText(item.getContent());
				holder.tvContent.setTextColor(Color.WHITE);
				break;
			case 2:
				holder.tvContent.setTextColor(Color.WHITE);
				holder.tvContent.setText("我 ："+item.getContent());
				break;
			case 3:
				// Sender name and message in separate colours
				SpannableString sName=new SpannableString(item.getName()+" ："); 
				sName.setSpan(spanName, 0, sName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
				SpannableString sContent=new SpannableString(item.getContent());
				sContent.setSpan(spanContent, 0, sContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
				// The name goes in with setText and the content is appended, so each part keeps
				// its own span. For name "Sam" and content "hi" the row reads "Sam ：hi" in two
				// colours.
				holder.tvContent.setText(sName);
				holder.tvContent.append(sContent);
				break;
			default:
				break;
			}
		}

		return convertView;
	}

	/**
	 * Holds the bound text view and is stored as the row's tag so recycled rows skip the lookup.
	 */
	class ViewHolder {
		@Bind(R.id.tv_content)
		TextView tvContent;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
