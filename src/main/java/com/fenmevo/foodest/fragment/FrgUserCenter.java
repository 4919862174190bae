/*
 * Fragment for the signed-in user's own profile page. It shows a header with the avatar, name,
 * signature, follow and fan counts, and shortcut entries, above a ViewPager that holds a single
 * FrgMyShow page inside a pull-to-refresh scroll view. Each onResume posts a delayed message; when
 * the user is online, that message asks BizUser for the unread-message state and the user's info,
 * and it then schedules a reload of FrgMyShow. Those results come back on the event bus mBus, and
 * the subscriptions in initSubscription apply them on the main thread, telling them apart by flag
 * strings. Clicks open the matching activities, and FrgMyShow reports its measured height back so
 * the pager can be resized.
 */
package com.fenmevo.foodest.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterViewpagerFrgDestroy;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyAccountManagement;
import com.fenmevo.foodest.activity.AtyFans;
import com.fenmevo.foodest.activity.AtyFocus;
import com.fenmevo.foodest.activity.AtyMessage;
import com.fenmevo.foodest.activity.AtyMyCollect;
import com.fenmevo.foodest.activity.AtyMyPraise;
import com.fenmevo.foodest.activity.AtyOrderMng;
import com.fenmevo.foodest.activity.AtySysSetting;
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.listener.OnFragmentMeasureListener;
import com.fenmevo.foodest.model.response.ResOtherUserInfoFragment;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.ImagPagerUtil;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.SpUtil;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FrgUserCenter extends Frg_Base implements PullToRefreshBase.OnRefreshListener2 {

    @Bind(R.id.iv_set)
    ImageView ivSet;

    @Bind(R.id.tv_focus_num)
    TextView tvFocusNum;

    @Bind(R.id.ll_focus)
    LinearLayout llFocus;

    @Bind(R.id.tv_fans_num)
    TextView tvFansNum;

    @Bind(R.id.ll_fans)
    LinearLayout llFans;

    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.tv_sign)
    TextView tvSign;

    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;

    @Bind(R.id.iv_collect)
    ImageView ivCollect;

    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.iv_praise)
    ImageView ivPraise;
    @Bind(R.id.tv_praise)
    TextView tvPraise;
    @Bind(R.id.iv_msg)
    ImageView ivMsg;

    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.iv_shop)
    ImageView ivShop;
    @Bind(R.id.tv_shop)
    TextView tvShop;
    @Bind(R.id.vp_user)
    ViewPager vpUser;

    @Bind(R.id.fl_head)
    FrameLayout flHead;

    @Bind(R.id.parent)
    LinearLayout parent;

    @Bind(R.id.prsv_user)
    PullToRefreshScrollView prsvUser;

    private AdapterViewpagerFrgDestroy adapter;

    @Bind(R.id.v_msg)
    View vMsg;

    @Bind(R.id.v_shop)
    View vShop;

    /**
     * Pages for vpUser. initFragment adds only frgMyShow, so item 0 is FrgMyShow, and the refresh
     * callbacks rely on that.
     */
    private List<Frg_Base> vpData = new ArrayList<>();

    /**
     * Created in initFragment during initView. The bus callbacks and both handlers call into it,
     * so they assume initView has already run.
     */
    FrgMyShow frgMyShow;
    private String userAvatarImg;
    //消息
    private String strSuccess = "getUnReadMsgFrgUserCenter";
    /**
     * Flag passed with every countStat call; ResString events carrying it are only logged.
     */
    private String strCountSuccess = "frgUserCenterCount";


    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_user_center;
    }

    @Override
    protected void initView(View view) {
        // PULL_FROM_END enables only the pull-up gesture, which reaches onPullUpToRefresh and
        // loads more FrgMyShow items.
        prsvUser.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        prsvUser.setOnRefreshListener(this);
        // The fragment itself is the click listener for all of these views, and onClick dispatches
        // on the view id.
        ivSet.setOnClickListener(this);
        llFans.setOnClickListener(this);
        llFocus.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        ivPraise.setOnClickListener(this);
        tvPraise.setOnClickListener(this);
        ivMsg.setOnClickListener(this);
        tvMsg.setOnClickListener(this);
        ivShop.setOnClickListener(this);
        tvShop.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        tvName.setOnClickListener(this);
        tvSign.setOnClickListener(this);
        initFragment();
    }

    private void initFragment() {
        frgMyShow = new FrgMyShow();
        vpData.add(frgMyShow);
        frgMyShow.setOnFragmentMeasureListener(showListener);

        // Uses the activity's fragment manager rather than a child manager, so the page fragment
        // is registered with the host activity.
        adapter = new AdapterViewpagerFrgDestroy(getActivity().getSupportFragmentManager(), vpData);
        vpUser.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a load 400 ms later. The handler then fetches, and 50 ms after that
        // it reloads FrgMyShow.
        getDataHandler.sendEmptyMessageDelayed(3, 400);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_set:
                // Records a usage statistic tagged with strCountSuccess before navigating; the
                // reply is only logged by the ResString subscriber.
                BizUser.countStat("4.1", "设置", "", strCountSuccess);
                intent = new Intent(getActivity(), AtySysSetting.class);
                startActivity(intent);
                break;
            case R.id.ll_focus:
                // The follow and fan lists both open for the current user's own id, with 我 as the
                // display name and FrgUserCenter as the source tag.
                Intent intentFocus = new Intent(getActivity(), AtyFocus.class);
                intentFocus.putExtra("actionSource", "FrgUserCenter");
                intentFocus.putExtra("AuthorId", MyApplication.getUserInfo().getId());
                intentFocus.putExtra("userName", "我");
                startActivity(intentFocus);
                break;
            case R.id.ll_fans:
                Intent intentFans = new Intent(getActivity(), AtyFans.class);
                intentFans.putExtra("actionSource", "FrgUserCenter");
                intentFans.putExtra("AuthorId", MyApplication.getUserInfo().getId());
                intentFans.putExtra("userName", "我");
                startActivity(intentFans);
                break;
            case R.id.iv_collect:
            case R.id.tv_collect:
                BizUser.countStat("4.2", "我的收藏", "", strCountSuccess);
                Intent intentCollect = new Intent(getActivity(), AtyMyCollect.class);
                getActivity().startActivity(intentCollect);
                break;
            case R.id.iv_praise:
            case R.id.tv_praise:
                BizUser.countStat("4.3", "我的点赞", "", strCountSuccess);
                Intent intentPra = new Intent(getActivity(), AtyMyPraise.class);
                getActivity().startActivity(intentPra);
                break;
            case R.id.iv_msg:
            case R.id.tv_msg:
                BizUser.countStat("4.4", "消息中心", "", strCountSuccess);
                Intent intentMsg = new Intent(getActivity(), AtyMessage.class);
                getActivity().startActivity(intentMsg);
                break;
            case R.id.iv_shop:
            case R.id.tv_shop:
                // Writes "clicked" into the registInfo preferences only the first time. Later taps
                // find the value non-empty and skip the write.
                String isShopClicked = SpUtil.getSpString("registInfo", "is_shop_clicked", "");
                if (TextUtils.isEmpty(isShopClicked)) {
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("registInfo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("is_shop_clicked", "clicked");
                    editor.commit();
                }
                //跳转到订单管理
                intent = new Intent(getActivity(), AtyOrderMng.class);
                startActivity(intent);
                break;
            case R.id.iv_avatar:
            case R.id.tv_name:
            case R.id.tv_sign:
                // The avatar, the name and the signature all open account management.
                intent = new Intent(getActivity(), AtyAccountManagement.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending messages so that no delayed fetch or FrgMyShow reload runs after the
        // fragment is destroyed.
        if (getDataHandler != null) {
            getDataHandler.removeCallbacksAndMessages(null);
            getDataHandler = null;
        }
        refreshShowDataHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows the current user's cover image in ImagPagerUtil, starting at index 0. When no cover
     * image is set, the list passed in is empty.
     */
    View.OnClickListener onAvatarClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            List<String> imgList = new ArrayList<>();
            if (!TextUtils.isEmpty(MyApplication.getUserInfo().getCoverImg())) {
                imgList.add(MyApplication.getUserInfo().getCoverImg());
            }
            ImagPagerUtil imagPagerUtil = new ImagPagerUtil(getActivity(), imgList, 0,
                    true, true, getResources().getString(R.string.head_back), getResources().getString(R.string.head_userinfo), R.drawable.more);
            imagPagerUtil.show();
        }
    };

    /**
     * Callback that FrgMyShow uses to report its content height and the end of a refresh.
     */
    OnFragmentMeasureListener showListener = new OnFragmentMeasureListener() {
        @Override
        public void measure(int pos, int height) {
            // The pager height is the reported height plus 35 dp, with a 14 dp top margin. For
            // example, if dp2px turns 35 dp into 70 px, a reported height of 600 gives a pager 670
            // px tall.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getActivity(), 35.0f) + height);
            params.topMargin = DensityUtils.dp2px(getActivity(), 14.0f);
            vpUser.setLayoutParams(params);
            // prsvUser is measured with zero specs, then parent gets MATCH_PARENT RelativeLayout
            // params in both directions.
            prsvUser.measure(0, 0);
            RelativeLayout.LayoutParams paramsParent = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            parent.setLayoutParams(paramsParent);
        }

        @Override
        public void onRefreshComplete() {
            // The guard means onRefreshComplete is only called while a refresh is actually in
            // progress.
            if (prsvUser.isRefreshing()) {
                prsvUser.onRefreshComplete();
            }
        }
    };

    @Override
    protected void initSubscription() {
        //获取消息
        Subscription subMsg = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        // The flag string routes each ResString. The unread flag toggles the dot
                        // vMsg, the count-stat flag is logged, and login or logout reloads
                        // FrgMyShow; any other flag is ignored.
                        if (res.getFlag().equals(strSuccess)) {
                            // value is parsed as an int. A count of 0 or less hides the dot with
                            // INVISIBLE, which keeps its space, and any count above 0 shows it.
                            int msgCount = Integer.valueOf(res.getValue());
                            if (msgCount > 0) {
                                vMsg.setVisibility(View.VISIBLE);
                            } else {
                                vMsg.setVisibility(View.INVISIBLE);
                            }
                        } else if (res.getFlag().equals(strCountSuccess)) {//统计信息上传
                            LogUtils.d("## count info: FrgUserCenter 统计数据上传成功");
                        } else if (res.getFlag().equals("NOTIFY_LOGOUT")) {    // 监听帐号退出了.
                            frgMyShow.refreshData();
                        } else if (res.getFlag().equals("NOTIFY_LOGIN")) {
                            frgMyShow.refreshData();
                        }

                    }
                });
        addSubscription(subMsg);

        Subscription subUserInfo = mBus.toObserverable(ResOtherUserInfoFragment.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResOtherUserInfoFragment>() {
            @Override
            public void call(final ResOtherUserInfoFragment resUserInfo) {
                // A missing cover image falls back to the default avatar. A null name leaves the
                // old text in place, and an empty signature shows the account_sign_unset text.
                if (resUserInfo != null && resUserInfo.getCoverImg() != null) {//头像图片
                    userAvatarImg = resUserInfo.getCoverImg();
                    imageLoader.displayImage(resUserInfo.getCoverImg(), ivAvatar, options1);
                } else {
                    ivAvatar.setImageResource(R.mipmap.default_avatar);
                }
                if (resUserInfo != null && resUserInfo.getName() != null) {//设置姓名
                    tvName.setText(resUserInfo.getName());
                }

                if (resUserInfo != null && !TextUtils.isEmpty(resUserInfo.getPersonalSignature())) {//设置个性签名
                    tvSign.setText(resUserInfo.getPersonalSignature());
                } else {
                    tvSign.setText(getResources().getText(R.string.account_sign_unset));
                }
                // The follow and fan counts are formatted by CommonUtil.convertTimes with an empty
                // suffix.
                tvFocusNum.setText(CommonUtil.convertTimes(resUserInfo.getFocusNum(), ""));
                tvFansNum.setText(CommonUtil.convertTimes(resUserInfo.getFansNum(), ""));
            }
        });
        addSubscription(subUserInfo);

        //发表，编辑，注册
        Subscription subRegist = mBus.toObserverable(String.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // Any of these four exact, case-sensitive strings reloads FrgMyShow; every other
                // string is ignored.
                if (s.equals("USER REGIST FINISHED")
                        || s.equals("Show Published")
                        || s.equals("FrgShowDelete")
                        || s.equals("Show Video updated")) {
                    frgMyShow.refreshData();
                }
            }
        });
        addSubscription(subRegist);

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Only page 0 exists and it is FrgMyShow, so both refresh directions are routed to it.
        if (vpUser.getCurrentItem() == 0) {
            frgMyShow.refreshData();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (vpUser.getCurrentItem() == 0) {
            frgMyShow.loadMore();
        }
    }

    /**
     * Handles only messages whose what is 3, which onResume sends.
     */
    private Handler getDataHandler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            if (message.what == 3) {
                // Remote fetches run only while Aty_Base.isUserOnline is set, and their results
                // arrive later on the bus. The FrgMyShow reload below is scheduled in either case.
                if (Aty_Base.isUserOnline) {
                    //获取数据
                    BizUser.isExistUnReadMsg(strSuccess);

                    if (MyApplication.getUserInfo() != null) {
                        BizUser.getOtherUserInfo("", MyApplication.getUserInfo().getId(), ResOtherUserInfoFragment.class);
                    }
                }
                refreshShowDataHandler.sendEmptyMessageDelayed(0, 50);
            }
        }
    };

    /**
     * Reloads FrgMyShow for any message, whatever its what value.
     */
    private Handler refreshShowDataHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            frgMyShow.refreshData();
        }
    };


}
