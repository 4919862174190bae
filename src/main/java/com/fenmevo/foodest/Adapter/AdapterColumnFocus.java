/*
 * Fills the rows of a followed-columns list from ResColumnFocus items, using the same
 * recycle-and-tag ViewHolder pattern as AdapterColumnAll. The avatar, name, count and badge rules
 * also match, and each row adds a follow button. getView inflates item_column_focused only for a
 * fresh row, rewrites the widgets from the item at that position, and styles the button from the
 * item's focus status. Taps on the row and on the button go by position to two separate listeners.
 * The button's look changes only when the item's status in the list changes and the row is drawn
 * again.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResColumnFocus;
import com.fenmevo.foodest.utils.CommonUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 所有关注专栏的列表适配器
 */
public class AdapterColumnFocus extends AdapterBase {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The list methods read this directly, so it must not be null. setmDatas only replaces the
     * reference.
     */
    private List<ResColumnFocus> mDatas ;


    public List<ResColumnFocus> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<ResColumnFocus> mDatas) {
        this.mDatas = mDatas;
    }

    public AdapterColumnFocus(Context ctx, List<ResColumnFocus> mDatas) {
        this.mContext = ctx ;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids change when the list is reordered or replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ResColumnFocus item = mDatas.get(position);
        ViewHolder holder = null;
        // Inflation, AutoUtils scaling and binding run once per row view. Recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.item_column_focused, parent, false);
            AutoUtils.auto(convertView);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if(item == null ){
            return convertView;
        }
        // The top separator shows only at position 0. It is hidden explicitly on every other row
        // because row views are reused.
        if(position == 0 ){
            holder.vSep.setVisibility(View.VISIBLE);
        }else {
            holder.vSep.setVisibility(View.GONE);
        }

        if( !TextUtils.isEmpty(item.getImgCover())){
            imageLoader.displayImage(CommonUtil.getFitableUrl(mContext,item.getImgCover(),45,45),holder.ivAvatar,options1);

        }else{
            holder.ivAvatar.setImageResource(R.mipmap.default_avatar);
        }
        // With an authentication name, both names go through formatColumnStr with 18. Without one,
        // names longer than 10 characters are cut; for example, a 12-character name keeps its
        // first 10.
        if( !TextUtils.isEmpty(item.getAuthorName() )){
            if(!TextUtils.isEmpty(item.getAuthenticateName() )){
                holder.tvName.setText(CommonUtil.formatColumnStr(item.getAuthorName(), item.getAuthenticateName(), 18, mContext));
            }else{
                if(item.getAuthorName().length()>10){
                    holder.tvName.setText(item.getAuthorName().substring(0,10));
                }else {
                    holder.tvName.setText(item.getAuthorName());
                }
            }
        }else{
            holder.tvName.setText("");
        }
        // Unlike AdapterColumnAll, an empty sign shows the account_sign_unset string rather than
        // hiding the view.
        if( !TextUtils.isEmpty(item.getSign())){
            holder.tvSign.setText(item.getSign());}else{
            holder.tvSign.setText(mContext.getResources().getString(R.string.account_sign_unset));
        }
        holder.tvArticleNum.setText(CommonUtil.convertTimes(item.getContentNum(), ""));
        holder.tvFansNum.setText(CommonUtil.convertTimes(item.getFocusNum(), ""));
        // Level 0 gives the v_nor badge; every other level gives v_sp.
        if(item.getLeve() == 0 ){
            holder.ivV.setImageResource(R.drawable.v_nor);
        }else{
            holder.ivV.setImageResource(R.drawable.v_sp);
        }
        // Comparing from the constant side means a null status matches neither branch without
        // throwing. Any status other than these two leaves the button's text, color and background
        // as earlier binds of this row view set them.
        if("USER_UNFOCUS".equals(item.getFocusStatus())){
            // When the column is not followed, the button shows the foc_add text in white on a
            // black_gray background.
            holder.tvFocus.setText(mContext.getResources().getString(R.string.foc_add));
            holder.tvFocus.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvFocus.setBackgroundColor(mContext.getResources().getColor(R.color.black_gray));
        }else if("USER_FOCUSED".equals(item.getFocusStatus())){
            // When the column is followed, the button shows the foc_rv text in tv_focused_bg color
            // over a stroked shape drawable.
            holder.tvFocus.setText(mContext.getResources().getString(R.string.foc_rv));
            holder.tvFocus.setTextColor(mContext.getResources().getColor(R.color.tv_focused_bg));
            holder.tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rec_stroke1_focusbg));
        }
        //点击专栏item
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is read when tapped, so setOnColumnItemClickListener must have run first or
                // this throws NullPointerException.
                onColumnItemClickListener.onColumnItemClickListener(position);
            }
        });
        //点击关注按钮实现关注和取消关注
        holder.tvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only reports the position; changing the item's status and redrawing
                // are left to the listener. That listener must also be set before any tap.
                onColumnFocusClickListener.onColumnFocusClickListener(position);
            }
        });
        return convertView;
    }




    /**
     * Caches the row's ten widgets, which ButterKnife binds once in the constructor.
     */
    class ViewHolder{
        @Bind(R.id.iv_avatar)ImageView ivAvatar;
        @Bind(R.id.iv_v)ImageView ivV;
        @Bind(R.id.tv_name)TextView tvName;
        @Bind(R.id.tv_label)TextView tvLabel;
        @Bind(R.id.tv_sign)TextView tvSign;
        @Bind(R.id.tv_article_num)TextView tvArticleNum;
        @Bind(R.id.tv_fans_num)TextView tvFansNum;
        @Bind(R.id.tv_focus)TextView tvFocus;
        @Bind(R.id.parent)LinearLayout parent;
        @Bind(R.id.v_sep)View vSep;
        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }

    }

    /**********关注专栏按钮的回调监听**********/
    private  OnColumnFocusClickListener onColumnFocusClickListener;
    /**
     * Reports by position which row's follow button was tapped.
     */
    public interface  OnColumnFocusClickListener{
        void onColumnFocusClickListener(int position);
    }
    public  void  setOnColumnFocusClickListener(OnColumnFocusClickListener onColumnFocusClickListener){
        this.onColumnFocusClickListener = onColumnFocusClickListener;
    }
    /**********进入专栏列表的回调监听**********/
    private  OnColumnItemClickListener onColumnItemClickListener;
    /**
     * Reports a tap on the row body by position, separately from the follow button.
     */
    public interface  OnColumnItemClickListener{
        void onColumnItemClickListener(int position);
    }
    /**
     * Holds a single listener; a later call replaces it.
     */
    public  void  setOnColumnItemClickListener(OnColumnItemClickListener onColumnItemClickListener){
        this.onColumnItemClickListener = onColumnItemClickListener;
    }

}
