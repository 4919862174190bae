/*
 * Fills list rows for columns returned by a search: an avatar, a level icon, the author name with
 * an optional badge, a sign line, article and fan counts, and a focus toggle. getView inflates or
 * reuses a row, reads its ResSearchColumn by position and writes the values into a ViewHolder.
 * ButterKnife binds the holder's views. Clicks are forwarded by position to the two listener
 * interfaces. The image loader and its display options are inherited from AdapterBase.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResSearchColumn;
import com.fenmevo.foodest.myview.BackGroundColorSpan;
import com.fenmevo.foodest.utils.CommonUtil;

import java.util.List;

public class AdapterSearchColumn extends AdapterBase
{
    private List<ResSearchColumn> datas;
    private Context context;
    private LayoutInflater inflater;
    private OnFocusClickListener onFocusClickListener;
    private OnColumnItemClickListener onColumnItemClickListener;

    public AdapterSearchColumn(Context context, List<ResSearchColumn> datas)
    {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces only the list reference; nothing here triggers a redraw.
     */
    public void setDatas(List<ResSearchColumn> datas)
    {
        this.datas = datas;
    }

    @Override
    public int getCount()
    {
        return datas.size();
    }

    @Override
    public Object getItem(int position)
    {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        ResSearchColumn resSearchColumn = datas.get(position);
        // A row is inflated only when no recycled view is offered, and the holder is stored as its
        // tag so that reuses skip the id lookups. With a null root, the layout's own layout_*
        // attributes are not resolved against the list.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_column_focused, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry rebinds nothing, so a recycled row keeps whatever the previous item put
        // into it.
        if (resSearchColumn != null)
        {
            // The cover URL goes through CommonUtil.getFitableUrl with 40 and 40 as its size
            // arguments.
            imageLoader.displayImage(CommonUtil.getFitableUrl(context, resSearchColumn.getImgCover(), 40, 40), holder.ivAvatar, options1);
            if (!TextUtils.isEmpty(resSearchColumn.getAuthorName()))
            {
                // Names longer than 14 characters are cut to their first 13, and the cut is
                // written back into the model. For example, a 20-character name becomes 13
                // characters, stays that way on later binds, and then falls to the final else
                // branch.
                if (resSearchColumn.getAuthorName().length() > 14)
                {
                    resSearchColumn.setAuthorName(resSearchColumn.getAuthorName().substring(0, 13));
                }
                if (!TextUtils.isEmpty(resSearchColumn.getAuthenticateName()))
                {
                    String authName = resSearchColumn.getAuthenticateName();
                    // The badge is appended after the name, and the spans cover only its last
                    // authName.length() characters. For example, 'Alice' plus a 3-character badge
                    // gives an 8-character string with spans on 5..8. In this case the padding and
                    // offset are 5, and the badge shrinks to 64% size.
                    if (resSearchColumn.getAuthorName().length() <= 5)
                    {
                        SpannableString spannableString = new SpannableString(resSearchColumn.getAuthorName() + authName);
                        BackGroundColorSpan span = new BackGroundColorSpan(context);
                        span.setVerticalPadding(5);
                        span.setMinusY(5);
                        spannableString.setSpan(span, spannableString.length() - authName.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.64f);
                        spannableString.setSpan(sizeSpan, spannableString.length() - authName.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.tvName.setText(spannableString);
                    } else if (resSearchColumn.getAuthorName().length() == 6)
                    {
                        SpannableString spannableString = new SpannableString(resSearchColumn.getAuthorName() + "  " + authName);
                        BackGroundColorSpan span = new BackGroundColorSpan(context);
                        span.setVerticalPadding(3);
                        span.setMinusY(3);
                        spannableString.setSpan(span, spannableString.length() - authName.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.tvName.setText(spannableString);

                    } else if (resSearchColumn.getAuthorName().length() == 7)
                    {
                        SpannableString spannableString = new SpannableString(resSearchColumn.getAuthorName() + " " + authName);
                        BackGroundColorSpan span = new BackGroundColorSpan(context);
                        span.setVerticalPadding(3);
                        span.setMinusY(3);
                        spannableString.setSpan(span, spannableString.length() - authName.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.tvName.setText(spannableString);
                    } else
                    {
                        SpannableString spannableString = new SpannableString(resSearchColumn.getAuthorName() + authName);
                        BackGroundColorSpan span = new BackGroundColorSpan(context);
                        span.setVerticalPadding(3);
                        span.setMinusY(3);
                        spannableString.setSpan(span, spannableString.length() - authName.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.tvName.setText(spannableString);
                    }

                } else
                {
                    holder.tvName.setText(resSearchColumn.getAuthorName());
                }
            } else
            {
                // An empty name clears the text, so the previous author does not remain on a
                // reused row.
                holder.tvName.setText("");
            }


            if (!TextUtils.isEmpty(resSearchColumn.getFocusStatus()))
            {
                // Only these two statuses restyle the toggle. Each branch sets the text, the text
                // colour and the background, so a row recycled from the other state is fully
                // switched.
                if (resSearchColumn.getFocusStatus().equals("USER_UNFOCUS"))
                {

                    holder.tvFocus.setText(context.getResources().getString(R.string.foc_add));
                    holder.tvFocus.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tvFocus.setBackgroundColor(context.getResources().getColor(R.color.black_gray));

                } else if (resSearchColumn.getFocusStatus().equals("USER_FOCUSED"))
                {

                    holder.tvFocus.setText(context.getResources().getString(R.string.foc_rv));
                    holder.tvFocus.setTextColor(context.getResources().getColor(R.color.tv_focused_bg));
                    holder.tvFocus.setBackground(context.getResources().getDrawable(R.drawable.shape_rec_stroke1_focusbg));
                }
                // The focus listener is attached only when a focus status is present, because the
                // caller reads that status. The listener must be set beforehand, because it is
                // called without a null check.
                holder.tvFocus.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        onFocusClickListener.onFocusClickListener(position);
                    }
                });
            } else
            {
                // Clearing the listener stops a reused row from forwarding taps for an item that
                // has no status.
                holder.tvFocus.setOnClickListener(null);
            }
            // The avatar and name listeners are attached on every bind.
            holder.ivAvatar.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onColumnItemClickListener.onColumnItemClickListener(position);
                }
            });

            holder.tvName.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onColumnItemClickListener.onColumnItemClickListener(position);
                }
            });


            // Level 0 shows v_nor; any other value shows v_sp.
            if (resSearchColumn.getLeve() == 0)
            {
                holder.ivV.setImageResource(R.drawable.v_nor);
            } else
            {
                holder.ivV.setImageResource(R.drawable.v_sp);

            }

            if (!TextUtils.isEmpty(resSearchColumn.getSign()))
            {
                holder.tvSign.setText(resSearchColumn.getSign());
            } else
            {
                // With no sign, a fixed resource string replaces the previous row's sign.
                holder.tvSign.setText(context.getResources().getString(R.string.account_sign_unset));

            }


            // Both counts are formatted by CommonUtil.convertTimes with an empty second argument.
            holder.tvArticleNum.setText(CommonUtil.convertTimes(resSearchColumn.getContentNum(), ""));
            holder.tvFansNum.setText(CommonUtil.convertTimes(resSearchColumn.getFocusNum(), ""));

        }

        return convertView;
    }

    public void setOnFocusClickListener(OnFocusClickListener onFocusClickListener)
    {
        this.onFocusClickListener = onFocusClickListener;
    }

    /**
     * Used by both the avatar and the name clicks. It must be set before either is tapped, since
     * it is called without a null check.
     */
    public void setOnColumnItemClickListener(OnColumnItemClickListener onColumnItemClickListener)
    {
        this.onColumnItemClickListener = onColumnItemClickListener;
    }

    public interface OnFocusClickListener
    {
        void onFocusClickListener(int position);
    }

    public interface OnColumnItemClickListener
    {
        void onColumnItemClickListener(int position);
    }

    class ViewHolder
    {
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.iv_v)
        ImageView ivV;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_label)
        TextView tvLabel;
        @Bind(R.id.tv_sign)
        TextView tvSign;
        @Bind(R.id.tv_article_num)
        TextView tvArticleNum;
        @Bind(R.id.tv_fans_num)
        TextView tvFansNum;
        @Bind(R.id.tv_focus)
        TextView tvFocus;
        @Bind(R.id.parent)
        LinearLayout parent;


        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
