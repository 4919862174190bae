/*
 * Builds a toast from a custom layout that shows a task's content and score, centred on screen.
 * The constructor inflates the layout and binds its two text views. setTaskBean() then fills them
 * before the toast is shown.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.bean.TaskBean;

/**
 * 用自定义的Toast显示成功任务的加积分提示
 */
public class CusToast extends Toast {

    private Context mContext;

    private TaskBean taskBean;

    private TextView tvTaskContent;
    private TextView tvTaskScore;

    public CusToast(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // The view is inflated without a parent because the Toast hosts it through setView().
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_info_done, null);
        tvTaskContent = (TextView) mView.findViewById(R.id.tv_task_content);
        tvTaskScore = (TextView) mView.findViewById(R.id.tv_task_score);
        //设置view
        setView(mView);
        //设置显示位置
        setGravity(Gravity.CENTER, 0, 0);
        //设置显示的时间
        setDuration(0);
    }

    /**
     * 设置任务的具体信息
     * @param taskBean
     */
    public void setTaskBean(TaskBean taskBean) {
        // The text views already exist here because the constructor calls initView(); the bean
        // must be non-null.
        this.taskBean = taskBean;
        tvTaskContent.setText(taskBean.getTaskContent());
        tvTaskScore.setText(taskBean.getTaskScore());
    }

}
