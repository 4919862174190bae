/*
 * Shows a shopping menu screen with a header and rows for cart, orders, destination address,
 * transport info and coupons. A single click listener serves the back arrow and all five rows. The
 * cart, order and coupon rows each start the shop web activity with a page address under the
 * "shopUrl" extra, and the back arrow calls atyFinish. initData and initSubscription are empty, so
 * the screen loads no data and listens to no bus events.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.R;

public class AtyOrderMng extends AtySwipeBack {
    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.head_line)
    View headLine;
    @Bind(R.id.ll_shop_car)
    LinearLayout llShopCar;
    @Bind(R.id.ll_order_mng)
    LinearLayout llOrderMng;
    @Bind(R.id.ll_dst_address)
    LinearLayout llDstAddress;
    @Bind(R.id.ll_transport_info)
    LinearLayout llTransportInfo;
    @Bind(R.id.ll_coupon)
    LinearLayout llCoupon;

    /**
     * The returned layout must contain every id bound by this class's view binder.
     */
    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_order_mng;
    }

    @Override
    protected void initView() {
        tvHeadRight.setVisibility(View.GONE);
        // The header divider is shown here, and the unused right-hand header text is hidden.
        headLine.setVisibility(View.VISIBLE);
        tvHeadTitle.setText(getResources().getString(R.string.account_shop));
        llLeft.setOnClickListener(myOnClickListener);
        llShopCar.setOnClickListener(myOnClickListener);
        llOrderMng.setOnClickListener(myOnClickListener);
        llDstAddress.setOnClickListener(myOnClickListener);
        llTransportInfo.setOnClickListener(myOnClickListener);
        llCoupon.setOnClickListener(myOnClickListener);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSubscription() {

    }

    /**
     * The back key finishes the activity directly, and the event is still passed on to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This is a field initializer, so the listener exists as soon as the activity object is
     * constructed, before initView assigns it to the rows. Clicks are dispatched by view id.
     */
    private View.OnClickListener myOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_shop_car:
                    // Each of the three shop cases builds an explicit intent to the same activity
                    // and differs only in the "shopUrl" value it passes.
                    Intent shopCar = new Intent(AtyOrderMng.this, AtyYouzanShop.class);
                    shopCar.putExtra("shopUrl", "https://h5.youzan.com/v2/trade/cart");
                    startActivity(shopCar);
                    break;
                case R.id.ll_order_mng:
                    Intent orderMng = new Intent(AtyOrderMng.this, AtyYouzanShop.class);
                    orderMng.putExtra("shopUrl", "https://h5.youzan.com/v2/orders/all");
                    startActivity(orderMng);
                    break;
                case R.id.ll_coupon:
                    Intent coupon = new Intent(AtyOrderMng.this, AtyYouzanShop.class);
                    coupon.putExtra("shopUrl", "https://h5.youzan.com/v2/coupons");
                    startActivity(coupon);
                    break;
                case R.id.ll_left:
                    atyFinish();
                    break;
            }
        }
    };
}
