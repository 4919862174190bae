/*
 * Shows ResEvaluatingCategory items as single-text rows that slide in from the right. getView
 * binds the title, hides rows flagged for replacement, routes taps to the OnTypeClickListener by
 * position, and posts a message holding the position and the row to animHandler. The handler then
 * starts a translate animation whose length depends on the position, so rows appear staggered. The
 * list is held by reference and replaced through setDatas.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResEvaluatingCategory;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterRightSlide extends AdapterBase {

    private LayoutInflater inflater;
    private List<ResEvaluatingCategory> datas;

    public AdapterRightSlide(Context context, List<ResEvaluatingCategory> datas) {

        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<ResEvaluatingCategory> datas) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The item is read before any check, so the position must be a valid index into datas.
        ResEvaluatingCategory item = datas.get(position);
        ViewHolder holder = null;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_evluating_classify, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        if (item != null) {

            // An empty title clears the recycled row's text and makes it visible again.
            if (!TextUtils.isEmpty(item.getTitle())) {

                if (holder.tvItem.getVisibility() != View.VISIBLE) {

                    holder.tvItem.setVisibility(View.VISIBLE);
                }
                holder.tvItem.setText(item.getTitle());

            } else {

                holder.tvItem.setVisibility(View.VISIBLE);
                holder.tvItem.setText(item.getTitle());
            }
            // The replace flag overrides the title branch: the row keeps its space but turns
            // INVISIBLE. Rows without the flag were made VISIBLE just above, which undoes this on
            // a recycled view.
            if (item.isReplace()) {//是否需要替换

                holder.tvItem.setVisibility(View.INVISIBLE);

            }

        }

        // Set outside the null check, so even a null item's row is clickable, and the listener has
        // to be set before a tap.
        holder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onTypeClickListener.onTypeClickListener(position);
            }
        });

        // The animation is posted rather than started here, so it runs after getView has handed
        // the row back. what carries the position and obj carries the row.
        Message msg = new Message();
        msg.what = position;
        msg.obj = convertView;
        animHandler.sendMessage(msg);
        return convertView;
    }

    private static void rightToLeftAnimation(View view, long duration) {
        // 左右移动
        view.measure(0, 0);
        // Slides from one full width to the right back to the view's own place along x, with no
        // change in y.
        TranslateAnimation transAnimaLeft = new TranslateAnimation(view
                .getMeasuredWidth(), 0, 0, 0);
        transAnimaLeft.setDuration(duration);
        if (null != view) {
            transAnimaLeft.setStartOffset(0);
            view.startAnimation(transAnimaLeft);
        }
    }


    private static void startItemAnimations(int pos, View view) {

        // The duration cycles every six positions: position 0 takes 400 ms, 5 takes 1150 ms, and 6
        // is back to 400 ms.
        rightToLeftAnimation(view, (pos % 6) * 150 + 400);
    }

    /**
     * Created with the looper of the thread that builds the adapter; each message animates one
     * row.
     */
    private Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startItemAnimations(msg.what, (View) msg.obj);
        }
    };

    class ViewHolder {

        @Bind(R.id.tv_item)
        TextView tvItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Callback for taps on a row's text; it receives the adapter position.
     */
    public interface OnTypeClickListener {
        void onTypeClickListener(int position);
    }

    /**
     * Null until setOnTypeClickListener is called.
     */
    private OnTypeClickListener onTypeClickListener;

    public void setOnTypeClickListener(OnTypeClickListener onTypeClickListener) {
        this.onTypeClickListener = onTypeClickListener;
    }
}
