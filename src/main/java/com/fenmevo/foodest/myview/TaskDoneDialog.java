/*
 * Shows a task-completion notice with the task's text and score, then fades its content out and
 * hides itself. Construction inflates dialog_info_done into the view, finds the children, and,
 * because the view starts visible, queues a hide message. The handler runs a two-second alpha fade
 * on fl_parent and sets the view to GONE when the fade ends. A tap on the root frame is passed to
 * the listener registered with setOnTaskDoneClickListener.
 */
package com.fenmevo.foodest.myview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.bean.TaskBean;

public class TaskDoneDialog extends RelativeLayout {


    private FrameLayout root, flParent;
    private Context mContext;
    private TextView tvTaskContent, tvTaskScore;
    private OnTaskDoneClickListener onTaskDoneClickListener;
    private TaskBean taskBean;


    /**
     * Call after construction, because it writes into the text views found in initView; the bean
     * itself is kept in taskBean.
     */
    public void setTaskBean(TaskBean taskBean) {
        this.taskBean = taskBean;
        tvTaskContent.setText(taskBean.getTaskContent());
        tvTaskScore.setText(taskBean.getTaskScore());
    }


    public TaskDoneDialog(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public TaskDoneDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public TaskDoneDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_info_done, TaskDoneDialog.this);

        root = (FrameLayout) view.findViewById(R.id.root);
        flParent = (FrameLayout) view.findViewById(R.id.fl_parent);
        tvTaskContent = (TextView) view.findViewById(R.id.tv_task_content);
        tvTaskScore = (TextView) view.findViewById(R.id.tv_task_score);

        // Being clickable makes this view consume touches on the overlay, so they do not reach the
        // views beneath it.
        this.setClickable(true);

        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be set before the first
                // tap on root.
                onTaskDoneClickListener.onTaskDoneClickListener();
            }
        });

        if (this.getVisibility() == VISIBLE) {
            // sendEmptyMessage only queues the message. The fade therefore starts after the
            // constructor returns, on the handler's looper, which leaves callers time to call
            // setTaskBean.
            hideHandler.sendEmptyMessage(0);
        }
    }

    // Fades the content out, then hides the dialog
    private Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the alpha of fl_parent is animated, from 1 to 0 over 2000 ms. The listener is
            // added after start but is still attached before the animation ends, so it receives
            // the end callback.
            ObjectAnimator imgAnim = ObjectAnimator.ofFloat(flParent, "alpha", 1.0f, 0.0f).setDuration(2000);
            imgAnim.start();

            imgAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // If the view was already hidden when the fade ends, it is left as it is.
                    if (TaskDoneDialog.this.getVisibility() == VISIBLE) {
                        TaskDoneDialog.this.setVisibility(GONE);
                    }
                }
            });
        }
    };

    public void setOnTaskDoneClickListener(OnTaskDoneClickListener onTaskDoneClickListener) {
        this.onTaskDoneClickListener = onTaskDoneClickListener;
    }

    public interface OnTaskDoneClickListener {
        void onTaskDoneClickListener();
    }
}
