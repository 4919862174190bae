/*
 * Supplies list rows from a list of ResMsgSecretary messages. Each row shows the message content,
 * or, for notices of type "URL", the message title underlined. getView reuses row views by keeping
 * a ViewHolder in each view's tag. It also attaches a click listener to the row's parent layout,
 * which passes the row position to the OnItemClickListener given through setOnItemClickListener.
 * The list is held by reference, so getCount and getItem read its current contents.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResMsgSecretary;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdapterSecretary extends AdapterBase{
    private Context context;
    private List<ResMsgSecretary> datas;
    private LayoutInflater inflater;

    /**
     * Swaps only the backing list reference and does not call notifyDataSetChanged, so the list
     * redraws only when that is triggered elsewhere.
     */
    public void setDatas(List<ResMsgSecretary> datas) {
        this.datas = datas;
    }

    public AdapterSecretary(Context context, List<ResMsgSecretary> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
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
        // The position doubles as the id, so an id follows a row's place in the list, not its
        // message.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no recycled view, the code inflates item_secretary, binds its views into a new
        // holder, stores the holder in the tag and scales the layout once with AutoUtils. A
        // recycled view reuses the holder from its tag instead.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_secretary, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A fresh listener is attached on every call, so a reused row reports its current position
        // rather than the position it was first built for.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClickListener(position);
            }
        });
        ResMsgSecretary secretary = datas.get(position);
        if (secretary != null) {
            // Null or empty content sets empty text, so a reused row does not keep showing the
            // previous message.
            if(!TextUtils.isEmpty(secretary.getContent())){
                holder.tvContent.setText(secretary.getContent());
            } else {
                holder.tvContent.setText("");
            }
            // For "URL" notices the title overrides the content text set just above. The match is
            // case-sensitive, so "url" keeps the plain content.
            if(!TextUtils.isEmpty(secretary.getNoticeType())&&secretary.getNoticeType().equals("URL")){
                SpannableString spannableString = new SpannableString(secretary.getTitle());
                //利用spannableString添加下划线
                UnderlineSpan underlineSpan = new UnderlineSpan();
                // The span runs from 0 to the full length, so every character is underlined. For
                // example, a 10-character title gets the underline on indices 0 through 9.
                spannableString.setSpan(underlineSpan, 0, spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvContent.setText(spannableString);
            }

        }
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The listener that row clicks call into; it is assigned only through setOnItemClickListener.
     */
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        void onItemClickListener(int position);
    }
    static class ViewHolder {
        @Bind(R.id.riv_avatar)
        ImageView rivAvatar;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.parent)
        LinearLayout parent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
