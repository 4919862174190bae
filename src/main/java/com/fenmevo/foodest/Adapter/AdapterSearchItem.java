/*
 * Shows an array of strings, one per row, in the search history layout, reusing rows through a
 * holder kept as the view's tag.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevo.foodest.R;

public class AdapterSearchItem extends AdapterBase
{
    /**
     * Must be non-null; setDatas swaps the array reference without triggering a redraw.
     */
    private String[] datas;
    private Context context;
    private LayoutInflater inflater;

    public AdapterSearchItem(Context context, String[] datas)
    {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    public void setDatas(String[] datas)
    {
        this.datas = datas;
    }

    @Override
    public int getCount()
    {
        return datas.length;
    }

    @Override
    public Object getItem(int position)
    {
        return datas[position];
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // Only a freshly inflated row needs the findViewById lookup; recycled rows get the
        // TextView from the tag.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_search_history, null);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_search_history);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every bind overwrites the text, so reused rows never show stale entries. An out-of-range
        // position throws ArrayIndexOutOfBoundsException.
        holder.textView.setText(datas[position] );
        return convertView;
    }

    class ViewHolder
    {
        public TextView textView;
    }
}
