/*
 * Shows the about screen: a header with a title and a back control above one image sized to the
 * screen. The layout id comes from getContentViewSourceId. initView sizes and centres the image
 * with scaled margins, and initData fills the header. The activity itself handles clicks on the
 * back control.
 */
package com.fenmevo.foodest.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.utils.CommonUtil;

/**
 * 关于我们视图类
 */
public class AtyAboutUs extends AtyAnimBase {

    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.iv_about_us)
    ImageView ivAboutUs;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_aboutus;
    }

    @Override
    protected void initView() {
        int mWidth = CommonUtil.getScreenWidth(this);
        // Subtracts 60 scaled units from the screen width and keeps a 2:1 shape, e.g. a 1080 px
        // screen with a factor of 1.0 gives 1020 by 510.
        mWidth = mWidth - (int) (60 * CommonUtil.getAdapterRatio(this)[0]);
        int mHeight = mWidth / 2;

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mWidth, mHeight);
        // The two 30-unit margins add up to the 60 units removed above, so the image and its
        // margins together span the screen width.
        lp.leftMargin = (int) (30 * CommonUtil.getAdapterRatio(this)[0]);
        lp.rightMargin = (int) (30 * CommonUtil.getAdapterRatio(this)[0]);
        ivAboutUs.setLayoutParams(lp);

    }

    @Override
    protected void initData() {
        tvHeadTitle.setText(getResources().getString(R.string.product_intro_title));
        tvHeadTitle.setTextColor(getResources().getColor(R.color.black_gray));
        tvHeadRight.setVisibility(View.GONE);
        // Passing this routes the back control's clicks to onClick below.
        llLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                atyFinish();
                break;
            default:
                break;
        }
    }

    /**
     * 监听导航栏的back键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The activity finishes here, and the event is still passed on to the superclass
                // handler; other keys go there unchanged.
                finish();
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化订阅者
     */
    @Override
    protected void initSubscription() {
    }

}
