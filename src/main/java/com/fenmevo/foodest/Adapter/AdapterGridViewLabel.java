/*
 * Shows a grid of selectable labels whose selection state lives on the Label objects themselves.
 * Tapping a button flips that label's selected flag, refusing to select while clickAble is off,
 * then passes the label to OnLabelClickListener. The owner reads the result through getmDatas and
 * keeps clickAble in step with the label limit. Each bind redraws the button from the flag.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.listener.OnLabelClickListener;
import com.fenmevo.foodest.model.bean.Label;
import com.fenmevo.foodest.utils.HJToast;

import java.util.List;

public class AdapterGridViewLabel extends AdapterBase {


    private Context mContext;
    private List<Label> mDatas;

    private LayoutInflater mInflater;

    /**
     * Defaults to false, so no label can be selected until setClickAble(true) is called;
     * deselecting works either way.
     */
    private boolean clickAble;

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    public boolean isClickAble() {
        return clickAble;
    }

    public List<Label> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<Label> mDatas) {
        this.mDatas = mDatas;
    }

    public AdapterGridViewLabel(Context mContext, List<Label> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);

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

    /**
     * Shared by all rows and overwritten on every getView call, so it only holds the holder of the
     * row being bound.
     */
    ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_label, parent, false);
            holder = new ViewHolder(convertView);
            // Attached once per new cell; it reads the position from the button's tag, which each
            // bind updates, so a reused cell acts on its current label.
            holder.btnLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) v.getTag();
                    if (mDatas.get(position).isSelected()) {
                        mDatas.get(position).setSelected(false);
                    } else {
//                        如果已选标签不超过5个，则接下来的操作可以执行
                        if (isClickAble()) {
                            mDatas.get(position).setSelected(true);
                        } else {
                            // The toast says at most five labels may be added; the label stays
                            // unselected.
                            HJToast.showShort("最多添加五个标签");
                        }
                    }
                    // Runs after deselecting, selecting or a refused select alike, passing the
                    // label in its current state.
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onLabelClick(mDatas.get(position));
                    }
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.btnLabel.setText(mDatas.get(position).getLabelName());
        holder.btnLabel.setTag(position);
        // Colours follow the flag only on the next getView; the click handler itself does not
        // restyle the button.
        if (mDatas.get(position).isSelected()) {
            holder.btnLabel.setBackgroundColor(mContext.getResources().getColor(R.color.tv_gray));
            holder.btnLabel.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.btnLabel.setBackgroundResource(R.drawable.selector_my_tagview);
            holder.btnLabel.setTextColor(mContext.getResources().getColor(R.color.tv_gray));
        }

        return convertView;
    }

    private OnLabelClickListener onLabelClickListener;

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    class ViewHolder {
        @Bind(R.id.btn_label)
        Button btnLabel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
