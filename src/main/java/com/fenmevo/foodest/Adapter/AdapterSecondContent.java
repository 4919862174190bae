/*
 * Lists second-level cookbook categories, and each row shows a type name above a grid of that
 * category's entries. For every bound row, getView builds a new AdapterSecondItem over the row's
 * list. It then gives the grid a fixed height computed from measured cells, so the grid shows all
 * its entries inside the outer list without scrolling on its own. setDatas only swaps the list.
 */
package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.bean.CookBookSecond;

import java.util.List;

/**
 * Description : 二级二级菜单
 */
public class AdapterSecondContent extends AdapterBase {

    private List<CookBookSecond> datas;
    private Context context;
    private LayoutInflater inflater;

    public AdapterSecondContent(Context context, List<CookBookSecond> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<CookBookSecond> datas) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CookBookSecond item = null;
        // Guards the empty list. With no item, nothing is bound and the inflated or recycled row
        // is returned as it is.
        if(datas.size() > 0){
            item = datas.get(position);
        }
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cookbook_secondclass, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (item != null) {
            holder.tvContent.setText(item.getTypeName());
            //设置Gridview详情
            AdapterSecondItem itemAdapter = new AdapterSecondItem(context,item.getSencondList());
            int totalHeight = 0;
            int column = 0;
            // The row count is the entry count divided by three, rounded up. For example, 7
            // entries give 7/3 = 2, plus 1 for the remainder, so 3 rows; 6 entries give 2 rows.
            if(item.getSencondList().size()%3 > 0){
                column = item.getSencondList().size() / 3 + 1;
            }else{
                column = item.getSencondList().size() / 3 ;
            }
            for(int i=0;i<column;i++){
                // Measures cells 0 to rows-1 with unspecified size specs and uses each one as a
                // row's height. This assumes three columns and that those cells have the same
                // height as their rows.
                View v = itemAdapter.getView(i,null,holder.mgvItem);
                v.measure(0,0);
                int h = v.getMeasuredHeight();
                totalHeight += h;
            }
            // Adds 32 pixels per row for spacing. For example, 3 rows measured at 100 give 300 +
            // 96 = 396.
            totalHeight = totalHeight + 32 * column;

            // Uses LinearLayout params, so the grid's parent in the row layout must be a
            // LinearLayout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,totalHeight);
            holder.mgvItem.setLayoutParams(params);
            holder.mgvItem.setAdapter(itemAdapter);
        }
        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.mgv_item)
        GridView mgvItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
