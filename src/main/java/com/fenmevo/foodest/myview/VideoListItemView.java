/*
 * Builds one row of a video list: an inline player above an info area with avatar, title, author
 * and play count. init inflates the layout once and hides the player's share, title and back
 * controls. updateView binds one item from a list, configures the player through the passed
 * GSYVideoOptionBuilder and wires the info area's click. That click runs the overridable
 * onInfoClick hook, then opens AtyVideoDetail2 with the item's id and the player's current
 * position. getPlayTag and onInfoClick let subclasses change the play tag and the click event.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenmevo.foodest.Adapter.AdapterVideoList;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyVideoDetail2;
import com.fenmevo.foodest.glide.CircleTransformation;
import com.fenmevo.foodest.model.response.ResContentBase;
import com.fenmevo.foodest.model.response.ResStringVideo;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.util.List;

/**
 * 视频精选列表条目：内嵌播放器，下方标题、作者、播放次数，点击进入视频详情
 */
public class VideoListItemView extends LinearLayout {

    InnerCoverVideo mPlayer;
    View mRlInfo;
    ImageView mIvAvatar;
    TextView mTvTitle;
    TextView mTvAuthor;
    TextView mTvPlayTimes;

    private Context mContext;

    public VideoListItemView(Context context) {
        this(context, null);
    }

    public VideoListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // RecyclerView layout params let the view serve directly as a row that spans the list's
        // width.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflating with this as root attaches the layout's views here, so findViewById below
        // finds them.
        LayoutInflater.from(mContext).inflate(R.layout.view_video_list_item, this);
        mPlayer = (InnerCoverVideo) findViewById(R.id.video_item_player);
        mRlInfo = findViewById(R.id.rl_video_item_info);
        mIvAvatar = (ImageView) findViewById(R.id.iv_video_item_avatar);
        mTvTitle = (TextView) findViewById(R.id.tv_video_item_title);
        mTvAuthor = (TextView) findViewById(R.id.tv_video_item_author);
        mTvPlayTimes = (TextView) findViewById(R.id.tv_video_item_play_times);

        mPlayer.setShareVisibile(false);
        mPlayer.getmShare().setVisibility(GONE);
        mPlayer.getTitleTextView().setVisibility(GONE);
        mPlayer.getBackButton().setVisibility(GONE);
        mPlayer.setEnlargeImageRes(R.mipmap.full_screen);
        mPlayer.setShrinkImageRes(R.mipmap.shrink);
    }

    /**
     * position must be a valid index into dataList; the row's text, avatar, player and click all
     * come from that one item.
     */
    public void updateView(GSYVideoOptionBuilder gsyVideoOptionBuilder, List<? extends ResContentBase> dataList, final int position) {
        final ResContentBase item = dataList.get(position);
        mTvTitle.setText(item.getTitle());
        mTvAuthor.setText(item.getAuthorName());
        mTvPlayTimes.setText(CommonUtil.convertTimes(item.getReadTotal(), "次播放"));
        // The avatar shows default_avatar while loading and on error, and is cropped to a circle.
        Glide.with(mContext).load(item.getAuthorCoverImg()).placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar).bitmapTransform(new CircleTransformation(mContext)).into(mIvAvatar);

        // Sets the fields that differ per row on the passed builder, then build applies the whole
        // configuration to this row's player.
        gsyVideoOptionBuilder
                .setUrl(item.getVideoUrl())
                .setVideoTitle(item.getTitle())
                .setPlayTag(getPlayTag())
                .setPlayPosition(position)
                .build(mPlayer);
        // The cover loads after build and falls back to default_img.
        mPlayer.loadCoverImage(item.getCoverImg(), R.drawable.default_img);

        // The listener is replaced on every bind, so a recycled row's click uses its latest
        // position and item.
        mRlInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hook runs before the detail screen starts; by default the first row,
                // position 0, posts "1#" followed by its contentId.
                onInfoClick(position, item);
                Intent intent = new Intent(mContext, AtyVideoDetail2.class);
                Bundle bundle = new Bundle();
                // 从列表里已播放到的位置接着播
                bundle.putLong("playOffset", mPlayer.getCurrentPositionWhenPlaying());
                bundle.putString("contentId", item.getContentId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Can be overridden so rows in another list use their own tag; the builder receives the tag
     * together with the position.
     */
    protected String getPlayTag() {
        return AdapterVideoList.TAG;
    }

    /**
     * 点击标题区进入详情前调用
     */
    protected void onInfoClick(int position, ResContentBase item) {
        //统计：2.1.<第几条>，参数为内容id
        RxBus.getInstance().post(new ResStringVideo("videoListItemView", (position + 1) + "#" + item.getContentId()));
    }

    /**
     * 开始播放
     */
    public void startPlay() {
        // Starts playback with whatever updateView last built into the player.
        mPlayer.startPlayLogic();
    }

    /**
     * 播放回调，页面按需覆写
     */
    public static class SampleListener implements StandardVideoAllCallBack {

        /**
         * Each callback here only logs its own name through Debuger and ignores the url and the
         * extra arguments.
         */
        @Override
        public void onPrepared(String url, Object... objects) {
            Debuger.printfLog("onPrepared");
        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            Debuger.printfLog("onAutoComplete");
        }

        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            Debuger.printfLog("onEnterFullscreen");
        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            Debuger.printfLog("onQuitFullscreen");
        }

        @Override
        public void onClickStop(String url, Object... objects) {
            Debuger.printfLog("onClickStop");
        }

        @Override
        public void onClickResume(String url, Object... objects) {
            Debuger.printfLog("onClickResume");
        }
    }
}
