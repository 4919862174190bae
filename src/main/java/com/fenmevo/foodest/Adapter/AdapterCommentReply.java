/*
 * Renders each comment as one styled line in a ListView adapter. getView reuses or inflates an
 * item_comment_reply row with its ViewHolder. It builds either "user 回复 replied : comment" or
 * "user : comment" from the ResComment at that position. It then lays colour and style spans on
 * that text, with offsets worked out from the user name length, and sets the result on tvContent.
 * setDatas swaps the whole list and triggers a redraw.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResComment;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterCommentReply extends AdapterBase {

    /**
     * Rebuilt for every row in getView, so it only ever holds the span text of the row being bound
     * at that moment.
     */
    private SpannableString msp=null;
    private Context context;
    private List<ResComment> datas;
    private LayoutInflater inflater;
    private StringBuilder mStrContent;

    public  AdapterCommentReply(Context context, List<ResComment> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Keeps the caller's list itself rather than a copy of it; getCount and getView read it
     * directly, so it must not be null.
     */
    public void setDatas(List<ResComment> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ResComment bean = datas.get(position);
        ViewHolder holder = null;
        if (null == convertView) {
            // A row is inflated, tagged with its holder and scaled by AutoUtils only once;
            // recycled rows skip all three and fetch the holder from the tag.
            convertView = inflater.inflate(R.layout.item_comment_reply, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry skips the text update, so a recycled row keeps whatever text it showed
        // before.
        if (bean != null) {

            mStrContent = new StringBuilder();

            if (!TextUtils.isEmpty(bean.getRepliedUserName())) {//回复他人的评论

                mStrContent.append(bean.getUserName());
                mStrContent.append(" 回复 ");
                mStrContent.append(bean.getRepliedUserName());
                mStrContent.append(" : ");
                mStrContent.append(bean.getComment());

            } else {//没有回复他人的评论
                mStrContent.append(bean.getUserName());
                mStrContent.append(" : ");
                mStrContent.append(bean.getComment());
            }
            msp = new SpannableString(mStrContent.toString());//mStrContent 全部内容
            int endIndex = mStrContent.length();//全部内容长度
            // The user name must be non-null, since its length is read in both cases. Worked
            // example: "Amy" replies to "Bob" with "hi". The text "Amy 回复 Bob : hi" has length 15.
            // huifuStartIndex is 3, and because " 回复 " is four characters, huifuEndIndex is 6 and
            // the replied name spans 7 to 10.
            int huifuStartIndex = bean.getUserName().length();
            int huifuEndIndex = huifuStartIndex + 4 - 1;//第一个回复的 index
            if (!TextUtils.isEmpty(bean.getRepliedUserName())) {
                int huifuNameStartIndex = huifuStartIndex + 4;//第二个开始的位置
                int huifuNameEndIndex = huifuNameStartIndex + bean.getRepliedUserName().length();
                // In the example, yellow bold 0 to 3 covers "Amy", normal 4 to 6 covers "回复" and
                // yellow bold 7 to 10 covers "Bob". The last normal span runs from 11 to endIndex
                // - 1, here 14.
                msp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.cb_yellow)), 0, huifuStartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置颜色

                msp.setSpan(new StyleSpan(Typeface.BOLD), 0, huifuStartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置属性
                msp.setSpan(new StyleSpan(Typeface.NORMAL), huifuStartIndex + 1, huifuEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置属性
                msp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.cb_yellow)), huifuEndIndex + 1, huifuNameEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置颜色

                msp.setSpan(new StyleSpan(Typeface.BOLD), huifuEndIndex + 1, huifuNameEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置属性
                msp.setSpan(new StyleSpan(Typeface.NORMAL), huifuNameEndIndex + 1, endIndex-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置属性

            } else {
                // Without a replied name, for "Amy : hi" only 0 to 3 is yellow and bold; the
                // normal span starts at 4 and ends at endIndex - 1.
                msp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.cb_yellow)), 0, huifuStartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置颜色
                msp.setSpan(new StyleSpan(Typeface.BOLD), 0, huifuStartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置属性
                msp.setSpan(new StyleSpan(Typeface.NORMAL), huifuStartIndex + 1, endIndex-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置属性

            }


            holder.tvContent.setText(msp);
        }

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;



        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
