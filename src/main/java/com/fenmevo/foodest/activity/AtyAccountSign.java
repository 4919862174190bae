/*
 * Shows the points sign-in calendar and lets the user sign in for the day. initData asks BizUser
 * for the sign-in record, and the replies arrive on mBus as typed events. The record reply
 * collects past sign-in dates into tmpTL and requests the server date. The date reply, tagged
 * strDateSuccess, builds the calendar at that month and marks today. Tapping the sign button calls
 * BizUser.signIn, and its reply shows the score, adds today to tmpTL, redraws the calendar and
 * opens the share screen. The sign handler formats today, so it depends on the date reply having
 * arrived first.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.ResPointRecord;
import com.fenmevo.foodest.model.response.ResSignIn;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.mycalendar.calendars.DPCManager;
import com.fenmevo.foodest.myview.mycalendar.cons.DPMode;
import com.fenmevo.foodest.myview.mycalendar.decors.DPDecor;
import com.fenmevo.foodest.myview.mycalendar.entities.DPInfo;
import com.fenmevo.foodest.myview.mycalendar.views.DatePicker;
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 积分 签到 日历
 */

public class AtyAccountSign extends AtyAnimBase {
    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.head_line)
    View headLine;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    @Bind(R.id.tv_signed_days)
    TextView tvSignedDays;
    @Bind(R.id.tv_signed_hint)
    TextView tvSignedHint;
    @Bind(R.id.iv_sign)
    ImageView ivSign;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.ll_sign)
    LinearLayout llSign;
    @Bind(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * Stays null until the first date reply reaches initDatePicker; refreshCalendar does nothing
     * while it is null.
     */
    private DatePicker datePicker;
    /**
     * Passed to getPointCurrentDate and matched against ResString flags, so the date reply can be
     * told apart from other ResString events such as ALREADY_SIGNED.
     */
    private String strDateSuccess = "getDateSuccess";
    /**
     * Signed dates in the format from CommonUtil.getFormatDate. The list is handed to the picker
     * as sign data and decides which tapped dates open the share screen. A date's position in it
     * also gives the day count sent there.
     */
    private List<String> tmpTL = new ArrayList<>();
    private ResPointRecord mHistoryRecord;
    /**
     * Set by a sign-in reply in this session; updateSignedHint prefers it over mHistoryRecord.
     */
    private ResSignIn mTodayRecord;
    /**
     * Server date string whose first two "-" separated parts are read as year and month; it stays
     * null until the date reply arrives.
     */
    private String today;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_account_sign;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_sign:
                    sign();
                    break;
                case R.id.ll_left:
                    atyFinish();
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        tvHeadRight.setVisibility(View.GONE);
        headLine.setVisibility(View.VISIBLE);
        tvHeadTitle.setText(getResources().getString(R.string.account_sign));
        llLeft.setOnClickListener(onClickListener);
        llSign.setOnClickListener(onClickListener);
        // On devices with a navigation bar, the top margins above the days text are cut to 5dp,
        // leaving the calendar more vertical room.
        if (CommonUtil.checkDeviceHasNavigationBar(this)) {
            LinearLayout.LayoutParams llParentParam = (LinearLayout.LayoutParams) llParent.getLayoutParams();
            llParentParam.topMargin = DensityUtils.dp2px(this, 5);
            llParent.setLayoutParams(llParentParam);

            LinearLayout.LayoutParams tvSignedDaysParam = (LinearLayout.LayoutParams) tvSignedDays.getLayoutParams();
            tvSignedDaysParam.topMargin = DensityUtils.dp2px(this, 5);
            tvSignedDays.setLayoutParams(tvSignedDaysParam);
        }
        initSignatureButton();
    }

    /**
     * 初始化签名按钮
     */
    private void initSignatureButton() {
        // Reads the cached sign-in flag, so the button shows the signed state at once, before any
        // network reply.
        if (MyApplication.getUserInfo().isSignInDone()) {
            ivSign.setImageResource(R.drawable.account_signed);
            tvSign.setText(getResources().getString(R.string.account_signed_str));
        } else {
            ivSign.setImageResource(R.drawable.account_unsign);
            tvSign.setText(getResources().getString(R.string.account_sign_str));
        }
    }

    @Override
    protected void initData() {
        // Requests only the record; the server date is requested from the record handler, so the
        // calendar waits for both replies in turn.
        BizUser.getPointSignInRecord();
    }

    private void initDatePicker() {
        // Guard keeps repeated date replies from adding a second picker to mLlRoot. The decor,
        // mode and listener below are reapplied on every call.
        if (datePicker == null) {
            datePicker = new DatePicker(this);
            LinearLayout.LayoutParams datePickerParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            datePickerParam.topMargin = DensityUtils.dp2px(this,20);
            datePicker.setLayoutParams(datePickerParam);
            mLlRoot.addView(datePicker);
        }
        datePicker.setDPDecor(dpDecor);
        datePicker.setMode(DPMode.SINGLE);
        datePicker.setOnDatePickedListener(onDatePickedListener);
    }

    private DPDecor dpDecor = new DPDecor() {

        @Override
        public void drawDecorTL(Canvas canvas, Rect rect, Paint paint, String data, DPInfo info) {
            super.drawDecorTL(canvas, rect, paint, data, info);
            canvas.save();
            paint.setColor(getResources().getColor((R.color.black_gray)));
            canvas.drawCircle(rect.centerX(), rect.centerY(),
                    DensityUtils.dp2px(AtyAccountSign.this, 20), paint);
            paint.setTextSize(DensityUtils.dp2px(AtyAccountSign.this, 16));
            paint.setColor(getResources().getColor(R.color.white));
            canvas.drawText(data.split("-")[2], rect.centerX(), rect.centerY() - DensityUtils.dp2px(AtyAccountSign.this, 1), paint);
            paint.setTextSize(DensityUtils.dp2px(AtyAccountSign.this, 8));
            canvas.drawText(info.strF, rect.centerX(), rect.centerY() + DensityUtils.dp2px(AtyAccountSign.this, 10), paint);
            canvas.restore();
        }
    };
    private DatePicker.OnDatePickedListener onDatePickedListener = new DatePicker.OnDatePickedListener() {
        @Override
        public void onDatePicked(String date) {
            // Only dates already in tmpTL open the share screen; taps on other days are ignored.
            if (tmpTL != null && tmpTL.contains(date)) {
                gotoShareActivity(date);
            }
        }
    };

    @Override
    protected void initSubscription() {
        // String events are only logged.
        Subscription subStr = mBus.toObserverable(String.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        LogUtils.e("## s:" + s);
                    }
                });
        addSubscription(subStr);

        Subscription subSigned = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        // Events with a null or empty value are dropped before the flag is
                        // checked.
                        if (res != null && res.getValue() != null && !TextUtils.isEmpty(res.getValue())) {
                            if (res.getFlag().equals("ALREADY_SIGNED")) {
                                HJToast.showShort(getResources().getString(R.string.already_signed));
                            } else if (res.getFlag().equals(strDateSuccess)) {
                                // The picker must exist before refreshCalendar, or the sign marks
                                // would be skipped. The reply value is parsed as a long timestamp
                                // and turned into today's date string, whose year and month pick
                                // the shown month.
                                initDatePicker();
                                refreshCalendar();
                                today = CommonUtil.getServerDate(Long.valueOf(res.getValue()));
                                String[] dateParts = today.split("-");
                                datePicker.setDate(Integer.valueOf(dateParts[0]), Integer.valueOf(dateParts[1]));
                                DPCManager.getInstance().setToday(today);
                            }
                        }
                    }
                });
        addSubscription(subSigned);

        Subscription subSign = mBus.toObserverable(ResSignIn.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResSignIn>() {
                    @Override
                    public void call(ResSignIn item) {
                        // Sets the signed state and today's hint from the reply, adds today to the
                        // marks and redraws, then opens the share screen for today. Because today
                        // was just appended, its first position in tmpTL gives the day count
                        // unless it was already listed.
                        if (item != null) {
                            LogUtils.e(item.toString());
                            showScore(item.getValue());
                            tmpTL.add(CommonUtil.getFormatDate(today));
                            refreshCalendar();
                            MyApplication.getUserInfo().setSignInDone(true);
                            mTodayRecord = item;
                            todayFirstSignedHint();
                            gotoShareActivity(CommonUtil.getFormatDate(today));
                        }
                    }
                });
        addSubscription(subSign);

        Subscription subRecord = mBus.toObserverable(ResPointRecord.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResPointRecord>() {
                    @Override
                    public void call(ResPointRecord record) {
                        // Runs for every record event, even an empty one, so the calendar still
                        // appears for a user with no history.
                        BizUser.getPointCurrentDate(strDateSuccess);
                        if (record != null && record.getDateRecord() != null && record.getDateRecord().size() != 0) {
                            handleDate(record);
                        }
                    }
                });
        addSubscription(subRecord);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MyApplication.getUserInfo().isSignInDone()) {
            updateSignedHint();
        }
    }

    /**
     * A sign-in made on this screen wins over the history record. With neither loaded, the hint
     * views keep their current state.
     */
    private void updateSignedHint() {
        if (mTodayRecord != null) {
            todayFirstSignedHint();
        } else if (mHistoryRecord != null) {
            tvSignedDays.setText("连续第" + mHistoryRecord.getKeepCount() + "天");
            tvSignedHint.setText("今日+" + mHistoryRecord.getTodayValue() + "，明日可领" + mHistoryRecord.getNextValue());
            tvSignedHint.setVisibility(View.VISIBLE);
            tvSignedDays.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 今日首次签到信息提示
     */
    private void todayFirstSignedHint() {
        if (mTodayRecord != null) {
            tvSignedDays.setText("连续第" + mTodayRecord.getKeepCount() + "天");
            tvSignedHint.setText("今日+" + mTodayRecord.getValue() + "，明日可领" + mTodayRecord.getNextValue());
            tvSignedHint.setVisibility(View.VISIBLE);
            tvSignedDays.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the picker's cache before handing over the list and invalidating, so changed marks
     * are redrawn and not served from cache.
     */
    private void refreshCalendar() {
        if (datePicker != null) {
            datePicker.clearCache();
            datePicker.setSignData(tmpTL);
            datePicker.invalideMonthView();
        }
    }

    /**
     * Appends the formatted dates to tmpTL without clearing it, then shows the history hint only
     * if today is already signed.
     */
    private void handleDate(ResPointRecord record) {
        List<String> date = record.getDateRecord();
        for (String str : date) {
            LogUtils.e(str.toString());
            tmpTL.add(CommonUtil.getFormatDate(str));
        }
        mHistoryRecord = record;
        LogUtils.e(mHistoryRecord.toString());
        if (MyApplication.getUserInfo().isSignInDone()) {
            updateSignedHint();
        }
    }

    /**
     * 展示积分
     */
    private void showScore(String score) {
        // Marks the button and the cached flag as signed, then shows the earned score through
        // CommonUtil.
        ivSign.setImageResource(R.drawable.account_signed);
        tvSign.setText(getResources().getString(R.string.account_signed_str));
        MyApplication.getUserInfo().setSignInDone(true);
        CommonUtil.showScore(this, score, R.string.account_score_sign_done);
    }


    /**
     * 监听返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity here, and the event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 签到
     */
    private void sign() {
        // Does nothing while the user is offline; the result arrives later as a ResSignIn or
        // ResString event.
        if (isUserOnline) {
            BizUser.signIn();
        }
    }

    /**
     * 前往签到分享界面
     */
    private void gotoShareActivity(String date) {
        Intent intent = new Intent(this, AtyAccountSignShare.class);
        intent.putExtra("signDate", CommonUtil.getLongFormatDate(date));
        // days is the first index of date plus one. If tmpTL holds three dates and the second is
        // tapped, days is 2. A date not in the list gives 0.
        intent.putExtra("days", tmpTL.indexOf(date) + 1);
        startActivity(intent);
    }
}
