/*
 * Lets the user pick a local video and returns its path to the calling screen. initData requests
 * the storage read permission. When it is granted, a message to videoHandler scans for videos with
 * VideoProvider, and initVideoData fills the grid through AdapterVideo. A tap on an item arrives
 * in onVideoItemClickListener, which sets the path as the videoUrl result extra and closes the
 * screen.
 */
package com.fenmevo.foodest.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterVideo;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.bean.Video;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.VideoProvider;

import java.util.ArrayList;
import java.util.List;

public class AtyVideoList extends AtyAnimBase implements AdapterVideo.OnVideoItemClickListener {
    @Bind(R.id.gv_videos)
    GridView gvVideos;
    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.iv_head_right)
    ImageView ivHeadRight;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.head_line)
    View headLine;

    /**
     * Reassigned from provider.getVideoList() on each scan; initVideoData treats null and empty
     * alike.
     */
    private List<Video> videoList = new ArrayList<Video>();
    private AdapterVideo adapterVideo;
    /**
     * Built with the no-argument constructor, so messages run on the thread that created the
     * activity. provider.run() is called directly, so the scan executes synchronously on that
     * thread.
     */
    private Handler videoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 starts a scan; any other message is ignored.
            if (msg.what == 1) {
                VideoProvider provider = new VideoProvider(AtyVideoList.this);
                provider.run();
                videoList = provider.getVideoList();
                initVideoData();
            }
        }
    };

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_video_list;
    }

    @Override
    protected void initView() {
        llLeft.setOnClickListener(this);
        tvHeadTitle.setText("选择本地视频");
        tvHeadRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The scan only starts from the granted callback. If the storage permission is refused, only
        // the toast is shown.
        requestPermission(1, new Runnable() {
            @Override
            public void run() {
                videoHandler.sendEmptyMessage(1);
            }
        }, new Runnable() {
            @Override
            public void run() {
                HJToast.showShort("Foodest缺少视屏文件读取权限,请到手机应用管理中授予");
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected void initSubscription() {

    }

    /**
     * 初始化视频数据
     */
    private void initVideoData() {
        // With no videos the adapter is never created, and the grid stays empty.
        if (videoList == null || videoList.size() == 0) {
            return;
        }
        // The adapter is built on the first non-empty scan; later calls only notify it.
        if (adapterVideo == null) {
            adapterVideo = new AdapterVideo(AtyVideoList.this, videoList);
            adapterVideo.setOnVideoItemClickListener(this);
            gvVideos.setAdapter(adapterVideo);
        } else {
            adapterVideo.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity and still passes the key on to super.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                atyFinish();
                break;
        }
    }

    @Override
    public void onVideoItemClickListener(int itemPosition) {
        // itemPosition indexes videoList directly. A null entry leaves the screen open with no
        // result set.
        Video video = videoList.get(itemPosition);
        if (video != null) {
            Intent intent = new Intent(this, AtyCommunityEdit.class);
            intent.putExtra("videoUrl", video.getPath());
            // The caller receives RESULT_OK with the video path under videoUrl.
            setResult(RESULT_OK, intent);
            atyFinish();
        }
    }

}
