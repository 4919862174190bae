/*
 * Records a video while the shoot button is held down and returns the recorded file's path to the
 * caller as a "videoUrl" extra with RESULT_OK. Pressing starts recording and hands the recorder a
 * finish callback. Lifting either posts message 1 to the handler or, for a too-short clip, deletes
 * the file and stops. The handler stops the recorder and finishes with the result only while both
 * success and isFinish are true, and then clears success. The top bar also closes the screen,
 * passing the same result when a recording succeeded.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.transition.Fade;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyMovieRecorderView;
import com.fenmevo.foodest.utils.HJToast;

/**
 * 功能：视频录制  <br>
 */
public class AtyVideoShoot extends Aty_Base implements MyMovieRecorderView.OnRecordFinishListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.myMovieRecorder)
    MyMovieRecorderView myMovieRecorder;
    @Bind(R.id.btn_shoot)
    Button btnShoot;

    /**是否录制完成  false:正在录制   true:录制完成*/
    private boolean isFinish = true;
    /**是否录制成功*/
    private boolean success = false;


    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_video_shoot;
    }

    @Override
    protected void initView() {

        rlTop.setOnClickListener(this);

        btnShoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    btnShoot.setBackgroundResource(R.mipmap.bg_movie_add_shoot_select);
                    // The recorder callback and the finger lift can both report completion. The
                    // success check lets only the first of them post message 1. This callback also
                    // requires a time count under 10.
                    myMovieRecorder.record(new MyMovieRecorderView.OnRecordFinishListener() {
                        @Override
                        public void onRecordFinish() {
                            if (!success && myMovieRecorder.getmTimeCount() < 10){
                                success = true;
                                myHandler.sendEmptyMessage(1);
                            }
                        }
                    });
                }else if (event.getAction() == MotionEvent.ACTION_UP) {
                    btnShoot.setBackgroundResource(R.mipmap.bg_movie_add_shoot);
                    // A time count above 1 counts as a usable clip. With a count of 1 or 0 the
                    // else branch deletes the partial file, stops the recorder and shows a
                    // too-short toast, so nothing is returned.
                    if (myMovieRecorder.getmTimeCount() > 1) {
                        if (!success) {
                            success = true;
                            myHandler.sendEmptyMessage(1);
                        }
                    } else {
                        success = false;
                        if (myMovieRecorder.getmVecordFile() != null) {
                            myMovieRecorder.getmVecordFile().delete(); //删除录制失败的文件
                        }
                        myMovieRecorder.stop();
                        HJToast.showShort("视频录制时间太短");
                    }
                }
                // Consuming ACTION_DOWN is what makes the later ACTION_UP reach this listener. It
                // also keeps the button's normal click handling from running.
                return true;
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_top:
                // Without a successful recording no result is set, so the caller receives the
                // default canceled result.
                if (isFinish && success){
                    Intent intent = new Intent(this, AtyCommunityEdit.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", myMovieRecorder.getmVecordFile().toString());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                }

                // Lollipop and later fade the window out over 200 ms. Older versions use a
                // slide-out animation instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    getWindow().setExitTransition(new Fade().setDuration(200));
                }else {
                    overridePendingTransition(0, R.anim.base_slide_right_out);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFinish = true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSubscription() {

    }

    /**
     * The handler is created with the activity, so its messages run on the thread that built the
     * activity. Message 1 is the only code it handles.
     */
    private Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                if (success && isFinish) {
                    myMovieRecorder.stop();

                    Intent intent = new Intent(AtyVideoShoot.this, AtyCommunityEdit.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", myMovieRecorder.getmVecordFile().toString());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                // Cleared even when the branch was skipped. A later message then does nothing
                // unless success is set again.
                success = false;
            }
        }
    };

    @Override
    public void onRecordFinish() {
        // Posts the same message as the touch path. The handler decides from the flags whether to
        // return a result.
        myHandler.sendEmptyMessage(1);
    }
}
