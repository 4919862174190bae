/*
 * Pages through views the caller built. instantiateItem adds the view at a position to the
 * container and sets its click and long-click handlers, destroyItem removes it, and the view
 * itself serves as the page key. Long presses reach the single listener field only when that
 * object also implements OnBannerLongClickListener.
 */
package com.fenmevo.foodest.Adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over prebuilt image views. A tap on a page reports its position; a long press reports it
 * too when the click listener also listens for long presses.
 */
public class AdapterViewPagerView extends PagerAdapter {
    private List<? extends View> datas;
    private OnBannerClickListener onBannerClickListener;

    public AdapterViewPagerView(List<? extends View> list) {
        this.datas = list;
    }

    public interface OnBannerClickListener {
        void onBannerClickListener(int position);
    }

    public interface OnBannerLongClickListener {
        void onBannerLongClickListener(int position);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.onBannerClickListener = listener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = datas.get(position);
        // Handlers are set each time a page is built and read the listener field only when fired,
        // so a listener set later still receives taps.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerClickListener != null) {
                    onBannerClickListener.onBannerClickListener(position);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onBannerClickListener instanceof OnBannerLongClickListener) {
                    ((OnBannerLongClickListener) onBannerClickListener).onBannerLongClickListener(position);
                }
                // Returning true consumes the long press even when no long-press listener exists,
                // so no click follows it.
                return true;
            }
        });
        container.addView(view);
        return view;
    }
}
