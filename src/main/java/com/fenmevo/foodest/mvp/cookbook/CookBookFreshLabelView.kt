/*
 * Shows recipe labels as a single-line tag strip and opens the search screen with a label's title
 * when it is tapped. The tag view's width comes from the shared companion mWidth, both when
 * inflated and on each updateView. onSizeChanged writes the measured width back into that shared
 * field, so later instances and updates use whichever instance was measured last.
 */
package com.fenmevo.foodest.mvp.cookbook

import android.content.Context
import android.content.Intent
import android.support.annotation.AttrRes
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenmevo.foodest.R
import com.fenmevo.foodest.activity.AtySearch
import com.fenmevo.foodest.model.response.ResLabelBase
import com.fenmevo.foodest.myview.MyTagView
import com.fenmevo.foodest.utils.HJToast
import com.fenmevo.foodest.utils.LogUtils

/**
 * Create it through getInstance. init() reads the companion mContext and mWidth, which getInstance
 * sets first. Those fields are shared by every instance, so the last call wins. Constructing one
 * outside getInstance makes mContext!! throw, since getInstance clears mContext after construction.
 */
class CookBookFreshLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), MyTagView.OnTagClickListener {
    private var mTagView: MyTagView? = null

    init {
        init()
    }

    private fun init() {
        // Inflates with the companion context rather than the constructor's, attaching the
        // layout's children directly to this FrameLayout.
        val inflate = LayoutInflater.from(Companion.mContext!!).inflate(R.layout.view_cookbook_fresh_label, this, true)
        mTagView = inflate.findViewById<MyTagView>(R.id.tag_view) as MyTagView
        var params = mTagView!!.layoutParams
        params.width = mWidth
        mTagView!!.layoutParams = params
    }

    /**
     * A null list leaves the current tags untouched; a non-null list replaces them, reapplies the
     * width, and re-registers this view as the click listener. Each title is logged first.
     */
    fun updateView(labelList: List<ResLabelBase>?) {
        if (labelList != null) {

            for (s  in labelList) {
                LogUtils.e(s.title)
            }

            var params = mTagView!!.layoutParams
            params.width = mWidth
            mTagView!!.layoutParams = params
            mTagView!!.setMultiLine(false)
            mTagView!!.setTagList(labelList)
            mTagView!!.setOnTagClickListener(this)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Writes the shared companion field, so this width affects every instance's next
        // updateView and any later getInstance construction.
        mWidth = w
    }

    override fun onClick(model: ResLabelBase?) {
        if (model != null) {
            // A null or empty title shows a toast and starts no search.
            if (TextUtils.isEmpty(model.title)) {
                HJToast.showShort("标签内容不能为空！")
            } else {
                val intent: Intent
                intent = Intent(context, AtySearch::class.java)
                // The search screen gets the title as "key" and always starts at position 0.
                intent.putExtra("key", model.title)
                intent.putExtra("position", 0)
                context.startActivity(intent)
            }
        }
    }

    companion object {
        private var mContext: Context? = null
        private var mWidth: Int = 0

        fun getInstance(context: Context, width: Int): CookBookFreshLabelView {
            mWidth = width
            mContext = context
            val view = CookBookFreshLabelView(context)
            // Clearing right after construction means the companion keeps no Context reference;
            // only init needed it.
            mContext = null
            return view
        }
    }
}
