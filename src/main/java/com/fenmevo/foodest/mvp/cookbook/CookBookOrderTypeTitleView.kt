/*
 * A two-tab header that switches the cookbook list between newest and hottest order. Each tap
 * shows the tapped tab's indicator view, hides the other, and calls changeTab on the shared
 * adapter: true for fresh, false for hot. Instances come from getInstance, which stores the
 * context and adapter in the companion before construction. Both stay stored afterwards and are
 * shared by every instance, so the latest getInstance call decides which adapter every header
 * drives.
 */
package com.fenmevo.foodest.mvp.cookbook

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenmevo.foodest.Adapter.AdapterCookBook
import com.fenmevo.foodest.R

class CookBookOrderTypeTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private var mTvFresh: TextView? = null
    private var mTvHot: TextView? = null
    private var mVFresh: View? = null
    private var mVHot: View? = null

    init {
        init()
    }

    private fun init() {
        // mContext!! throws unless getInstance has run first; the constructor's own context is not
        // used for inflation.
        val inflate = LayoutInflater.from(Companion.mContext!!).inflate(R.layout.view_cookbook_order_type_title, this, true)
        mTvFresh = inflate.findViewById<View>(R.id.tv_fresh) as TextView
        mVFresh =  inflate.findViewById(R.id.v_fresh)
        mTvHot = inflate.findViewById<View>(R.id.tv_hot) as TextView
        mVHot = inflate.findViewById(R.id.v_hot)
        mTvFresh!!.setOnClickListener(this)
        mTvHot!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Hot tab: hot indicator shown, fresh hidden, adapter told to use the hot order.
            R.id.tv_hot -> { //最热
                mVHot!!.visibility = View.VISIBLE
                mVFresh!!.visibility = View.INVISIBLE
                sAdapter!!.changeTab(false)
            }
            // Fresh tab: fresh indicator shown, hot hidden, adapter told to use the newest order.
            R.id.tv_fresh -> {  //最新
                mVHot!!.visibility = View.INVISIBLE
                mVFresh!!.visibility = View.VISIBLE
                sAdapter!!.changeTab(true)

            }
        }
    }

    companion object {
        private var mContext: Context? = null
        private var sAdapter: AdapterCookBook? = null

        fun getInstance(context: Context, adapter: AdapterCookBook): View {
            mContext = context
            sAdapter = adapter
            // Unlike CookBookFreshLabelView, the context and adapter stay in the companion after
            // construction.
            return CookBookOrderTypeTitleView(mContext!!)
        }
    }
}
