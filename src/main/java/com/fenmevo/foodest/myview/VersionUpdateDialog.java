/*
 * Shows a version update prompt as a full overlay. setResVersion fills the version label and the
 * notes from a ResVersion. It then compares the server's client version with the installed version
 * code to decide whether the cancel button is shown. Both buttons feed one shared click listener,
 * which forwards to the caller's OnVersionClickListener. The overlay consumes every touch that its
 * children leave unhandled.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResVersion;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LogUtils;

public class VersionUpdateDialog extends RelativeLayout {
    private Context mContext;
    private FrameLayout            parent;
    private TextView               tvVersion;
    private EditText               etVersionDes;
    private Button                 btnCancal;
    private Button                 btnUpdate;
    private OnVersionClickListener onVersionClickListener;

    private ResVersion resVersion;

    public VersionUpdateDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }


    public VersionUpdateDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();

    }

    public VersionUpdateDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * The version fields must hold decimal integers for Integer.valueOf to parse them. The label
     * and the notes are set only for non-empty strings; otherwise they keep their earlier text.
     */
    public void setResVersion(ResVersion resVersion) {
        this.resVersion = resVersion;
        int versionCode = CommonUtil.getVersion(mContext);
        LogUtils.e("## localVersionCode: " + versionCode + "## resVersion: " +
                                   resVersion.toString());
        if (!TextUtils.isEmpty(resVersion.getUpdateNotes())) {
            etVersionDes.setText(resVersion.getUpdateNotes());
        }
        if (!TextUtils.isEmpty(resVersion.getVersionNum())) {
            tvVersion.setText(resVersion.getVersionNum());
        }
        // The gap is the server client version minus the local code. With server 12, local 10 and
        // interval 1, the gap of 2 is greater than 1, so the update is forced and cancel is
        // hidden. With server 11, local 10 and interval 3, 0 <= 1 < 3 holds, so cancel is shown.
        if (Integer.valueOf(resVersion.getClientVersion()) - versionCode > Integer.valueOf(
                resVersion.getForcedInterval())) {//强制更新
            btnCancal.setVisibility(GONE);
        } else if (Integer.valueOf(resVersion.getClientVersion()) - versionCode >= 0 &&
                           Integer.valueOf(resVersion.getClientVersion()) -
                                   versionCode <
                                   Integer.valueOf(resVersion.getForcedInterval())) {//非强制更新
            btnCancal.setVisibility(VISIBLE);
        }

    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_version_update, this);
        parent = (FrameLayout)view.findViewById(R.id.parent);
        tvVersion = (TextView)view.findViewById(R.id.tv_version);
        etVersionDes = (EditText)view.findViewById(R.id.et_version_des);
        btnCancal = (Button)view.findViewById(R.id.btn_cancel);
        btnUpdate = (Button)view.findViewById(R.id.btn_update);
        // onClickListener is an instance field initialiser, which Java runs before the constructor
        // body reaches initView, so it is already non-null when it is attached here.
        btnCancal.setOnClickListener(onClickListener);
        btnUpdate.setOnClickListener(onClickListener);
        setClickable(false);// 使下面的不可点击
        // A ViewGroup offers each touch to its children first, so the buttons still get their
        // clicks. This listener only sees the leftover touches and returns true so they stop here
        // instead of reaching the views beneath.
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return true;//消费 事件，使不可点击
            }
        });
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    // The listener from setOnVersionClickListener has to be set before either
                    // button is tapped.
                    onVersionClickListener.onCancelClick();
                    break;
                case R.id.btn_update:
                    onVersionClickListener.onUpdateClick();
                    break;
            }
        }
    };


    public void setOnVersionClickListener(OnVersionClickListener onVersionClickListener) {
        this.onVersionClickListener = onVersionClickListener;
    }

    public interface OnVersionClickListener {
        void onCancelClick();

        void onUpdateClick();
    }


}
