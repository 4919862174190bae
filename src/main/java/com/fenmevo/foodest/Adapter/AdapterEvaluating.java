/*
 * Shows ResEvaluatingContent items as EvaluatingListItemView cards in a RecyclerView. Each card is
 * sized on bind, neighbours overlap through negative margins, and every card except the first is
 * shrunk vertically. Cards are built in code rather than inflated. updateView receives the item,
 * its position and this adapter. Taps are forwarded by position to the listener given to
 * setOnEvaluatingItemClickListener.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.model.response.ResEvaluatingContent;
import com.fenmevo.foodest.myview.EvaluatingListItemView;
import com.fenmevo.foodest.util_module.common.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterEvaluating extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnEvaluatingItemClickListener onEvaluatingItemClickListener;
    /**
     * The constructor replaces this initial empty list with the caller's list.
     */
    private List<ResEvaluatingContent> mDatas = new ArrayList<>();

    public AdapterEvaluating(List<ResEvaluatingContent> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type i is ignored, so every holder wraps a new EvaluatingListItemView.
        return new MyViewHolder(new EvaluatingListItemView(viewGroup.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        Context context = viewHolder.itemView.getContext();
        int width = 0, height = 0;

        // Two exact screen heights get fixed pixel sizes. Any other height uses 352x487 dp
        // converted to pixels, for example about 1056x1461 px at density 3.
        if (Aty_Base.mScreenHeight == 2792) {
            width = 1388;
            height = 2142;
        } else if (Aty_Base.mScreenHeight == 2960) {
            width = 1388;
            height = 2270;
        } else {
            width = DensityUtils.dp2px(context, 352);
            height = DensityUtils.dp2px(context, 487);
        }

        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(width, height);
        if (lp != null) {
            // The first card gets 2 dp on the left and -24 dp on the right, the last -24 dp left
            // and 2 dp right, and middle cards -24 dp on both sides, so two middle neighbours
            // overlap by 48 dp. With a single item, the first-card branch applies.
            if (position == 0) {
                lp.leftMargin = DensityUtils.dp2px(context, 2);
                lp.rightMargin = DensityUtils.dp2px(context, -24);
            } else if (getItemCount() - 1 == position) {
                lp.leftMargin = DensityUtils.dp2px(context, -24);
                lp.rightMargin = DensityUtils.dp2px(context, 2);
            } else {
                lp.rightMargin = DensityUtils.dp2px(context, -24);
                lp.leftMargin = DensityUtils.dp2px(context, -24);
            }
            // A new LayoutParams is built on every bind, so margins from a holder's previous
            // position never carry over.
            lp.topMargin = DensityUtils.dp2px(context, 15);
            viewHolder.itemView.setLayoutParams(lp);
        }
        // Set in both branches because holders are reused, so a reused card at position 0 returns
        // to full height.
        if (position != 0) {
            viewHolder.itemView.setScaleY(0.8f);
        } else {
            viewHolder.itemView.setScaleY(1.0f);
        }

        ((EvaluatingListItemView) viewHolder.itemView).updateView(mDatas.get(position), position, this);

        // The click reports the position captured at this bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvaluatingItemClickListener.onEvaluatingItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnEvaluatingItemClickListener(OnEvaluatingItemClickListener onEvaluatingItemClickListener) {
        this.onEvaluatingItemClickListener = onEvaluatingItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnEvaluatingItemClickListener {
        void onEvaluatingItemClickListener(int position);
    }
}
