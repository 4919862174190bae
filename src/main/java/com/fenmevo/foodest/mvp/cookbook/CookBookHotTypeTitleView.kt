/*
 * A title row for hot recipe categories whose "all" text opens the full category list. Before
 * navigating, each tap records a usage stat through BizUser.countStat, using the success marker
 * from FrgIndexCookBook.
 */
package com.fenmevo.foodest.mvp.cookbook

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenmevo.foodest.R
import com.fenmevo.foodest.activity.AtyCookBookType
import com.fenmevo.foodest.business.BizUser

class CookBookHotTypeTitleView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(mContext, attrs, defStyleAttr), View.OnClickListener {

    init {
        init()
    }

    private fun init() {
        // Attaches the layout's children directly to this LinearLayout; only tv_all receives a
        // listener.
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.view_cookbook_hot_type_title, this, true)
        val tvAll = inflate.findViewById<View>(R.id.tv_all) as TextView
        tvAll.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        BizUser.countStat("1.3.2.0", "全部分类", "", FrgIndexCookBook.CB_STR_COUNT_SUCCESS)
        val intent = Intent(mContext, AtyCookBookType::class.java)
        mContext.startActivity(intent)
    }
}
