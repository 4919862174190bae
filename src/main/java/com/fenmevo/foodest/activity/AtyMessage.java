/*
 * Message-center screen. initView looks up the header and four rows, hides the header's right
 * button, sets the title and row labels from string resources, and registers the activity as click
 * listener for the back area and each row. onClick maps the clicked view id to the list screen it
 * opens, or closes this screen for the back area. Data loading and bus subscriptions are left
 * empty.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmevo.foodest.R;

/**
 * 消息中心: one row per kind of message, each opening its own list (comments, praises, notices
 * from the secretary, official activities).
 */
public class AtyMessage extends AtyAnimBase {

    LinearLayout llLeft;
    TextView tvHeadRight;
    TextView tvHeadTitle;
    RelativeLayout rlComment;
    RelativeLayout rlPraise;
    RelativeLayout rlSecretary;
    RelativeLayout rlOfficialAty;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_message;
    }

    @Override
    protected void initView() {
        llLeft = (LinearLayout) findViewById(R.id.ll_left);
        tvHeadRight = (TextView) findViewById(R.id.tv_head_right);
        tvHeadTitle = (TextView) findViewById(R.id.tv_head_title);
        rlComment = (RelativeLayout) findViewById(R.id.rl_comment);
        rlPraise = (RelativeLayout) findViewById(R.id.rl_praise);
        rlSecretary = (RelativeLayout) findViewById(R.id.rl_secretary);
        rlOfficialAty = (RelativeLayout) findViewById(R.id.rl_official_aty);

        // This screen has no right-hand header action.
        tvHeadRight.setVisibility(View.GONE);
        tvHeadTitle.setText(getResources().getText(R.string.frg_account_center_message_center));
        tvHeadTitle.setTextColor(getResources().getColor(R.color.black_gray));
        ((TextView) findViewById(R.id.tv_comment)).setText(getResources().getText(R.string.msg_comment));
        ((TextView) findViewById(R.id.tv_praise)).setText(getResources().getText(R.string.msg_praise));
        ((TextView) findViewById(R.id.tv_secretary)).setText(getResources().getText(R.string.secretary));
        ((TextView) findViewById(R.id.tv_official_aty)).setText(getResources().getText(R.string.msg_aty));

        // All five views share this activity as listener, so onClick has to dispatch on the view
        // id; an id it does not list does nothing.
        llLeft.setOnClickListener(this);
        rlComment.setOnClickListener(this);
        rlPraise.setOnClickListener(this);
        rlSecretary.setOnClickListener(this);
        rlOfficialAty.setOnClickListener(this);
    }

    /**
     * Nothing loads here, because the rows are fixed and only navigate.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initSubscription() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_comment:
                // Each row starts its screen on top of this one without finishing it, so back
                // returns here.
                startActivity(new Intent(this, AtyComment.class));
                break;
            case R.id.rl_praise:
                startActivity(new Intent(this, AtyPraise.class));
                break;
            case R.id.rl_secretary:
                startActivity(new Intent(this, AtySecretary.class));
                break;
            case R.id.rl_official_aty:
                startActivity(new Intent(this, AtyOfficialAty.class));
                break;
            case R.id.ll_left:
                // The back area leaves through atyFinish instead of a plain finish.
                atyFinish();
                break;
            default:
                break;
        }
    }
}
