/*
 * Shows the signed-in user's account page: profile, follower and show counts, points, sign-in
 * state, an unread-message dot, and entries to settings, messages, social lists, the shop and
 * other pages. Data arrives in two steps. onResume schedules getDataHandler, which fires BizUser
 * requests. The subscriptions made in initSubscription take ResString, ResEffective and
 * ResOtherUserInfoFragment objects from mBus and write them into the bound views on the main
 * thread. The flag strings handed to the BizUser calls are the same strings the ResString
 * subscriber compares against. One shared click listener dispatches every tappable view by id, and
 * onDestroy drops pending handler messages.
 */
package com.fenmevo.foodest.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyAccountManagement;
import com.fenmevo.foodest.activity.AtyAccountScore;
import com.fenmevo.foodest.activity.AtyAccountShow;
import com.fenmevo.foodest.activity.AtyAccountSign;
import com.fenmevo.foodest.activity.AtyFans;
import com.fenmevo.foodest.activity.AtyFocus;
import com.fenmevo.foodest.activity.AtyMessage;
import com.fenmevo.foodest.activity.AtyMyCollect;
import com.fenmevo.foodest.activity.AtyMyPraise;
import com.fenmevo.foodest.activity.AtySysSetting;
import com.fenmevo.foodest.activity.AtyYouzanShop;
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.ResEffective;
import com.fenmevo.foodest.model.response.ResOtherUserInfoFragment;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.SpUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FrgAccountCenter extends Frg_Base {

    /**
     * Last point value received through ResEffective, kept as the raw string. Null or empty shows
     * as "0".
     */
    private String mScore;

    @Bind(R.id.iv_msg)
    ImageView ivMsg;
    @Bind(R.id.iv_set)
    ImageView ivSet;
    @Bind(R.id.v_msg)
    View vMsg;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.ll_user_info)
    LinearLayout llUserInfo;

    @Bind(R.id.tv_fans)
    TextView tvFans;
    @Bind(R.id.tv_fans_num)
    TextView tvFansNum;

    @Bind(R.id.tv_focus)
    TextView tvFocus;
    @Bind(R.id.tv_focus_num)
    TextView tvFocusNum;

    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.tv_show_num)
    TextView tvShowNum;

    @Bind(R.id.fl_shop_car)
    FrameLayout flShopCar;
    @Bind(R.id.fl_order)
    FrameLayout flOrder;
    @Bind(R.id.fl_coupon)
    FrameLayout flCoupon;
    @Bind(R.id.fl_my_collect)
    FrameLayout flMyCollect;
    @Bind(R.id.fl_my_praise)
    FrameLayout flMyPraise;
    /**
     * Root container, which initView resizes to the screen dimensions held in Aty_Base.
     */
    @Bind(R.id.parent)
    LinearLayout parent;
    @Bind(R.id.ll_sign)
    LinearLayout llSign;
    @Bind(R.id.fl_score)
    FrameLayout flScore;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.iv_sign)
    ImageView ivSign;
    @Bind(R.id.tv_sign_str)
    TextView tvSignStr;
    /**
     * Flag passed to getPointMissionStatus and matched in the ResString subscriber. Only its
     * equality at both ends matters.
     */
    private String strMissionSuccess = "strMissionSuccess";


    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_account_center;
    }

    @Override
    protected void initView(View view) {
        // Overrides the layout's size for parent with Aty_Base's static screen height and width,
        // then reapplies the params so the change takes effect.
        ViewGroup.LayoutParams params = parent.getLayoutParams();
        params.height = Aty_Base.mScreenHeight;
        params.width = Aty_Base.mScreenWidth;
        parent.setLayoutParams(params);

        // Every clickable view shares one listener that dispatches on view id. Each label and its
        // number (fans, focus, show) lead to the same page, so the pair acts as one button. vMsg,
        // ivAvatar, tvName, tvSign, tvScore, ivSign, tvSignStr and parent get no listener.
        ivSet.setOnClickListener(onClickListener);
        ivMsg.setOnClickListener(onClickListener);
        llUserInfo.setOnClickListener(onClickListener);
        tvFans.setOnClickListener(onClickListener);
        tvFansNum.setOnClickListener(onClickListener);
        tvFocus.setOnClickListener(onClickListener);
        tvFocusNum.setOnClickListener(onClickListener);
        tvShow.setOnClickListener(onClickListener);
        tvShowNum.setOnClickListener(onClickListener);
        flShopCar.setOnClickListener(onClickListener);
        flOrder.setOnClickListener(onClickListener);
        flCoupon.setOnClickListener(onClickListener);
        flMyPraise.setOnClickListener(onClickListener);
        flMyCollect.setOnClickListener(onClickListener);
        llSign.setOnClickListener(onClickListener);
        flScore.setOnClickListener(onClickListener);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs 400 ms after every resume. handleMessage never reads msg.what, so the 3
        // is not used. Resuming twice within 400 ms queues two messages, and both fire.
        getDataHandler.sendEmptyMessageDelayed(3,400);
        // Called on every resume regardless of Aty_Base.isUserOnline, unlike the calls in
        // getDataHandler. The ResEffective subscriber below is what writes tvScore.
        BizUser.getPointEffective();

    }

    @Override
    protected void initSubscription() {
        // Each of the three subscriptions subscribes on the io scheduler and observes on the main
        // thread, so the view updates inside call run on the UI thread. Each is handed to
        // addSubscription.
        Subscription subMsg = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        // One ResString stream carries several kinds of result, told apart by
                        // getFlag: the unread-message flag, the count flag passed to every
                        // countStat call, and strMissionSuccess for the sign-in state. Any other
                        // flag is ignored.
                        if (res.getFlag().equals(getString(R.string.frg_account_center_str_success))) {
                            // The value must be a decimal integer string, since Integer.valueOf
                            // throws otherwise. For example, "2" shows the dot, while "0" or a
                            // negative count hides it.
                            int msgCount = Integer.valueOf(res.getValue());
                            if (msgCount > 0) {
                                vMsg.setVisibility(View.VISIBLE);
                            } else {
                                vMsg.setVisibility(View.INVISIBLE);
                            }
                        } else if (res.getFlag().equals(getString(R.string.frg_account_center_count_success))) {
                            LogUtils.d("## count info: FrgUserCenter 统计数据上传成功");
                        }else if (res.getFlag().equals(strMissionSuccess)){
                            // "0" sets the unsigned icon and text, and "1" the signed ones. Any
                            // other value leaves the previous icon and text in place.
                            if ("0".equals(res.getValue())){
                                ivSign.setImageResource(R.drawable.account_unsign);
                                tvSignStr.setText(getResources().getString(R.string.account_sign_str));
                            }else if ("1".equals(res.getValue())){
                                ivSign.setImageResource(R.drawable.account_signed);
                                tvSignStr.setText(getResources().getString(R.string.account_signed_str));
                            }
                        }
                    }
                });
        addSubscription(subMsg);

        Subscription subPoint = mBus.toObserverable(ResEffective.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResEffective>() {
                    @Override
                    public void call(ResEffective model) {
                        LogUtils.e("## model:"+model.toString());
                        mScore = model.getPoint();
                        // A null or empty point value shows "0". Otherwise the string must parse
                        // as a long before CommonUtil.convertTimes formats it with an empty second
                        // argument.
                        if(!TextUtils.isEmpty(mScore)){
                            tvScore.setText(CommonUtil.convertTimes(Long.valueOf(mScore), ""));
                        }else{
                            tvScore.setText("0");
                        }
                    }
                });
        addSubscription(subPoint);

        Subscription subUserInfo = mBus.toObserverable(ResOtherUserInfoFragment.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResOtherUserInfoFragment>() {
                    @Override
                    public void call(ResOtherUserInfoFragment resUserInfo) {
                        // Falls back to the default avatar both when the object is null and when
                        // it has no cover image, so a previous image never lingers.
                        if (resUserInfo != null && resUserInfo.getCoverImg() != null) {
                            imageLoader.displayImage(resUserInfo.getCoverImg(), ivAvatar, options1);
                        } else {
                            ivAvatar.setImageResource(R.mipmap.default_avatar);
                        }

                        // The name is replaced only when non-null, so a missing name keeps
                        // whatever text was shown before.
                        if(resUserInfo != null && resUserInfo .getName() != null){
                            tvName.setText(resUserInfo.getName());
                        }
                        // Besides the text, this updates MyApplication's user info on every
                        // result: the completed-signature flag becomes true only for a non-empty
                        // signature, and false otherwise.
                        if(resUserInfo != null && !TextUtils.isEmpty(resUserInfo.getPersonalSignature())){
                            tvSign.setText(resUserInfo.getPersonalSignature());
                            MyApplication.getUserInfo().setCompletedPersonalSignature(true);
                        }else{
                            tvSign.setText(getResources().getText(R.string.account_sign_unset));
                            MyApplication.getUserInfo().setCompletedPersonalSignature(false);
                        }
                        tvFocusNum.setText(CommonUtil.convertTimes(resUserInfo .getFocusNum(), ""));
                        tvFansNum.setText(CommonUtil.convertTimes(resUserInfo .getFansNum(), ""));
                        tvShowNum.setText(CommonUtil.convertTimes(resUserInfo .getShowNum(), ""));
                    }
                });
        addSubscription(subUserInfo);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Most cases call BizUser.countStat with an id string, a label string, an empty third
            // argument and the count-success flag, then start an activity. fl_score and ll_sign
            // skip countStat, and an id with no case does nothing.
            switch (v.getId()) {
                case R.id.iv_set://设置
                    BizUser.countStat(getString(R.string.frg_account_center_settings_id), getString(R.string.frg_account_center_settings), "", getString(R.string.frg_account_center_count_success));

                    Intent intent = new Intent(getActivity(), AtySysSetting.class);
                    startActivity(intent);
                    break;
                case R.id.iv_msg://消息中心
                    BizUser.countStat(getString(R.string.frg_account_center_message_center_id), getString(R.string.frg_account_center_message_center), "", getString(R.string.frg_account_center_count_success));

                    Intent intent1 = new Intent(getActivity(), AtyMessage.class);
                    startActivity(intent1);
                    break;
                case R.id.ll_user_info://点击用户信息
                    BizUser.countStat(getString(R.string.frg_account_center_my_data_id), getString(R.string.frg_account_center_my_data), "", getString(R.string.frg_account_center_count_success));

                    Intent intent2 = new Intent(getActivity(), AtyAccountManagement.class);
                    startActivity(intent2);
                    break;
                case R.id.fl_score:
                    Intent intent2_1 = new Intent(getActivity(), AtyAccountScore.class);
                    startActivity(intent2_1);
                    break;

                case R.id.tv_fans_num:
                case R.id.tv_fans://点击粉丝

                    BizUser.countStat(getString(R.string.frg_account_center_fans_id), getString(R.string.frg_account_center_fans), "", getString(R.string.frg_account_center_count_success));
                    Intent fans = new Intent(getActivity(), AtyFans.class);
                    // AtyFans and AtyFocus both receive the signed-in user's own id, the source
                    // "FrgUserCenter" and the literal display name "我".
                    fans.putExtra("actionSource", "FrgUserCenter");
                    fans.putExtra("AuthorId", MyApplication.getUserInfo().getId());
                    fans.putExtra("userName", "我");
                    startActivity(fans);
                    break;
                case R.id.tv_focus_num://点击关注
                case R.id.tv_focus:

                    BizUser.countStat(getString(R.string.frg_account_center_focus_id), getString(R.string.frg_account_center_focus), "", getString(R.string.frg_account_center_count_success));

                    Intent focus = new Intent(getActivity(), AtyFocus.class);
                    focus.putExtra("actionSource", "FrgUserCenter");
                    focus.putExtra("AuthorId", MyApplication.getUserInfo().getId());
                    focus.putExtra("userName", "我");
                    startActivity(focus);
                    break;
                case R.id.tv_show://点击秀
                case R.id.tv_show_num:
                    BizUser.countStat(getString(R.string.frg_account_center_community_id), getString(R.string.frg_account_center_community), "", getString(R.string.frg_account_center_count_success));

                    Intent mAtyShow = new Intent(getActivity(), AtyAccountShow.class);
                    startActivity(mAtyShow);

                    break;

                case R.id.fl_shop_car://进入商城        购物车
                    BizUser.countStat(getString(R.string.frg_account_center_shopping_cart_id), getString(R.string.frg_account_center_shopping_cart), "", getString(R.string.frg_account_center_count_success));

                    // The three shop cases mark "is_shop_clicked" in the "registInfo" preferences,
                    // writing "clicked" only when the stored value is empty, so later taps leave
                    // it untouched. commit writes synchronously before the shop activity starts.
                    // Each case passes its page as the shopUrl extra.
                    String isShopClicked = SpUtil.getSpString("registInfo", "is_shop_clicked","");
                    if(TextUtils.isEmpty(isShopClicked)){
                        SharedPreferences sp = getActivity().getSharedPreferences("registInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("is_shop_clicked", "clicked");
                        editor.commit();
                    }
                    Intent intentShopCar = new Intent(getActivity(), AtyYouzanShop.class);
                    intentShopCar.putExtra("shopUrl", "https://h5.youzan.com/v2/trade/cart");
                    startActivity(intentShopCar);
                    break;
                case R.id.fl_order://进入商城        我的订单
                    BizUser.countStat(getString(R.string.frg_account_center_my_order_id), getString(R.string.frg_account_center_my_order), "", getString(R.string.frg_account_center_count_success));

                    String isShopClicked1 = SpUtil.getSpString("registInfo", "is_shop_clicked","");
                    if(TextUtils.isEmpty(isShopClicked1)){
                        SharedPreferences sp = getActivity().getSharedPreferences("registInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("is_shop_clicked", "clicked");
                        editor.commit();
                    }
                    Intent intentShopOrder = new Intent(getActivity(), AtyYouzanShop.class);
                    intentShopOrder.putExtra("shopUrl", "https://h5.youzan.com/v2/orders/all");
                    startActivity(intentShopOrder);
                    break;
                case R.id.fl_coupon://进入商城        优惠券
                    BizUser.countStat(getString(R.string.frg_account_center_coupon_id), getString(R.string.frg_account_center_coupon), "", getString(R.string.frg_account_center_count_success));

                    String isShopClicked2 = SpUtil.getSpString("registInfo", "is_shop_clicked","");
                    if(TextUtils.isEmpty(isShopClicked2)){
                        SharedPreferences sp = getActivity().getSharedPreferences("registInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("is_shop_clicked", "clicked");
                        editor.commit();
                    }
                    Intent intentShopCarCoupon = new Intent(getActivity(), AtyYouzanShop.class);
                    intentShopCarCoupon.putExtra("shopUrl", "https://h5.youzan.com/v2/coupons?status=valid&shop_id=YOUR_SHOP_ID&kdt_id=YOUR_KDT_ID");
                    startActivity(intentShopCarCoupon);
                    break;
                case R.id.fl_my_praise:
                    BizUser.countStat(getString(R.string.frg_account_center_my_praise_id), getString(R.string.frg_account_center_my_praise), "", getString(R.string.frg_account_center_count_success));

                    Intent praise = new Intent(getActivity(), AtyMyPraise.class);
                    startActivity(praise);
                    break;

                case R.id.fl_my_collect:
                    BizUser.countStat(getString(R.string.frg_account_center_my_collection_id), getString(R.string.frg_account_center_my_collection), "", getString(R.string.frg_account_center_count_success));

                    Intent myCollect = new Intent(getActivity(), AtyMyCollect.class);
                    startActivity(myCollect);
                    break;
                case R.id.ll_sign:
                    Intent sign = new Intent(getActivity(), AtyAccountSign.class);
                    startActivity(sign);
                    break;
            }
        }

    };

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the fragment. It ignores the message contents and does the same work for any
     * message.
     */
    private Handler getDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Nothing is requested while Aty_Base.isUserOnline is false, so the views keep what
            // they last showed.
            if (Aty_Base.isUserOnline) {
                BizUser.isExistUnReadMsg(getString(R.string.frg_account_center_str_success));
                BizUser.getPointMissionStatus("dailysignin",strMissionSuccess);
                // The profile request needs the user id, so it is skipped when MyApplication has
                // no user info. The class passed here is the same one the third subscriber listens
                // for.
                if(MyApplication.getUserInfo() != null){
                    BizUser.getOtherUserInfo("", MyApplication.getUserInfo().getId(), ResOtherUserInfoFragment.class);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getDataHandler != null) {
            // Removing all callbacks and messages stops a delayed fetch from firing after the
            // fragment is destroyed, when getString would no longer have an attached context.
            // Nulling the handler makes a second onDestroy skip this block.
            getDataHandler.removeCallbacksAndMessages(null);
            getDataHandler = null;
        }
    }
}
