/*
 * Supplies the rows for a list of users found by search. getView reuses rows through a tagged
 * ViewHolder, loads a 40x40 avatar, shows the name or a placeholder, and styles the follow button
 * from the user's focus status. Taps on the button go to OnFocusClickListener, and taps on the
 * name or avatar go to OnUserItemClickListener. Both pass only the row position, so the host looks
 * up the ResUserInfo itself. setDatas only replaces the list, and the host must notify the list
 * afterwards.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResUserInfo;
import com.fenmevo.foodest.utils.CommonUtil;

import java.util.List;

/**
 * Description : 用户接口
 */

public class AdapterSearchUser extends AdapterBase{

    private List<ResUserInfo> datas;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Both listeners are called without a null check, so each must be set before its views can be
     * tapped.
     */
    private OnFocusClickListener onFocusClickListener;
    private OnUserItemClickListener onUserItemClickListener;

    public AdapterSearchUser(Context context, List<ResUserInfo> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<ResUserInfo> datas) {
        this.datas = datas;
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

    /**
     * position is final so the click listeners created below can capture it. Each bind replaces
     * those listeners, so a recycled row reports its new position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        ResUserInfo item = datas.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_user,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // For a null element nothing is rebound, and the recycled row keeps its previous content
        // and listeners.
        if(item != null){
            //头像
            imageLoader.displayImage(CommonUtil.getFitableUrl(context,item.getCoverImg(), 40,40),holder.ivAvatar,options1);
            //name
            if(!TextUtils.isEmpty(item.getName())){
                holder.tvName.setText(item.getName());
            }else{
                // A null or empty name shows this fixed placeholder.
                holder.tvName.setText("UNKOWN USER");
            }
            // Click handling is enabled only when the status is non-empty. Otherwise all three
            // handlers are removed, so a recycled row does not keep the previous user's actions.
            if(!TextUtils.isEmpty(item.getFocusStatus())){
                // USER_UNFOCUS shows the add-follow text in white on a flat colour. USER_FOCUSED
                // shows the followed text in its own colour over an outlined drawable. Any other
                // value changes no styling.
                if(item.getFocusStatus().equals("USER_UNFOCUS")){
                    holder.tvFocus.setText(context.getResources().getString(R.string.foc_add));
                    holder.tvFocus.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tvFocus.setBackgroundColor(context.getResources().getColor(R.color.black_gray));
                }else if(item.getFocusStatus().equals("USER_FOCUSED")){
                    holder.tvFocus.setText(context.getResources().getString(R.string.foc_rv));
                    holder.tvFocus.setTextColor(context.getResources().getColor(R.color.tv_focused_bg));
                    holder.tvFocus.setBackground(context.getResources().getDrawable(R.drawable.shape_rec_stroke1_focusbg));
                }
                holder.tvFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends only the row position, not the user object.
                        onFocusClickListener.onFocusClickListener(position);
                    }
                });
                holder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Name and avatar taps report the same position to one listener.
                        onUserItemClickListener.onUserItemClickListener(position);
                    }
                });
                holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onUserItemClickListener.onUserItemClickListener(position);
                    }
                });
            }else{
                holder.tvFocus.setOnClickListener(null);
                holder.tvName.setOnClickListener(null);
                holder.ivAvatar.setOnClickListener(null);
            }

        }
        return convertView;
    }

    /**
     * Caches the avatar, name and follow-button views in the row's tag. ButterKnife fills them in
     * the constructor.
     */
    class ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_focus)
        TextView tvFocus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reports the position of a row whose follow button was tapped.
     */
    public interface OnFocusClickListener{
        void onFocusClickListener(int position);
    }

    public void setOnFocusClickListener(OnFocusClickListener onFocusClickListener){
        this.onFocusClickListener = onFocusClickListener;
    }

    /**
     * Reports the position of a row whose name or avatar was tapped.
     */
    public interface OnUserItemClickListener{
        void onUserItemClickListener(int position);
    }

    public void setOnUserItemClickListener(OnUserItemClickListener onUserItemClickListener){
        this.onUserItemClickListener = onUserItemClickListener;
    }

}
